/*
 * Binds one row of the detail info list, which shows either a bus stop or a bus feature. When the
 * view model carries no feature text, the row shows the stop's time and name and hides the feature
 * icon. Otherwise it shows the icon and the feature text and hides the time. Views are bound once
 * in the constructor and reused for every bindData call.
 */
package com.cytavex.android.obiletpartnerapp.presentation.holder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.SeatSelectionDetailInfoViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

public class SeatSelectionDetailInfoViewHolder extends CytavexViewHolder<SeatSelectionDetailInfoViewModel> {

    @BindView(R.id.detail_info_feature_icon_imageView)
    CytavexImageView featureIconImageView;
    @BindView(R.id.detail_info_stop_time_textView)
    CytavexTextView stopTimeTextView;
    @BindView(R.id.detail_info_textView)
    CytavexTextView detailInfoTextView;

    public SeatSelectionDetailInfoViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SeatSelectionDetailInfoViewModel data) {
        String busFeature = data.busFeature;
        JourneyStop stop = data.journeyStop;

        // Both branches set the visibility of both views, because a recycled row may still show
        // the other row type's layout.
        if (busFeature == null) {
            featureIconImageView.setVisibility(View.GONE);
            stopTimeTextView.setVisibility(View.VISIBLE);
            // A null or empty time gives a blank label instead of calling the date parser; for
            // example, "" shows nothing, while a set time is shown as a time string. In this
            // branch stop must be non-null, since its fields are read.
            if (StringUtils.nullOrEmpty(stop.time)) {
                stopTimeTextView.setText("");
            } else {
                stopTimeTextView.setText(DateUtils.getTimeStringFromDateString(stop.time));
            }
            detailInfoTextView.setText(stop.name);
        } else {
            featureIconImageView.setVisibility(View.VISIBLE);
            stopTimeTextView.setVisibility(View.GONE);
            // Only the text is set here; the icon view keeps whatever image the layout gives it.
            detailInfoTextView.setText(busFeature);
        }
    }
}
