/*
 * Base fragment that takes the session, error message factory, Gson and a PresenterHandler from
 * its host CytavexActivity in onAttach, then forwards each alert and loading-indicator call to
 * that host. Lifecycle callbacks drive two hooks: onFragmentCreated in onCreate and onFragmentLoad
 * in onActivityCreated. Both are skipped here for CytavexRegularFragment, which calls them itself.
 * onCreateView inflates the subclass layout, binds views, calls prepareView and sets the toolbar
 * as action bar. attachViewModel and attachViewModels turn view-model readiness into indicator
 * calls and errors into alerts, keeping each subscription in one CompositeDisposable that is
 * cleared in onDestroyView.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexToolbar;

import dagger.android.support.DaggerFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public abstract class CytavexFragment extends DaggerFragment implements PresenterHandler {

    @BindView(R.id.toolbar)
    CytavexToolbar toolbar;

    public CytavexSession session;

    public ErrorMessageFactory errorMessageFactory;

    public Gson gson;

    /**
     * The host activity, cast in onAttach. All the PresenterHandler methods below delegate to it,
     * so they throw NullPointerException if called before attach.
     */
    private PresenterHandler presenterHandler;

    /**
     * Holds subscriptions made through registerDisposable and the attach methods. clear in
     * onDestroyView disposes them all but leaves the container usable, so a fragment whose view is
     * recreated must subscribe again.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook runs after super.onCreate, so it sees a fully created fragment.
        // CytavexRegularFragment runs it itself, behind its restore guard.
        if (!(this instanceof CytavexRegularFragment)) {
            onFragmentCreated();
        }
    }

    @Override
    public void onAttach(Context context) {
        // onAttach runs before onCreate, so session and the other fields are set by the time
        // either hook runs.
        super.onAttach(context);
        // The host must be an CytavexActivity that also implements PresenterHandler. Otherwise
        // these casts throw ClassCastException.
        CytavexActivity activity = (CytavexActivity) context;
        session = activity.session;
        presenterHandler = (PresenterHandler) context;
        errorMessageFactory = activity.errorMessageFactory;
        gson = activity.gson;
    }

    protected void onFragmentCreated() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onFragmentLoad runs only once the host activity has finished its own creation.
        // CytavexRegularFragment runs it itself, behind its restore guard.
        if (!(this instanceof CytavexRegularFragment)) {
            onFragmentLoad();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        prepareView(view);
        ((CytavexActivity) getActivity()).setSupportActionBar(toolbar);
        return view;
    }

    protected void prepareView(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    protected abstract int getLayoutResId();

    protected abstract void onFragmentLoad();

    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * CompositeDisposable.remove also disposes the removed item, so this ends the subscription,
     * not just its tracking.
     */
    public void unregisterDisposable(Disposable disposable) {
        disposables.remove(disposable);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message) {
        return presenterHandler.showAlertWithMessage(message);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType) {
        return presenterHandler.showAlertWithMessage(message, messageType, alertType);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title) {
        return presenterHandler.showAlertWithMessage(message, messageType, alertType, title);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title, String positiveText) {
        return presenterHandler.showAlertWithMessage(message, messageType, alertType, title, positiveText);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String positiveText, String negativeText, String title) {
        return presenterHandler.showAlertWithMessage(message, messageType, alertType, positiveText, negativeText, title);
    }

    @Override
    public void showIndicator() {
        presenterHandler.showIndicator();
    }

    @Override
    public void showIndicatorWithDelay(long millis) {
        presenterHandler.showIndicatorWithDelay(millis);
    }

    @Override
    public void hideIndicator() {
        presenterHandler.hideIndicator();
    }

    @Override
    public void hideIndicatorWithDelay(long millis) {
        presenterHandler.hideIndicatorWithDelay(millis);
    }

    public void attachViewModel(CytavexViewModel viewModel) {
        // true hides the loading indicator and false shows it, so each emission switches the
        // host's indicator directly.
        disposables.add(viewModel.isReady().subscribe(isReady -> {
            if (isReady) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        disposables.add(viewModel.hasError().subscribe(apiError -> {
            // A null message from the factory means no alert; any other message is shown as a
            // service error.
            final String message = errorMessageFactory.create(getContext(), apiError);

            if (message != null) {
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }

    public void attachViewModels(CytavexViewModel viewModel1, CytavexViewModel viewModel2) {
        // combineLatest pairs the latest value of each stream and emits nothing until both have
        // emitted. The indicator hides only when both latest values are true. If viewModel1 sends
        // true and viewModel2 has not emitted yet, nothing changes.
        disposables.add(Observable.combineLatest(viewModel1.isReady(), viewModel2.isReady(), (isReady1, isReady2) -> {
            return isReady1 && isReady2;
        }).subscribe(isReady -> {
            if (isReady) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        // Each view model's error is shown as it comes, without waiting for the other's.
        disposables.add(Observable.merge(viewModel1.hasError(), viewModel2.hasError()).subscribe(apiError -> {
            final String message = errorMessageFactory.create(getContext(), apiError);

            if (message != null) {
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }
}
