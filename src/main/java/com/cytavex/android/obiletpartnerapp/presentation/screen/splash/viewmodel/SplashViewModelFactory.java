package com.cytavex.android.obiletpartnerapp.presentation.screen.splash.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hands ViewModelProviders a SplashViewModel built by Dagger. The provider is asked only when the
 * activity has no SplashViewModel yet, so a recreated activity keeps its view model.
 */
public class SplashViewModelFactory implements ViewModelProvider.Factory {

    private final Provider<SplashViewModel> splashViewModelProvider;

    @Inject
    public SplashViewModelFactory(Provider<SplashViewModel> splashViewModelProvider) {
        this.splashViewModelProvider = splashViewModelProvider;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) splashViewModelProvider.get();
        }
        throw new IllegalArgumentException("Unknown view model class: " + modelClass.getName());
    }
}
