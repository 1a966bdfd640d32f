/*
 * Injects the dialog fragment's Android injector, which its child fragments use. Each
 * injectMembers call takes the provider's current value and hands it to
 * DaggerAppCompatDialogFragment_MembersInjector, which sets the injector field on the instance;
 * create is a static shorthand for the constructor.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BuyTicketFromResDialogFragment_MembersInjector implements MembersInjector<BuyTicketFromResDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BuyTicketFromResDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BuyTicketFromResDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BuyTicketFromResDialogFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BuyTicketFromResDialogFragment instance) {
    // The raw cast lets the Fragment-typed injector pass to the delegate's parameter.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector) childFragmentInjectorProvider.get());
  }
}
