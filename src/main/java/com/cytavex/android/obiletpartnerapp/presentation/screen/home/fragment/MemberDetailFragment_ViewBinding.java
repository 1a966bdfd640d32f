/*
 * Connects MemberDetailFragment's annotated fields to views in its inflated layout and wires the
 * update click, then undoes both on unbind. The constructor lets the parent binding run first. It
 * looks up each required view by id with a type check and installs a debouncing click listener
 * that calls onClickUpdate. unbind works once: it clears the fields, detaches the listener and
 * finally clears the parent's bindings.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class MemberDetailFragment_ViewBinding extends CytavexFragment_ViewBinding {
  /**
   * Set to null by unbind, which also uses it to detect a second unbind.
   */
  private MemberDetailFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after it has nulled the
   * fragment's own field.
   */
  private View layoutPassengerPurchaseView;

  public MemberDetailFragment_ViewBinding(MemberDetailFragment target, View source) {
    // The parent binds its own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has a different type; the description string names
    // the field in that error.
    target.itemSignupName = Utils.findRequiredViewAsType(source, R.id.item_signup_name, "field 'itemSignupName'", CytavexInputLayout.class);
    target.itemSignupSurname = Utils.findRequiredViewAsType(source, R.id.item_signup_surname, "field 'itemSignupSurname'", CytavexInputLayout.class);
    target.itemSignupTckn = Utils.findRequiredViewAsType(source, R.id.item_signup_tckn, "field 'itemSignupTckn'", CytavexInputLayout.class);
    target.genderFemaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_female_radio, "field 'genderFemaleRadio'", RadioButton.class);
    target.genderMaleRadio = Utils.findRequiredViewAsType(source, R.id.gender_male_radio, "field 'genderMaleRadio'", RadioButton.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", RadioGroup.class);
    target.itemSignupEmail = Utils.findRequiredViewAsType(source, R.id.item_signup_email, "field 'itemSignupEmail'", CytavexInputLayout.class);
    target.itemSignupPhone = Utils.findRequiredViewAsType(source, R.id.item_signup_phone, "field 'itemSignupPhone'", CytavexInputLayout.class);
    target.goldPointText = Utils.findRequiredViewAsType(source, R.id.member_detail_gold_point_text, "field 'goldPointText'", CytavexTextView.class);

    View view;
    // This view is looked up once as a plain View because it serves both the field and the click
    // handler; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase' and method 'onClickUpdate'");
    target.layoutPassengerPurchase = Utils.castView(view, R.id.layout_passenger_purchase, "field 'layoutPassengerPurchase'", CytavexTextView.class);
    layoutPassengerPurchaseView = view;
    // The debouncing listener suppresses a quick repeated click, so a double tap does not run
    // onClickUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    target.layoutContactContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_container, "field 'layoutContactContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberDetailFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSignupName = null;
    target.itemSignupSurname = null;
    target.itemSignupTckn = null;
    target.genderFemaleRadio = null;
    target.genderMaleRadio = null;
    target.toggle = null;
    target.itemSignupEmail = null;
    target.itemSignupPhone = null;
    target.goldPointText = null;
    target.layoutPassengerPurchase = null;
    target.layoutContactContainer = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    layoutPassengerPurchaseView.setOnClickListener(null);
    layoutPassengerPurchaseView = null;

    // The parent is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
