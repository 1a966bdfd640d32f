/*
 * Registers an injector for PopupDialog by hand: a fragment-scoped subcomponent, plus a map
 * binding that lets Android injection find that subcomponent's builder by class.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home;

import com.cytavex.android.obiletpartnerapp.di.FragmentScope;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.PopupDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeModule_HomeActivityModule_HomeFragmentsModule_PopupDialog.PopupDialogSubcomponent.class)
public abstract class HomeModule_HomeActivityModule_HomeFragmentsModule_PopupDialog {
  /**
   * Private constructor: Dagger reads the class only for its annotations and never creates an
   * instance of it.
   */
  private HomeModule_HomeActivityModule_HomeFragmentsModule_PopupDialog() {}

  /**
   * Keying the builder by PopupDialog.class puts it in the injector factory map that is consulted
   * when a PopupDialog asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PopupDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PopupDialogSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface PopupDialogSubcomponent extends AndroidInjector<PopupDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PopupDialog> {}
  }
}
