/*
 * Shows one country row in the country selection list, writing the name of the model's countries
 * entry into its text view. ButterKnife binds that view in the constructor, before bindData can be
 * called.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.model.SelectCitizenViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class SelectCitizenViewHolder extends CytavexViewHolder<SelectCitizenViewModel> {

    @BindView(R.id.find_station_name_textView)
    CytavexTextView nameTextView;

    public SelectCitizenViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(SelectCitizenViewModel data) {
        // data.countries must be non-null, or this line throws NullPointerException. The header
        // string of the same model is ignored in this row.
        nameTextView.setText(data.countries.name);
    }
}
