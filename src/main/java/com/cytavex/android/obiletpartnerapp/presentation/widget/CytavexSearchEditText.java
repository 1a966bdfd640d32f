package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import io.reactivex.Observable;

/**
 * Search box whose text can be observed as a stream.
 */
public class CytavexSearchEditText extends AppCompatEditText {

    public CytavexSearchEditText(Context context) {
        super(context);
    }

    public CytavexSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CytavexSearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Emits the current text on subscribe and then the whole text after every change, never
     * null. Subscribe on the main thread; disposing removes the watcher.
     */
    public Observable<String> textChanges() {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            emitter.setCancellable(() -> removeTextChangedListener(watcher));
            addTextChangedListener(watcher);

            Editable text = getText();
            emitter.onNext(text == null ? "" : text.toString());
        });
    }
}
