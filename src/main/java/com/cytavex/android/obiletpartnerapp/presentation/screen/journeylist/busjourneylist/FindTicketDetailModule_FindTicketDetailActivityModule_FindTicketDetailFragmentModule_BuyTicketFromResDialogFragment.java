/*
 * Declares the fragment-scoped subcomponent that injects BuyTicketFromResDialogFragment under the
 * ticket detail activity. It also registers the subcomponent's builder in the injector factory map
 * under the fragment's class.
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

@Module(subcomponents = FindTicketDetailModule_FindTicketDetailActivityModule_FindTicketDetailFragmentModule_BuyTicketFromResDialogFragment.BuyTicketFromResDialogFragmentSubcomponent.class)
public abstract class FindTicketDetailModule_FindTicketDetailActivityModule_FindTicketDetailFragmentModule_BuyTicketFromResDialogFragment {
  private FindTicketDetailModule_FindTicketDetailActivityModule_FindTicketDetailFragmentModule_BuyTicketFromResDialogFragment() {}

  /**
   * Binding the builder as AndroidInjector.Factory<?> lets the map hold factories for different
   * types under one value type, and the lookup picks the entry by class.
   */
  @Binds
  @IntoMap
  @ClassKey(BuyTicketFromResDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuyTicketFromResDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface BuyTicketFromResDialogFragmentSubcomponent extends AndroidInjector<BuyTicketFromResDialogFragment> {
    /**
     * The builder's create seeds the fragment instance so it can be injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BuyTicketFromResDialogFragment> {}
  }
}
