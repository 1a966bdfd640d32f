/*
 * Registers the activity-scoped subcomponent that injects BusJourneyPaymentActivity, keyed in the
 * injector factory map by the activity's class.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyPaymentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyPaymentModule_BusJourneyPaymentScreenModule_BusJourneyPaymentActivity.BusJourneyPaymentActivitySubcomponent.class)
public abstract class BusJourneyPaymentModule_BusJourneyPaymentScreenModule_BusJourneyPaymentActivity {
  private BusJourneyPaymentModule_BusJourneyPaymentScreenModule_BusJourneyPaymentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BusJourneyPaymentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusJourneyPaymentActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {
      BusJourneyPaymentModule.BusJourneyPaymentActivityModule.class,
      BusJourneyPaymentModule.BusJourneyPaymentActivityModule.BusJourneyPaymentFragmentModule.class
  })
  @ActivityScope
  public interface BusJourneyPaymentActivitySubcomponent extends AndroidInjector<BusJourneyPaymentActivity> {
    // create(activity) seeds the activity into the graph, so bindings here can depend on
    // BusJourneyPaymentActivity itself.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BusJourneyPaymentActivity> {}
  }
}
