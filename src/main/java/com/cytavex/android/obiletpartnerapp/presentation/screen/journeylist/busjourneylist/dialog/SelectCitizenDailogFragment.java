/*
 * Builds the country list once, when the dialog is created: a label row followed by one row for
 * each country in the session. prepareView then attaches this list to the station finder's layout,
 * retitling it and its search hint. Typed text is filtered through the adapter, and an empty
 * search restores the full list kept in allCountryList. The close icon dismisses without storing a
 * result.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.response.Countries;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.SelectCitizenAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.model.SelectCitizenViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSearchEditText;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing the countries of session.countries with a search box, laid out like the station
 * finder. The tapped country is returned under SELECTED_CITIZEN; closing returns nothing.
 */
public class SelectCitizenDailogFragment extends CytavexDialogFragment {

    @BindView(R.id.find_station_search_editText)
    CytavexSearchEditText searchEditText;
    @BindView(R.id.find_station_recyclerView)
    CytavexRecyclerView countriesRecyclerView;
    @BindView(R.id.find_station_from_where_label)
    CytavexTextView titleTextView;

    /**
     * Created in onDialogCreated, which has to run before prepareView hands it to the recycler
     * view.
     */
    SelectCitizenAdapter adapter;
    /**
     * The unfiltered rows, kept so that clearing the search restores them without rebuilding.
     */
    List<SelectCitizenViewModel> allCountryList;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_find_station;
    }

    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
        adapter = new SelectCitizenAdapter(getContext());
        // The position is resolved through the adapter rather than allCountryList.
        adapter.setOnItemClickListener(position -> {
            Countries countries = adapter.getItem(position).countries;
            // The header row carries no country, so tapping it leaves the dialog open.
            if (countries == null) {
                return;
            }
            // Added before dismiss, as the contract dialog does on approve, so the result is in
            // place when the dialog closes.
            addResultData(HomeConstant.SELECTED_CITIZEN, countries);
            dismiss();
        });

        allCountryList = new ArrayList<>();
        // Row 0 holds only a label and no country, so it is the row the click listener skips. With
        // three session countries the list has four rows.
        allCountryList.add(new SelectCitizenViewModel(getString(R.string.select_citizen_countries_label)));
        // Countries come from remote config, which the splash screen does not wait for, so the
        // list may still be missing; only the header is shown then.
        allCountryList.addAll(ArrayUtils.map(session.countries, SelectCitizenViewModel::new));
        adapter.setItems(allCountryList);
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        titleTextView.setText(R.string.select_citizen_title);
        searchEditText.setHint(R.string.select_citizen_search_edit_text_hint);

        countriesRecyclerView.setAdapter(adapter);
        countriesRecyclerView.setDividerWithColor(R.dimen.spacing_none,
                R.dimen.spacing_0_3pt,
                R.color.colorGray);

        registerDisposable(searchEditText.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchText -> {
                    // A null or empty search restores every row, header included. For example,
                    // typing "T" and deleting it yields "" and brings back the full list.
                    if (searchText == null || searchText.isEmpty()) {
                        adapter.setItems(allCountryList);
                    } else {
                        // Any non-empty text goes to the adapter's filter, which decides how rows
                        // are matched.
                        adapter.getFilter().filter(searchText);
                    }
                }));
    }

    @OnClick(R.id.find_station_close_imageView)
    void closeDialog() {
        dismiss();
    }

    @Override
    public void onDialogLoad() {

    }
}
