/*
 * Shows corporate entries as rows in the shared parameter-row layout. It passes one click
 * callback, which receives a Corporate, down to each row holder it creates.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.CorporateModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.Corporate;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder.CorporateViewHolder;

public class CorporateAdapter extends CytavexRecyclerViewAdapter<CorporateModel, CytavexViewHolder<CorporateModel>> {

    /**
     * Copied into each holder only when that holder is created, so set it before the list builds
     * rows. Holders built earlier keep whatever value was there then, null included.
     */
    OnClickListener onClickListener;

    public CorporateAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<CorporateModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.item_params_row, parent, false);
        CorporateViewHolder corporateViewHolder = new CorporateViewHolder(itemView);
        corporateViewHolder.onClickListener = onClickListener;
        return corporateViewHolder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback type handed to CorporateViewHolder; the adapter itself never calls it.
     */
    public interface OnClickListener {
        void onClick(Corporate corporate);
    }
}
