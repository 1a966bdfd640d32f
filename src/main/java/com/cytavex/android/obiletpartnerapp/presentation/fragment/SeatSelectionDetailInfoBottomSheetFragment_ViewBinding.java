/*
 * Binds the bottom sheet's tab layout, view pager and close icon to the fragment's fields. unbind
 * releases them again. The constructor assigns the fields and installs the close click handler,
 * and unbind reverses both.
 */
package com.cytavex.android.obiletpartnerapp.presentation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTabLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexViewPager;

public class SeatSelectionDetailInfoBottomSheetFragment_ViewBinding implements Unbinder {
  private SeatSelectionDetailInfoBottomSheetFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View closeImageView;

  public SeatSelectionDetailInfoBottomSheetFragment_ViewBinding(final SeatSelectionDetailInfoBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so the layout must contain both views with these classes.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.detail_info_tabLayout, "field 'tabLayout'", CytavexTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.detail_info_viewPager, "field 'viewPager'", CytavexViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.detail_info_close_imageView, "method 'onClickClose'");
    closeImageView = view;
    // The debouncing listener drops clicks that arrive right after one it already handled, so a
    // quick double tap calls onClickClose only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    SeatSelectionDetailInfoBottomSheetFragment target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
