/*
 * Registers the injector for SelectCitizenDailogFragment inside the bus journey payment activity's
 * subcomponent. A map entry keyed by the fragment class points at the builder of a dedicated
 * subcomponent.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.SelectCitizenDailogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_SelectCitizenDailogFragment.SelectCitizenDailogFragmentSubcomponent.class)
public abstract class BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_SelectCitizenDailogFragment {
  private BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_SelectCitizenDailogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCitizenDailogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectCitizenDailogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface SelectCitizenDailogFragmentSubcomponent extends AndroidInjector<SelectCitizenDailogFragment> {
    /**
     * create(fragment) seeds the fragment into this subcomponent before building it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SelectCitizenDailogFragment> {}
  }
}
