/*
 * Links the row's feature icon, stop time and detail text views to the holder's fields. unbind
 * releases them. Each lookup in the constructor must find a view with the given id and class, or
 * the constructor throws. After unbind the holder's fields are null, and calling bindData then
 * would throw.
 */
package com.cytavex.android.obiletpartnerapp.presentation.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SeatSelectionDetailInfoViewHolder_ViewBinding implements Unbinder {
  private SeatSelectionDetailInfoViewHolder target;

  public SeatSelectionDetailInfoViewHolder_ViewBinding(SeatSelectionDetailInfoViewHolder target,
      View source) {
    this.target = target;

    target.featureIconImageView = Utils.findRequiredViewAsType(source, R.id.detail_info_feature_icon_imageView, "field 'featureIconImageView'", CytavexImageView.class);
    target.stopTimeTextView = Utils.findRequiredViewAsType(source, R.id.detail_info_stop_time_textView, "field 'stopTimeTextView'", CytavexTextView.class);
    target.detailInfoTextView = Utils.findRequiredViewAsType(source, R.id.detail_info_textView, "field 'detailInfoTextView'", CytavexTextView.class);
  }

  @Override
  public void unbind() {
    SeatSelectionDetailInfoViewHolder target = this.target;
    // Guards against a second unbind; the target reference is dropped first, so repeated calls
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three view fields are cleared so the holder no longer holds references to the row's
    // views.
    target.featureIconImageView = null;
    target.stopTimeTextView = null;
    target.detailInfoTextView = null;
  }
}
