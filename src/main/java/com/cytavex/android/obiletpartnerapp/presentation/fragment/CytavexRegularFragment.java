/*
 * Fragment base that adds LocalStorage, Gson helpers and keyboard control to CytavexFragment. It
 * holds back its two lifecycle hooks when the fragment is rebuilt from saved state without a
 * usable session. It declares its own session, errorMessageFactory, gson, presenterHandler and
 * disposables fields, which hide the parent's fields of the same names; onAttach fills both sets
 * and onDestroyView clears both containers. Unlike the parent, onCreateView does not hand a
 * toolbar to the host as action bar.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytavex.android.obiletpartnerapp.data.common.CytavexSession;
import com.cytavex.android.obiletpartnerapp.data.local.LocalStorage;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.exception.ErrorMessageFactory;
import com.cytavex.android.obiletpartnerapp.presentation.presenter.PresenterHandler;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class CytavexRegularFragment extends CytavexFragment implements PresenterHandler {

    public CytavexSession session;

    public LocalStorage localStorage;

    public ErrorMessageFactory errorMessageFactory;

    public Gson gson;

    private PresenterHandler presenterHandler;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh creation always runs onFragmentCreated. On re-creation from saved state, a null
        // or empty sessionID or deviceID skips the hook: a restored fragment whose session has an
        // empty deviceID never gets onFragmentCreated, and the same guard below skips
        // onFragmentLoad. session here is this class's own field, set in onAttach, which runs
        // earlier.
        if (savedInstanceState != null) {
            if (StringUtils.nullOrEmpty(session.sessionID) || StringUtils.nullOrEmpty(session.deviceID)) {
                return;
            }
        }

        onFragmentCreated();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has already run the same casts. The host must be an CytavexActivity
        // implementing PresenterHandler.
        CytavexActivity activity = (CytavexActivity) context;
        session = activity.session;
        presenterHandler = (PresenterHandler) context;
        errorMessageFactory = activity.errorMessageFactory;
        gson = activity.gson;
        localStorage = activity.localStorage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            if (StringUtils.nullOrEmpty(session.sessionID) || StringUtils.nullOrEmpty(session.deviceID)) {
                return;
            }
        }

        onFragmentLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Repeats the parent's inflate, bind and prepareView steps but never calls
        // setSupportActionBar.
        final View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        prepareView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // super clears the parent's container, which attachViewModel uses; this line clears this
        // class's own container, which registerDisposable uses.
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public void registerDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void unregisterDisposable(Disposable disposable) {
        disposables.remove(disposable);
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

    /**
     * Uses the host's Gson taken in onAttach, so these helpers need an attached fragment.
     */
    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public <T> T deserialize(String data, Class<T> classOfT) {
        return gson.fromJson(data, classOfT);
    }

    /**
     * The TypeToken overload keeps generic type arguments, such as a List of some model, which a
     * plain Class cannot express. Gson returns null for null input.
     */
    public <T> T deserialize(String data, TypeToken<T> typeToken) {
        return gson.fromJson(data, typeToken.getType());
    }

    @Override
    protected void prepareView(View view) {

    }

    @Override
    protected abstract int getLayoutResId();

    @Override
    protected void onFragmentCreated() {

    }

    @Override
    protected abstract void onFragmentLoad();

    /**
     * Hides the keyboard through the window token of whichever view has focus. With no activity,
     * no focused view or no input service it does nothing.
     */
    protected void hideKeyboard() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        View view = activity.getCurrentFocus();

        if (view == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Takes the token from the given view instead of the focused one, so it works when nothing has
     * focus. view must be non-null.
     */
    protected void hideKeyboard(View view) {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboard() {
        Activity activity = getActivity();

        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        }

        // showSoftInput only ever shows, for the focused view; an open keyboard stays open.
        View view = activity.getCurrentFocus();

        if (view != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
