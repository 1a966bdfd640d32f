/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to views through
 * ButterKnife. The constructor finds the email input and the submit view, throws if either is
 * missing or has the wrong type, and routes submit clicks to onClickForget. unbind reverses this
 * by clearing the fields and the listener, and it may run only once.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class ForgetPasswordActivity_ViewBinding extends CytavexActivity_ViewBinding {
    private ForgetPasswordActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View layoutPassengerPurchaseView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The quoted text only names the field in the exception raised when the view is missing or
        // is not a CytavexInputLayout.
        target.itemTicketContactEmail = Utils.findRequiredViewAsType(source, R.id.item_ticket_contact_email, "field 'itemTicketContactEmail'", CytavexInputLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickForget'");
        target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
        layoutPassengerPurchaseView = view;
        // The debouncing listener drops taps that arrive right after a handled one, so a quick
        // double tap produces a single onClickForget call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickForget();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.itemTicketContactEmail = null;
        target.layoutPassengerPurchase = null;
        // Removing the listener drops the view's reference to the activity held through the click
        // callback.
        layoutPassengerPurchaseView.setOnClickListener(null);
        layoutPassengerPurchaseView = null;
        // The base binding clears its own fields last.
        super.unbind();
    }
}
