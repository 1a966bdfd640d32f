package com.cytavex.android.obiletpartnerapp.presentation.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base row holder of CytavexRecyclerViewAdapter. Subclasses bind their own views with ButterKnife
 * and draw one item in bindData.
 */
public abstract class CytavexViewHolder<T> extends RecyclerView.ViewHolder {

    public CytavexViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}
