/*
 * Feeds a SliderView with image-and-caption pages built from SliderItem data. The adapter holds
 * the item list directly, and every method that changes it calls notifyDataSetChanged, so the
 * slider redraws all pages after any change. Each page loads its image from the application's base
 * URL joined with the item's image path and shows the description as white text at size 16.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.SliderItem;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.util.ImageUtils;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageSliderAdapter extends
        SliderViewAdapter<HomePageSliderAdapter.SliderAdapterVH> {

    private Context context;
    /**
     * Starts empty, so getCount returns 0 before renewItems is called. renewItems stores the
     * caller's list reference rather than a copy, so addItem and deleteItem then modify that same
     * list.
     */
    private List<SliderItem> mSliderItems = new ArrayList<>();

    public HomePageSliderAdapter(Context context) {
        this.context = context;
    }

    public void renewItems(List<SliderItem> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..getCount()-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        this.mSliderItems.remove(position);
        notifyDataSetChanged();
    }

    public void addItem(SliderItem sliderItem) {
        this.mSliderItems.add(sliderItem);
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(itemView);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        final SliderItem sliderItem = mSliderItems.get(position);
        viewHolder.textViewDescription.setText(sliderItem.getDescription());
        viewHolder.textViewDescription.setTextSize(16);
        viewHolder.textViewDescription.setTextColor(Color.WHITE);
        // The URL is built by plain string concatenation, so the image path must be relative to
        // CytavexApplication.baseUrl with matching slashes. The drawable is passed to ImageUtils
        // alongside it.
        ImageUtils.urlToImageView(viewHolder.imageViewBackground, CytavexApplication.baseUrl + sliderItem.getImageUrl(), R.drawable.anasayfa_img);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return mSliderItems.size();
    }

    /**
     * Looks up a page's views once per holder, so binding reuses them instead of searching the
     * layout again.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        CytavexImageView imageViewBackground;
        CytavexImageView imageGifContainer;
        TextView textViewDescription;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
            textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
