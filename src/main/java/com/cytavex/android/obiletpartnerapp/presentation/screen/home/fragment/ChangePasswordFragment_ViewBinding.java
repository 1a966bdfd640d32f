/*
 * Looks up ChangePasswordFragment's five views by id in the given root, stores each on its field
 * after a type check, and sends taps on the update button to onClickUpdate. unbind clears the
 * fields and the click listener, then the parent's bindings. It can be called only once, since a
 * second call finds no target and throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class ChangePasswordFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private ChangePasswordFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View layoutUpdatePasswordView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.itemOldPassword = Utils.findRequiredViewAsType(source, R.id.item_old_password, "field 'itemOldPassword'", CytavexInputLayout.class);
    target.itemNewPassword = Utils.findRequiredViewAsType(source, R.id.item_new_password, "field 'itemNewPassword'", CytavexInputLayout.class);
    target.itemNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.item_new_password_repeat, "field 'itemNewPasswordRepeat'", CytavexInputLayout.class);
    target.layoutContactContainer = Utils.findRequiredViewAsType(source, R.id.layout_contact_container, "field 'layoutContactContainer'", RelativeLayout.class);
    // Fetched untyped first, so the same reference both fills the cast field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_update_password, "field 'layoutUpdatePassword' and method 'onClickUpdate'");
    target.layoutUpdatePassword = Utils.castView(view, R.id.layout_update_password, "field 'layoutUpdatePassword'", CytavexTextView.class);
    layoutUpdatePasswordView = view;
    // Debounced, so a quick double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // The guard makes unbind single-use, because target is nulled right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOldPassword = null;
    target.itemNewPassword = null;
    target.itemNewPasswordRepeat = null;
    target.layoutContactContainer = null;
    target.layoutUpdatePassword = null;

    // The listener is removed through the held view, since target.layoutUpdatePassword is already
    // null.
    layoutUpdatePasswordView.setOnClickListener(null);
    layoutUpdatePasswordView = null;

    super.unbind();
  }
}
