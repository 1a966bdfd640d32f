/*
 * Serves pages from the list passed to setItems and titles from a parallel list passed to
 * setTitles. Each setter keeps the caller's list by reference, turns null into an empty list and
 * notifies the pager. The page count comes only from items, so titles never add or remove pages.
 */
package com.cytavex.android.obiletpartnerapp.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Titles are optional and matched to pages by index.
 */
public class CytavexFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> items = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    public CytavexFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles == null ? new ArrayList<>() : titles;
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside items; the pager asks only for
        // positions below getCount.
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Null for a page without a title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages may outnumber titles. With three pages and two titles, page 2 gets null.
        if (position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }
}
