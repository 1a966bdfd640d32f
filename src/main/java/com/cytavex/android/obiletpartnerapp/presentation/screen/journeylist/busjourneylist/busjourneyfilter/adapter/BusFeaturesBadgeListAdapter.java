/*
 * Renders each BusFeature as a badge inflated from item_bus_feature_badge_list and bound by
 * BusFeaturesBadgeViewHolder. The adapter is typed to that concrete holder, and list storage and
 * binding come from CytavexRecyclerViewAdapter.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.busjourneyfilter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusFeature;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.CytavexRecyclerViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder.BusFeaturesBadgeViewHolder;

public class BusFeaturesBadgeListAdapter extends CytavexRecyclerViewAdapter<BusFeature, BusFeaturesBadgeViewHolder> {

    public BusFeaturesBadgeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BusFeaturesBadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets this one layout.
        View view = getLayoutInflater().inflate(R.layout.item_bus_feature_badge_list, parent, false);
        return new BusFeaturesBadgeViewHolder(view);
    }

}
