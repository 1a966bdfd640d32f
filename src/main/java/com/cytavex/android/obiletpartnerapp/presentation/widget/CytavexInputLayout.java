package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.LinearLayout;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A labelled text field that checks its text with a CytavexInputValidator and shows an error
 * under it. In XML it takes android:hint, android:inputType, android:maxLength and
 * android:imeOptions for the inner edit text.
 */
public class CytavexInputLayout extends LinearLayout {

    /** No error shown. */
    public static final int STATUS_NORMAL = 0;
    /** The validator's message, or a general one when the validator accepts the text, is shown. */
    public static final int STATUS_ERROR = 9;

    private static final String STATE_SUPER = "super";
    private static final String STATE_CHILDREN = "children";
    private static final String STATE_STATUS = "status";
    private static final String STATE_ERROR = "error";

    private final TextInputLayout textInputLayout;
    private final CytavexInputEditText inputEditText;

    private CytavexInputValidator validator;
    private int status = STATUS_NORMAL;

    public CytavexInputLayout(Context context) {
        this(context, null);
    }

    public CytavexInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        inflate(context, R.layout.widget_input_layout, this);
        textInputLayout = findViewById(R.id.widget_input_textInputLayout);
        inputEditText = findViewById(R.id.widget_input_editText);

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CytavexInputLayout);
            try {
                textInputLayout.setHint(attributes.getText(R.styleable.CytavexInputLayout_android_hint));

                if (attributes.hasValue(R.styleable.CytavexInputLayout_android_inputType)) {
                    inputEditText.setInputType(attributes.getInt(R.styleable.CytavexInputLayout_android_inputType, 0));
                    // Password types switch to a monospace face; the field keeps the regular one.
                    inputEditText.setTypeface(Typeface.DEFAULT);
                }

                int maxLength = attributes.getInt(R.styleable.CytavexInputLayout_android_maxLength, -1);
                if (maxLength >= 0) {
                    inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }

                if (attributes.hasValue(R.styleable.CytavexInputLayout_android_imeOptions)) {
                    inputEditText.setImeOptions(attributes.getInt(R.styleable.CytavexInputLayout_android_imeOptions, 0));
                }
            } finally {
                attributes.recycle();
            }
        }

        // Typing clears a shown error; the next check decides again.
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (status != STATUS_NORMAL) {
                    setStatus(STATUS_NORMAL);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setValidator(CytavexInputValidator validator) {
        this.validator = validator;
    }

    public CytavexInputValidator getValidator() {
        return validator;
    }

    /**
     * Checks the current text; a field without a validator is always valid.
     */
    public boolean isValid() {
        return validator == null || validator.isValid(getInputString());
    }

    /**
     * STATUS_ERROR shows the validator's message for the current text. When the validator
     * accepts the text, the error comes from a rule across fields, such as a repeated password
     * that differs, and a general message is shown. Any other status clears the error.
     */
    public void setStatus(int status) {
        if (status == STATUS_ERROR) {
            String message = null;
            if (validator != null && !validator.isValid(getInputString())) {
                message = validator.getProperErrorMessage();
            }
            if (message == null || message.isEmpty()) {
                message = getContext().getString(R.string.widget_input_check_error);
            }
            setErrorStatus(message);
        } else {
            this.status = STATUS_NORMAL;
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Shows the given message as the field's error.
     */
    public void setErrorStatus(String message) {
        this.status = STATUS_ERROR;
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    /**
     * Focuses the edit text with the cursor after the text.
     */
    public void requestInputFocus() {
        inputEditText.requestFocus();
        inputEditText.setSelection(inputEditText.length());
    }

    /**
     * The text without leading and trailing whitespace; empty, never null.
     */
    public String getInputString() {
        return inputEditText.getText(true).toString();
    }

    /**
     * Null empties the field.
     */
    public void setText(String text) {
        inputEditText.setText(text == null ? "" : text);
    }

    public void setInputFocusChangeListener(OnFocusChangeListener listener) {
        inputEditText.setOnFocusChangeListener(listener);
    }

    public CytavexInputEditText getInputEditText() {
        return inputEditText;
    }

    /**
     * The inner views have the same ids in every CytavexInputLayout, so their state is kept
     * inside this view's own state rather than in the window's shared table, where one field's
     * text would overwrite another's.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SparseArray<Parcelable> children = new SparseArray<>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).saveHierarchyState(children);
        }

        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        state.putSparseParcelableArray(STATE_CHILDREN, children);
        state.putInt(STATE_STATUS, status);
        CharSequence error = textInputLayout.getError();
        state.putString(STATE_ERROR, error == null ? null : error.toString());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));

        SparseArray<Parcelable> children = bundle.getSparseParcelableArray(STATE_CHILDREN);
        if (children != null) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).restoreHierarchyState(children);
            }
        }

        // The restored text has cleared any error through the watcher, so it is shown again here.
        if (bundle.getInt(STATE_STATUS) == STATUS_ERROR) {
            setErrorStatus(bundle.getString(STATE_ERROR));
        }
    }
}
