/*
 * Shows a section header row in the country selection list by setting its single text view to the
 * model's header string. The country rows use the same SelectCitizenViewModel type but read its
 * countries entry instead.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.model.SelectCitizenViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SelectCitizenHeaderViewHolder extends CytavexViewHolder<SelectCitizenViewModel> {

    @BindView(R.id.find_station_header_textView)
    CytavexTextView nameTextView;

    public SelectCitizenHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SelectCitizenViewModel data) {
        // A null header is passed on to setText as it is.
        nameTextView.setText(data.header);
    }
}
