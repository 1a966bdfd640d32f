/*
 * Registers a subcomponent for BuyTicketFromResDialogFragment under the payment result activity.
 * It is separate from the ones declared for the payment and ticket detail activities.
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

@Module(subcomponents = BusJourneyPaymentResultModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment.BuyTicketFromResDialogFragmentSubcomponent.class)
public abstract class BusJourneyPaymentResultModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment {
  private BusJourneyPaymentResultModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_BuyTicketFromResDialogFragment() {}

  /**
   * Keyed by the fragment class. The same key can appear in the sibling registrations because each
   * lives in a different activity subcomponent's map.
   */
  @Binds
  @IntoMap
  @ClassKey(BuyTicketFromResDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuyTicketFromResDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface BuyTicketFromResDialogFragmentSubcomponent extends AndroidInjector<BuyTicketFromResDialogFragment> {
    /**
     * The builder receives the fragment through create, which seeds it before building.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BuyTicketFromResDialogFragment> {}
  }
}
