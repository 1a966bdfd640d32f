/*
 * Fills SignupActivity's bound fields with views looked up by id under a root view, and routes
 * clicks on the sign-up text view to onClickSignup. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup fails with an exception naming the field if its id
 * is missing or has the wrong type. unbind reverses the work: it clears the fields and the click
 * listener, then calls the base class, and it may run only once per binding.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SignupActivity_ViewBinding extends CytavexActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared.
   */
  private SignupActivity target;

  /**
   * Kept apart from the activity's field, because unbind nulls that field before it removes the
   * listener.
   */
  private View layoutPassengerPurchaseView;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    // The base class binds its own fields first, before this class binds SignupActivity's fields.
    super(target, source);

    this.target = target;

    target.itemSignupTckn = Utils.findRequiredViewAsType(source, R.id.item_signup_tckn, "field 'itemSignupTckn'", CytavexInputLayout.class);
    target.itemSignupName = Utils.findRequiredViewAsType(source, R.id.item_signup_name, "field 'itemSignupName'", CytavexInputLayout.class);
    target.itemSignupSurname = Utils.findRequiredViewAsType(source, R.id.item_signup_surname, "field 'itemSignupSurname'", CytavexInputLayout.class);
    target.genderFemaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_female_radio, "field 'genderFemaleRadio'", RadioButton.class);
    target.genderMaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_male_radio, "field 'genderMaleRadio'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.itemSignupEmail = Utils.findRequiredViewAsType(source, R.id.item_signup_email, "field 'itemSignupEmail'", CytavexInputLayout.class);
    target.itemSignupPhone = Utils.findRequiredViewAsType(source, R.id.item_signup_phone, "field 'itemSignupPhone'", CytavexInputLayout.class);
    target.itemSignupPassword = Utils.findRequiredViewAsType(source, R.id.item_signup_password, "field 'itemSignupPassword'", CytavexInputLayout.class);
    target.itemSignupPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.item_signup_password_repeat, "field 'itemSignupPasswordRepeat'", CytavexInputLayout.class);
    // Found as a plain View and then cast, because the same view serves as a field and as the
    // click source; the description names both so a missing id is easy to trace.
    View view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickSignup'");
    target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
    layoutPassengerPurchaseView = view;
    // DebouncingOnClickListener ignores clicks until its posted re-enable runs, so a quick double
    // tap normally reaches onClickSignup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignup();
      }
    });
    target.layoutSignupUserAggrement = Utils.findRequiredViewAsType(source, R.id.layout_signup_user_aggrement, "field 'layoutSignupUserAggrement'", CytavexTextView.class);
    target.signupAggrementCheckbox = Utils.findRequiredViewAsType(source, R.id.signup_aggrement_checkbox, "field 'signupAggrementCheckbox'", CytavexCheckBox.class);
    target.layoutContactContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_container, "field 'layoutContactContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second unbind call is rejected instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so that this binding no longer holds a reference to the activity.
    this.target = null;

    target.itemSignupTckn = null;
    target.itemSignupName = null;
    target.itemSignupSurname = null;
    target.genderFemaleRadio = null;
    target.genderMaleRadio = null;
    target.toggle = null;
    target.itemSignupEmail = null;
    target.itemSignupPhone = null;
    target.itemSignupPassword = null;
    target.itemSignupPasswordRepeat = null;
    target.layoutPassengerPurchase = null;
    target.layoutSignupUserAggrement = null;
    target.signupAggrementCheckbox = null;
    target.layoutContactContainer = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous class.
    layoutPassengerPurchaseView.setOnClickListener(null);
    layoutPassengerPurchaseView = null;

    // The base class clears its own bindings last, after this class has cleared SignupActivity's
    // fields.
    super.unbind();
  }
}
