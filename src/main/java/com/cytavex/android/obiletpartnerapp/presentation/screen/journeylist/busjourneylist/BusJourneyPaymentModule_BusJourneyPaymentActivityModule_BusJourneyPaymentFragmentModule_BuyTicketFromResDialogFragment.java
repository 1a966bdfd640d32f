/*
 * Declares a fragment-scoped subcomponent that injects BuyTicketFromResDialogFragment and
 * publishes its builder as an injector factory in a class-keyed map. The registration is active
 * only inside BusJourneyPaymentActivitySubcomponent, whose fragment module includes this one.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment.BuyTicketFromResDialogFragmentSubcomponent.class)
public abstract class BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment {
  private BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment() {}

  /**
   * The builder is bound as AndroidInjector.Factory, so a lookup by the fragment's class returns a
   * builder. Its create call seeds the fragment and builds a new subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(BuyTicketFromResDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuyTicketFromResDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface BuyTicketFromResDialogFragmentSubcomponent extends AndroidInjector<BuyTicketFromResDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BuyTicketFromResDialogFragment> {}
  }
}
