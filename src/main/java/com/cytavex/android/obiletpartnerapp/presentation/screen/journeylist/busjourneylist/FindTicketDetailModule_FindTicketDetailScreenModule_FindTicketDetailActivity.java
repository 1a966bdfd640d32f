/*
 * Registers the activity-scoped subcomponent that injects FindTicketDetailActivity and publishes
 * its builder as the map entry for that class.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist;

import com.cytavex.android.obiletpartnerapp.di.ActivityScope;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity.FindTicketDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module.
 */
@Module(subcomponents = FindTicketDetailModule_FindTicketDetailScreenModule_FindTicketDetailActivity.FindTicketDetailActivitySubcomponent.class)
public abstract class FindTicketDetailModule_FindTicketDetailScreenModule_FindTicketDetailActivity {
  private FindTicketDetailModule_FindTicketDetailScreenModule_FindTicketDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FindTicketDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FindTicketDetailActivitySubcomponent.Builder builder);

  /**
   * Installing the fragment module here makes the dialog fragment's subcomponent a child of this
   * one. The dialog fragment's subcomponent then sees this subcomponent's bindings, including the
   * seeded activity.
   */
  @Subcomponent(modules = {
      FindTicketDetailModule.FindTicketDetailActivityModule.class,
      FindTicketDetailModule.FindTicketDetailActivityModule.FindTicketDetailFragmentModule.class
  })
  @ActivityScope
  public interface FindTicketDetailActivitySubcomponent extends AndroidInjector<FindTicketDetailActivity> {
    // The seeded FindTicketDetailActivity becomes a binding in this subcomponent.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FindTicketDetailActivity> {}
  }
}
