/*
 * Registers a fragment-scoped subcomponent for SeatSelectionDetailInfoFragment inside the return
 * list activity's subcomponent, where BusJourneyReturnFragmentModule includes it.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyReturnListModule_BusJourneyReturnFragmentModule_SeatSelectionDetailInfoFragment.SeatSelectionDetailInfoFragmentSubcomponent.class)
public abstract class BusJourneyReturnListModule_BusJourneyReturnFragmentModule_SeatSelectionDetailInfoFragment {
  private BusJourneyReturnListModule_BusJourneyReturnFragmentModule_SeatSelectionDetailInfoFragment() {}

  /**
   * Adds the map entry keyed by SeatSelectionDetailInfoFragment.class, whose value is the
   * subcomponent's builder bound as the injector factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(SeatSelectionDetailInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SeatSelectionDetailInfoFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface SeatSelectionDetailInfoFragmentSubcomponent extends AndroidInjector<SeatSelectionDetailInfoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SeatSelectionDetailInfoFragment> {}
  }
}
