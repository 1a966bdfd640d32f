/*
 * Registers the activity-scoped subcomponent that injects BusPaymentResultActivity and exposes its
 * builder through the class-keyed injector factory map.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusPaymentResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyPaymentResultModule_BusPaymentResultScreenModule_BusPaymentResultActivity.BusPaymentResultActivitySubcomponent.class)
public abstract class BusJourneyPaymentResultModule_BusPaymentResultScreenModule_BusPaymentResultActivity {
  private BusJourneyPaymentResultModule_BusPaymentResultScreenModule_BusPaymentResultActivity() {}

  /**
   * Without this entry in the installing component's map, no injector factory is found for
   * BusPaymentResultActivity.
   */
  @Binds
  @IntoMap
  @ClassKey(BusPaymentResultActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusPaymentResultActivitySubcomponent.Builder builder);

  /**
   * Installs the result screen's activity and fragment modules. ActivityModule's bindings for
   * BusPaymentResultActivity and the dialog fragment's registration are therefore reachable here
   * and are inherited by the fragment subcomponent.
   */
  @Subcomponent(modules = {
      BusJourneyPaymentResultModule.BusJourneyPaymentActivityModule.class,
      BusJourneyPaymentResultModule.BusJourneyPaymentActivityModule.BusJourneyPaymentFragmentModule.class
  })
  @ActivityScope
  public interface BusPaymentResultActivitySubcomponent extends AndroidInjector<BusPaymentResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BusPaymentResultActivity> {}
  }
}
