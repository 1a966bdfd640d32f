package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.CytavexWebviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the child subcomponent for CytavexWebviewFragment. It takes effect only in a component
 * that installs this module.
 */
@Module(subcomponents = BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_CytavexWebviewFragment.CytavexWebviewFragmentSubcomponent.class)
public abstract class BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_CytavexWebviewFragment {
  private BusJourneyPaymentModule_BusJourneyPaymentActivityModule_BusJourneyPaymentFragmentModule_CytavexWebviewFragment() {}

  /**
   * Map key is CytavexWebviewFragment.class. Injecting that fragment fails at runtime if no
   * installed module supplies this entry, and fails at build time if two do.
   */
  @Binds
  @IntoMap
  @ClassKey(CytavexWebviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CytavexWebviewFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface CytavexWebviewFragmentSubcomponent extends AndroidInjector<CytavexWebviewFragment> {
    /**
     * AndroidInjector.Builder takes the fragment through seedInstance, so the fragment itself can
     * be bound inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CytavexWebviewFragment> {}
  }
}
