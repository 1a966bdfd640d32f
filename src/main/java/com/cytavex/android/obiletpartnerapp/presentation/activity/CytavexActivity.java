/*
 * Base activity that every screen extends. On create it gets injected, gives the shared session a
 * device id and binds the subclass layout, in that order. Each Rx subscription it is handed,
 * including those made by attachViewModel, goes into one container that onDestroy empties. Alert
 * and indicator calls from the PresenterHandler interface pass straight to presenters built for
 * this activity. JSON goes through the shared Gson, so screens can pass objects to each other as
 * strings.
 */
package com.cytavex.android.obiletpartnerapp.presentation.activity;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.local.LocalStorage;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.AlertPresenter;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.IndicatorPresenter;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.UUID;

import javax.inject.Inject;

/**
 * Base activity. Injection happens in super.onCreate, and the layout is set and bound right after,
 * so a subclass can use its bound views and the shared objects as soon as its own super.onCreate
 * returns. Alerts and the busy indicator are shown here for the activity and its fragments.
 */
public abstract class CytavexActivity extends DaggerAppCompatActivity implements PresenterHandler {

    /**
     * Built by ActivityModule from this activity, so its alerts show in this activity's window.
     */
    @Inject
    AlertPresenter alertPresenter;

    @Inject
    IndicatorPresenter indicatorPresenter;

    @Inject
    public CytavexSession session;

    @Inject
    public ErrorMessageFactory errorMessageFactory;

    @Inject
    public LocalStorage localStorage;

    @Inject
    public Gson gson;

    private Unbinder unbinder;

    /**
     * clear() in onDestroy disposes every subscription added here and leaves the container usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs Dagger injection, so session is still null before this line and set after it.
        super.onCreate(savedInstanceState);

        // Restored fragments skip loading while deviceID is empty (a session lost with its
        // process). Within a live session it is set here once and stays set.
        if (TextUtils.isEmpty(session.deviceID)) {
            session.deviceID = readDeviceId();
        }

        // The layout must be set before binding, or ButterKnife finds none of the views.
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared first so a late view model event cannot show an alert or the
        // indicator while the window is being torn down.
        disposables.clear();
        alertPresenter.dismissAll();
        indicatorPresenter.hide();
        // unbind throws when called twice, so the field is set to null after the single call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Both subscriptions live until onDestroy. A null error message shows no alert.
     */
    public void attachViewModel(CytavexViewModel viewModel) {
        // false shows the indicator and true hides it, so the indicator stays up from a request's
        // start until the view model is ready again.
        disposables.add(viewModel.isReady().subscribe(isReady -> {
            if (isReady) {
                hideIndicator();
            } else {
                showIndicator();
            }
        }));

        disposables.add(viewModel.hasError().subscribe(apiError -> {
            // The factory returns null for errors that need no alert.
            final String message = errorMessageFactory.create(this, apiError);

            if (message != null) {
                showAlertWithMessage(message, MessageType.ERROR, AlertType.SERVICE);
            }
        }));
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public <T> T deserialize(String data, Class<T> classOfT) {
        return gson.fromJson(data, classOfT);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message) {
        // The short form is a client warning with no title and no custom buttons.
        return alertPresenter.show(message, MessageType.WARNING, AlertType.CLIENT, null, null, null);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType) {
        return alertPresenter.show(message, messageType, alertType, null, null, null);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title) {
        return alertPresenter.show(message, messageType, alertType, title, null, null);
    }

    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String title, String positiveText) {
        return alertPresenter.show(message, messageType, alertType, title, positiveText, null);
    }

    /**
     * Here the title comes last, after the two button texts; the presenter takes the title first,
     * so the arguments are reordered.
     */
    @Override
    public PublishSubject<Integer> showAlertWithMessage(String message, MessageType messageType, AlertType alertType, String positiveText, String negativeText, String title) {
        return alertPresenter.show(message, messageType, alertType, title, positiveText, negativeText);
    }

    @Override
    public void showIndicator() {
        indicatorPresenter.show();
    }

    @Override
    public void showIndicatorWithDelay(long millis) {
        indicatorPresenter.showWithDelay(millis);
    }

    @Override
    public void hideIndicator() {
        indicatorPresenter.hide();
    }

    @Override
    public void hideIndicatorWithDelay(long millis) {
        indicatorPresenter.hideWithDelay(millis);
    }

    /**
     * ANDROID_ID, or a random id where the device gives none.
     */
    private String readDeviceId() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Where ANDROID_ID is empty, each new process draws a fresh UUID, so the id changes
        // whenever the session's deviceID is lost.
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }
}
