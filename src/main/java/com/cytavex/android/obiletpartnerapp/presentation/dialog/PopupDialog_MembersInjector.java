/*
 * Dagger MembersInjector for PopupDialog: each injectMembers call takes a
 * DispatchingAndroidInjector from the provider and hands it to the base dialog fragment's injector
 * field, which dispatches injection to child fragments.
 */
package com.cytavex.android.obiletpartnerapp.presentation.dialog;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class PopupDialog_MembersInjector implements MembersInjector<PopupDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public PopupDialog_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<PopupDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new PopupDialog_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PopupDialog instance) {
    // The provider is read on every call rather than once in the constructor, and the raw cast
    // drops the Fragment type argument.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) childFragmentInjectorProvider.get());
  }
}
