package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hands ViewModelProviders a HomeViewModel built by Dagger. Each activity gets its own view model;
 * the home fragments reach theirs through HomeActivity.viewModel.
 */
public class HomeViewModelFactory implements ViewModelProvider.Factory {

    private final Provider<HomeViewModel> homeViewModelProvider;

    @Inject
    public HomeViewModelFactory(Provider<HomeViewModel> homeViewModelProvider) {
        this.homeViewModelProvider = homeViewModelProvider;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) homeViewModelProvider.get();
        }
        throw new IllegalArgumentException("Unknown view model class: " + modelClass.getName());
    }
}
