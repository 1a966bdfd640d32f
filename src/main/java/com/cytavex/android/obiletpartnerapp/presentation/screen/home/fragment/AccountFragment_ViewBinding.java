/*
 * Connects AccountFragment's fields to views in its inflated layout and sends logout taps to
 * onClickLogout, then undoes all of it on unbind. The constructor runs the parent binding first,
 * looks up each required view by id, checks its type and stores it on the target. The logout view
 * is also kept here so its listener can be removed later. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.CytavexFragment_ViewBinding;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;
import com.cytavex.android.obiletpartnerapp.presentation.widget.SlidingTabLayout;

public class AccountFragment_ViewBinding extends CytavexFragment_ViewBinding {
  private AccountFragment target;

  /**
   * Kept apart from target.itemLogout so the listener can still be removed after the target's
   * fields are nulled.
   */
  private View itemLogoutView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fetched untyped first, so one reference both fills the cast field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.item_logout, "field 'itemLogout' and method 'onClickLogout'");
    target.itemLogout = Utils.castView(view, R.id.item_logout, "field 'itemLogout'", CytavexTextView.class);
    itemLogoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap logs out once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    target.journeyTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.journey_type_tabLayout, "field 'journeyTypeTabLayout'", SlidingTabLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", FrameLayout.class);
    target.journeyTypeViewPager = Utils.findRequiredViewAsType(source, R.id.journey_type_viewPager, "field 'journeyTypeViewPager'", CytavexViewPager.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Makes unbind single-use; target is cleared before the fields, so any later call also fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLogout = null;
    target.journeyTypeTabLayout = null;
    target.containerLayout = null;
    target.journeyTypeViewPager = null;

    itemLogoutView.setOnClickListener(null);
    itemLogoutView = null;

    // The parent's bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
