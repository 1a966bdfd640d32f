/*
 * Shows a searchable country list that mixes header rows and country rows, all of type
 * SelectCitizenViewModel. getItemViewType picks the header type whenever an item's header is
 * non-null, and onCreateViewHolder inflates the matching layout and holder. searchCondition
 * overrides the base class's search hook and matches rows on the country name only.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.model.SelectCitizenViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.SelectCitizenHeaderViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.SelectCitizenViewHolder;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

public class SelectCitizenAdapter extends CytavexRecyclerViewAdapter<SelectCitizenViewModel, CytavexViewHolder<SelectCitizenViewModel>> {

    /**
     * Type 1 is a country row and type 2 is a header. Any value other than VIEW_TYPE_DEFAULT falls
     * into the header branch of onCreateViewHolder.
     */
    public static int VIEW_TYPE_DEFAULT = 1;
    public static int VIEW_TYPE_HEADER = 2;
    public SelectCitizenAdapter(Context context) {
        super(context);
    }

    @Override
    public CytavexViewHolder<SelectCitizenViewModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1 gets the header layout and holder.
        if (viewType == VIEW_TYPE_DEFAULT) {

            View view = getLayoutInflater().inflate(R.layout.item_find_station_list, parent, false);
            return new SelectCitizenViewHolder(view);

        } else {

            View view = getLayoutInflater().inflate(R.layout.item_header_find_station_list, parent, false);
            return new SelectCitizenHeaderViewHolder(view);
        }

    }

    @Override
    public boolean searchCondition(SelectCitizenViewModel item, String query) {
        // Rows whose countries is null never match any query, which also avoids a null dereference
        // on countries.name.
        if (item.countries == null) {
            return false;
        }
        // Matching is delegated to StringUtils.contains on the country name, so case handling and
        // a null query follow that helper.
        return StringUtils.contains(item.countries.name, query);
    }

    @Override
    public int getItemViewType(int position) {
        SelectCitizenViewModel item = getItem(position);
        // Only header decides the type, so an item with both header and countries set is shown as
        // a header.
        if (item.header == null) {
            return SelectCitizenAdapter.VIEW_TYPE_DEFAULT;
        } else {
            return SelectCitizenAdapter.VIEW_TYPE_HEADER;
        }
    }
}
