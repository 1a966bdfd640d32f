/*
 * Backs the bus station picker list, which mixes plain station rows with header rows. The row type
 * is chosen per item from whether it carries a header, and that type picks both the layout and the
 * holder class. The search hook matches only items that have a station, using a case-insensitive
 * substring test, so header rows drop out of any filtered result.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.model.FindBusStationViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder.FindBusStationHeaderViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewholder.FindBusStationViewHolder;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import java.util.Locale;

public class FindBusStationAdapter extends CytavexRecyclerViewAdapter<FindBusStationViewModel, CytavexViewHolder<FindBusStationViewModel>> {

    /**
     * onCreateViewHolder gives the default station holder only for this value; any other view type
     * gets the header layout and holder.
     */
    public static int VIEW_TYPE_DEFAULT = 1;
    public static int VIEW_TYPE_HEADER = 2;

    public FindBusStationAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<FindBusStationViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DEFAULT) {
            View itemView = getLayoutInflater().inflate(R.layout.item_find_station_list, parent, false);
            return new FindBusStationViewHolder(itemView);
        } else {
            View itemView = getLayoutInflater().inflate(R.layout.item_header_find_station_list, parent, false);
            return new FindBusStationHeaderViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        FindBusStationViewModel item = getItem(position);
        // A null header marks a station row (type 1); any non-null header yields type 2.
        if (item.header == null) {
            return VIEW_TYPE_DEFAULT;
        } else {
            return VIEW_TYPE_HEADER;
        }
    }

    @Override
    public boolean searchCondition(FindBusStationViewModel model, String keyword) {
        // Header items have no station, so they never match a non-empty keyword.
        if (model.busStation == null) {
            return false;
        }
        // Both sides are lowercased with Turkish rules, so for example "I" becomes dotless "ı" as
        // a Turkish keyboard produces it. busStation.name must be non-null here, or toLowerCase
        // throws.
        return StringUtils.contains(model.busStation.name.toLowerCase(new Locale("tr", "TR")), keyword.toLowerCase(new Locale("tr", "TR")));
    }
}
