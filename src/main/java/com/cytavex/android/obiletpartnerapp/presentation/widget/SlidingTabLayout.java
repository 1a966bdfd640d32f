package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexTabHolder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip whose titles come from CytavexTabHolder items instead of the pager adapter: tab i
 * shows the title of item i. Tabs that the strip rebuilds from the pager keep these titles.
 */
public class SlidingTabLayout extends TabLayout {

    private List<CytavexTabHolder> items = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Titles existing tabs at once and any tab added later.
     */
    public void setItems(List<CytavexTabHolder> items) {
        this.items = items == null ? new ArrayList<>() : items;

        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null && i < this.items.size()) {
                tab.setText(this.items.get(i).title);
            }
        }
    }

    /**
     * Every way of adding a tab ends here, including setupWithViewPager filling the strip from
     * the adapter, so the item title replaces the adapter's.
     */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (position < items.size()) {
            tab.setText(items.get(position).title);
        }
        super.addTab(tab, position, setSelected);
    }
}
