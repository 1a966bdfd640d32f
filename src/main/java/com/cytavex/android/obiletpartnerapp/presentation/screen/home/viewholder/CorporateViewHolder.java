/*
 * Shows one corporate entry as a list row: the row displays the entry's name, and a tap on the row
 * is passed to a listener the adapter may set. Views are bound once in the constructor. bindData
 * runs each time a row is shown and replaces the tap handler, so a reused holder reports the item
 * it shows now.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CorporateModel;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter.CorporateAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;

public class CorporateViewHolder extends CytavexViewHolder<CorporateModel> {
    @BindView(R.id.item_journey_total)
    LinearLayout container;

    @BindView(R.id.title)
    CytavexTextView title;

    public CorporateAdapter.OnClickListener onClickListener;

    public CorporateViewHolder(View itemView) {
        super(itemView);

        // The row's views must be bound before bindData touches container or title.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(CorporateModel corporate) {
        title.setText(corporate.corporate.name);

        // The listener field is read when the tap happens, not when the row is bound, so it may be
        // set after binding. While it is null, taps do nothing.
        container.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(corporate.corporate);
        });
    }
}
