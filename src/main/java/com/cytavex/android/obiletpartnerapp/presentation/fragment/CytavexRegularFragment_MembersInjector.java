/*
 * Dagger MembersInjector for CytavexRegularFragment: injectMembers takes a
 * DispatchingAndroidInjector from the provider on each call and stores it through DaggerFragment's
 * injector. That is the only member injected; the fields copied from the host in onAttach are not
 * touched here.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CytavexRegularFragment_MembersInjector implements MembersInjector<CytavexRegularFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public CytavexRegularFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<CytavexRegularFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new CytavexRegularFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CytavexRegularFragment instance) {
    // The raw cast drops the Fragment type argument of the provided injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) childFragmentInjectorProvider.get());
  }
}
