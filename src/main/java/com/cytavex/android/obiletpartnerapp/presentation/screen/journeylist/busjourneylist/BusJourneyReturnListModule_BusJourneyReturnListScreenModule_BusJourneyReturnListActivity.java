/*
 * Registers the subcomponent that injects BusJourneyReturnListActivity and makes its builder
 * reachable through a map keyed by the activity class.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.BusJourneyReturnListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BusJourneyReturnListModule_BusJourneyReturnListScreenModule_BusJourneyReturnListActivity.BusJourneyReturnListActivitySubcomponent.class)
public abstract class BusJourneyReturnListModule_BusJourneyReturnListScreenModule_BusJourneyReturnListActivity {
  private BusJourneyReturnListModule_BusJourneyReturnListScreenModule_BusJourneyReturnListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BusJourneyReturnListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BusJourneyReturnListActivitySubcomponent.Builder builder);

  /**
   * Lists both the activity module and the separate fragment module, so the seat selection
   * fragment's registration becomes part of this activity's graph.
   */
  @Subcomponent(modules = {
      BusJourneyReturnListModule.BusJourneyReturnListActivityModule.class,
      BusJourneyReturnListModule.BusJourneyReturnFragmentModule.class
  })
  @ActivityScope
  public interface BusJourneyReturnListActivitySubcomponent extends AndroidInjector<BusJourneyReturnListActivity> {
    // Each create call seeds one activity and yields a fresh @ActivityScope instance. Scoped
    // objects are therefore not carried from one activity instance to the next.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BusJourneyReturnListActivity> {}
  }
}
