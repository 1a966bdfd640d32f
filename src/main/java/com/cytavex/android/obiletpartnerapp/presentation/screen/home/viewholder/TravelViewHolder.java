/*
 * Shows one travel entry as a list row: the row displays the entry's name, and a tap on the row
 * goes to a listener the adapter can assign. The constructor binds the views once. Each bindData
 * call sets the title and installs a fresh tap handler for the item now shown.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.TravelModel;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.TravelAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class TravelViewHolder extends CytavexViewHolder<TravelModel> {
    @BindView(R.id.item_journey_total)
    LinearLayout container;

    @BindView(R.id.title)
    CytavexTextView title;

    public TravelAdapter.OnClickListener onClickListener;

    public TravelViewHolder(View itemView) {
        super(itemView);

        // Binding must happen here so container and title exist before the first bindData.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TravelModel travel) {
        title.setText(travel.travel.name);

        // The null check runs at tap time, so taps made before a listener is assigned are ignored.
        container.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(travel.travel);
        });
    }
}
