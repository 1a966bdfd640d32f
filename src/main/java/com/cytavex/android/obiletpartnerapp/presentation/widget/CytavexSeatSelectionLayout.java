/*
 * A horizontally scrolling bus seat map inside an expandable panel, with a summary of the picked
 * seats, their total fare and a confirm button. setBusJourney, and setSelectedBusPassengers if
 * seats are to be preselected, come before setSeatSelectionLayoutViewModel. That method sorts the
 * first deck's seats, pads them into five-cell rows behind a leading driver row and hands the rows
 * to the seat adapter. A tap records clickedCell and its position, and the host then calls
 * notifyApplySelection or notifyRemoveSelection to mark, list and price that cell. The confirm
 * button turns selectedSeats into Passenger objects for the confirm listener.
 */
package com.cytavex.android.obiletpartnerapp.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsPricing;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.adapter.SeatSelectionLayoutSelectedSeatsAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.adapter.SeatListViewAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatSelectionLayoutViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.viewmodel.SeatViewModel;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CytavexSeatSelectionLayout extends ExpandableLayout {
    /**
     * Callbacks supplied by the host. seatClickListener and seatListTouchListener are called
     * without null checks, so they must be set before the first tap or touch.
     */
    ClickedSeatDraggingListener clickedSeatDraggingListener;
    SeatClickListener seatClickListener;
    SeatListTouchListener seatListTouchListener;
    CreateBusAlertDialogListener createBusAlertDialogListener;

    CytavexImageView sunImageView;
    CytavexTextView sunTextView;
    CytavexRecyclerView seatsRecyclerView;
    ConstraintLayout rootLayout;
    FrameLayout loadingLayout;
    ConstraintLayout selectionInfoLayout;
    CytavexRecyclerView selectionInfoRecyclerView;
    CytavexTextView selectionInfoTotalPriceTextView;
    CytavexTextView selectionWarningTextView;
    CytavexTextView seatWarningTextView;
    CytavexButton confirmButton;

    /**
     * One SeatViewModel per five-cell row, in display order. The first row is the driver row.
     */
    List<SeatViewModel> seatViewModelList;
    /**
     * Passengers whose seat numbers are matched against cell numbers when rows are built, to
     * preselect their seats.
     */
    List<Passenger> selectedPassengers;
    /**
     * Cells currently marked PREPARED_M or PREPARED_F. After being handed to selectedSeatsAdapter
     * in init, this list is only cleared or edited in place, never reassigned.
     */
    List<SeatModel> selectedSeats;
    SeatSelectionLayoutSelectedSeatsAdapter selectedSeatsAdapter;
    /**
     * Column-1 seats taken or free, counted only for the single-seat bus type. Together they drive
     * the single-seat warning.
     */
    int takenSingleSeatCount;
    int emptySingleSeatCount;

    SeatSelectionConfirmListener seatSelectionConfirmListener;
    SeatListViewAdapter seatsAdapter;
    SeatSelectionLayoutViewModel seatSelectionLayoutViewModel;
    /**
     * Cell from the most recent seat tap and its adapter position, which is the index of its row.
     * notifyApplySelection and notifyRemoveSelection act on this pair.
     */
    SeatModel clickedCell;
    int clickedCellAdapterPosition;
    /**
     * Read by confirm, countSeats, showSeatWarning and the price checks, so it must be set before
     * the view model arrives.
     */
    JourneyListParamResponse busJourney;

    public CytavexSeatSelectionLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * init runs after the ExpandableLayout constructor, so the child views exist as soon as either
     * constructor returns.
     */
    public CytavexSeatSelectionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("xxSelectionLayout", "Attached");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("xxSelectionLayout", "Detached");
    }

    /**
     * Inflates the layout into this view, finds the children and wires the seat adapter, scroll
     * and touch handling, the selected-seat list and the confirm button.
     */
    void init() {
        Log.d("xxSelectionLayout", "init");
        View rootView =
                inflate(getContext(), R.layout.layout_seat_selection, this);
        sunImageView = rootView.findViewById(R.id.select_seat_sun_imageView);
        sunTextView = rootView.findViewById(R.id.select_seat_sun_textView);
        seatsRecyclerView = rootView.findViewById(R.id.select_seat_recyclerView);
        loadingLayout = rootView.findViewById(R.id.select_seat_loading_layout);
        rootLayout = rootView.findViewById(R.id.select_seat_main_layout);
        selectionInfoLayout = rootView.findViewById(R.id.select_seat_selection_info_constraintLayout);
        selectionInfoRecyclerView = rootView.findViewById(R.id.select_seat_selection_info_recyclerView);
        selectionInfoTotalPriceTextView = rootView.findViewById(R.id.select_seat_selection_info_total_price_textView);
        selectionWarningTextView = rootView.findViewById(R.id.select_seat_selection_warning_textView);
        confirmButton = rootView.findViewById(R.id.select_seat_confirm_button);
        seatWarningTextView = rootView.findViewById(R.id.select_seat_seat_warning_textView);


        seatsAdapter = new SeatListViewAdapter(getContext());
        // The lambda parameter shadows the clickedCell field, so both field writes store the
        // tapped values before the host is told. For an unselectable cell the stored cell is
        // unselected at once through notifyRemoveSelection.
        seatsAdapter.setSeatClickListener((clickedCell, isSelectable, textView, position) -> {
            this.clickedCell = clickedCell;
            this.clickedCellAdapterPosition = position;
            seatClickListener.onClicked(clickedCell, isSelectable, textView);
            if (!isSelectable) notifyRemoveSelection();

        });


        seatsRecyclerView.setAdapter(seatsAdapter);
        // Holders of the default seat row are never kept in the recycled pool, so each one is
        // created fresh rather than reused.
        seatsRecyclerView.getRecycledViewPool().setMaxRecycledViews(SeatSelectionConstant.SEAT_VIEW_TYPE_DEFAULT, 0);
        // The seat warning label is moved against each horizontal scroll so it travels with the
        // seats. For example, dx = 20 shifts it 20 px left. This happens only while a dragging
        // listener is set.
        seatsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (clickedSeatDraggingListener != null) {
                    clickedSeatDraggingListener.onDragging(dx);
                    seatWarningTextView.setX(seatWarningTextView.getX() - dx);
                }
            }
        });
        // Turning off change animations lets notifyItemChanged redraw a seat row in place instead
        // of cross-fading it.
        RecyclerView.ItemAnimator itemAnimator = seatsRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // A short press with little movement counts as a tap on the seat list
        seatsRecyclerView.setOnTouchListener(new OnTouchListener() {
            // Tap limits: under 1000 ms between down and up, and under 15 dp of movement measured
            // in dip.
            private static final int MAX_CLICK_DURATION = 1000;
            private static final int MAX_CLICK_DISTANCE = 15;
            private long pressStartTime;
            private float pressedX;
            private float pressedY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        pressStartTime = System.currentTimeMillis();
                        pressedX = event.getX();
                        pressedY = event.getY();
                        break;
                    }
                    // ACTION_UP is the last case, so no break is needed. ACTION_CANCEL and
                    // ACTION_MOVE are ignored.
                    case MotionEvent.ACTION_UP: {
                        long pressDuration = System.currentTimeMillis() - pressStartTime;
                        if (pressDuration < MAX_CLICK_DURATION && distance(pressedX, pressedY, event.getX(), event.getY()) < MAX_CLICK_DISTANCE) {
                            seatListTouchListener.onTouched();
                        }
                    }
                }
                // Returning false leaves the event to RecyclerView, so scrolling and seat clicks
                // still work.
                return false;
            }

            // Straight-line distance converted from pixels to dip, so the 15 threshold does not
            // depend on density. For example, 30 px at density 2 gives 15 dp, which does not count
            // as a tap.
            private float distance(float x1, float y1, float x2, float y2) {
                float dx = x1 - x2;
                float dy = y1 - y2;
                float distanceInPx = (float) Math.sqrt(dx * dx + dy * dy);
                return DisplayUtils.pxToDip(getContext(), distanceInPx);
            }
        });

        // Every touch event on the root layout, including moves, reports a touch. The event is
        // still passed on.
        rootLayout.setOnTouchListener((v, event) -> {
            seatListTouchListener.onTouched();
            return false;
        });

        selectedSeats = new ArrayList<>();
        selectedSeatsAdapter = new SeatSelectionLayoutSelectedSeatsAdapter(getContext());
        selectedSeatsAdapter.setItems(selectedSeats);
        selectionInfoRecyclerView.setAdapter(selectedSeatsAdapter);
        seatViewModelList = new ArrayList<>();

        confirmButton.setOnClickListener((v) -> {
            // When busJourney.bosKoltukAdedi is 0, confirm opens the host's dialog instead of
            // building passengers.
            if (busJourney.bosKoltukAdedi == 0) {
                if (createBusAlertDialogListener != null)
                    createBusAlertDialogListener.open();
            } else {
                List<Passenger> passengers = new ArrayList<>();
                for (SeatModel cell : selectedSeats) {
                    // The adult fare of the pricing entry whose id is cell.pricing (0 when none
                    // matches); intValue truncates it, e.g. 149.9 becomes 149.
                    Double adultPrice = 0.0;
                    // When several pricing entries share the id, the last one wins.
                    for (BusJourneyDetailsPricing pricing : seatSelectionLayoutViewModel.busJourneyDetails.layout.pricing) {
                        if (cell.pricing == pricing.id) {
                            adultPrice = pricing.adult;
                        }
                    }
                    // Every cell in selectedSeats has a non-null selectionType, because apply sets
                    // it before adding and load adds only PREPARED cells. The boolean argument is
                    // true for PREPARED_M.
                    Passenger passenger = new Passenger(String.valueOf(cell.no), cell.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_M), adultPrice.intValue(), "adult");
                    passengers.add(passenger);
                }
                seatSelectionConfirmListener.onConfirm(passengers);
            }
        });
    }

    /**
     * Loads a new seat layout. It rebuilds the rows, which preselects cells for
     * selectedPassengers, resets scroll and the warning position, recounts seats, picks the
     * warning, and rebuilds selectedSeats from cells already marked PREPARED.
     */
    public void setSeatSelectionLayoutViewModel(SeatSelectionLayoutViewModel seatSelectionLayoutViewModel) {
        hideLoading();
        this.seatSelectionLayoutViewModel = seatSelectionLayoutViewModel;
        // Only the first deck, layout.get(0), is shown. rowOrganizer sorts that seat list in
        // place.
        seatViewModelList = getSeatViewModelsFromCells(seatSelectionLayoutViewModel.busJourneyDetails.layout.layout.get(0).seats);
        seatsRecyclerView.getLayoutManager().scrollToPosition(0);
        // The same starting x as in clearData, undoing any shift from earlier scrolling.
        seatWarningTextView.setX(getContext().getResources().getDimensionPixelSize(R.dimen.size_122pt));
        seatsAdapter.setItems(seatViewModelList);
        countSeats(seatSelectionLayoutViewModel.busJourneyDetails.layout.layout.get(0).seats);
        showSeatWarning();
        selectedSeats.clear();

        for (SeatViewModel seatViewModel : seatViewModelList) {
            for (SeatModel singleCell : seatViewModel.busJourneyDetailsCells) {
                if (!StringUtils.nullOrEmpty(singleCell.selectionType)) {
                    if (singleCell.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_F) || singleCell.selectionType.equals(SeatSelectionConstant.SEAT_TYPE_PREPARED_M)) {
                        selectedSeats.add(singleCell);
                        Log.d("xaxSelectedSeat", String.valueOf(singleCell.no));
                    }
                }
            }
        }

        // With at least one seat prepared, the summary and total are shown and confirm is enabled.
        if (selectedSeats.size() > 0) {
            selectionInfoLayout.setVisibility(VISIBLE);
            Log.d("xaxselection(init)", "visible");
            selectionWarningTextView.setVisibility(GONE);
            selectedSeatsAdapter.notifyDataSetChanged();
            selectionInfoTotalPriceTextView.setText(getTotalPricesOfSelectedSeats());
            confirmButton.setEnabled(true);
        } else {
            selectionInfoLayout.setVisibility(GONE);
            Log.d("xaxselection(init)", "gone");
            selectionWarningTextView.setVisibility(VISIBLE);
            selectedSeatsAdapter.notifyDataSetChanged();
            selectionInfoTotalPriceTextView.setText("");

            // With no selection, confirm stays enabled only when bosKoltukAdedi is 0, so it can
            // open the dialog.
            if (busJourney.bosKoltukAdedi == 0) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        }

        confirmButton.setText(getContext().getString(R.string.seat_selection_approve_and_continue_button_label));
        selectionWarningTextView.setText(getContext().getString(R.string.seat_selection_select_warning_label));
    }


    public SeatSelectionLayoutViewModel getSeatSelectionLayoutViewModel() {
        return seatSelectionLayoutViewModel;
    }

    /**
     * Departure hour shifted by 24 when the departure's day of year differs from the last searched
     * date's, in either direction. One more hour is added when the minutes exceed 30. For example,
     * 01:45 on another day gives 1 + 24 + 1 = 26.
     */
    private int getRolledHour() {
        String departure = seatSelectionLayoutViewModel.selectedBusJourneyDeparture;
        Calendar lastSearchedDate = seatSelectionLayoutViewModel.lastSearchedBusJourneyDate;
        Date date = DateUtils.stringToDate(departure, "yyyy-MM-dd'T'HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        if (day != lastSearchedDate.get(Calendar.DAY_OF_YEAR)) {
            hour += 24;
        }
        if (calendar.get(Calendar.MINUTE) > 30) {
            hour += 1;
        }
        return hour;
    }

    /**
     * Cuts the organized cells into consecutive five-cell slices, one row each. The size is a
     * multiple of five whenever no row has more than five cells. Each slice gets its preselection
     * before its SeatViewModel is made.
     */
    private List<SeatViewModel> getSeatViewModelsFromCells(List<SeatModel> cells) {
        List<SeatViewModel> seatViewModels = new ArrayList<>();
        List<SeatModel> organizedCells = rowOrganizer(cells);
        for (int i = 0; i < organizedCells.size(); i += 5) {
            setSeatSelectedIfNeed(organizedCells.subList(i, i + 5));
            // The index passed is i + 4, the slice's last cell. For 55 cells the slice at i = 50
            // passes 54, so it is the last row and gets the back type.
            seatViewModels.add(
                    new SeatViewModel(getSeatTypeOfCells(organizedCells.subList(i, i + 5), organizedCells.size(), i + 4),
                            organizedCells.subList(i, i + 5)));
        }
        return seatViewModels;
    }

    /**
     * Sorts the given list in place by row, builds rows 1 through the highest row number, pads
     * each to five cells, and inserts five driver cells at the front. For a highest row of 3 where
     * row 2 has three seats, row 2 gets two padding cells and the result has 5 + 15 = 20 cells.
     */
    private List<SeatModel> rowOrganizer(List<SeatModel> cells) {
        List<SeatModel> organizedCells = new ArrayList<>();


        // The sort is stable, so seats within a row keep their input order. A null row throws
        // here.
        Collections.sort(cells, new Comparator<SeatModel>() {
            @Override
            public int compare(SeatModel s1, SeatModel s2) {
                return s1.row.compareTo(s2.row);
            }
        });

        // After sorting, the last cell has the highest row. An empty list throws
        // IndexOutOfBoundsException. Rows below 1 are never built, so such seats are dropped.
        for (int i = 1; i <= cells.get(cells.size() - 1).row; i++) {      //row NUmBer

            List<SeatModel> row = rowCreator(cells, i);

            // A row number with no seats at all becomes five padding cells.
            if (row.size() < 5) {

                List<SeatModel> extraList = new ArrayList<>();
                for (int j = 0; j < 5 - row.size(); j++) {
                    extraList.add(createEmptySeatForBrokenData(i));
                }
                row.addAll(extraList);

            }
            organizedCells.addAll(row);
        }
        //Adding driver
        for (int i = 0; i < 5; i++) {
            // Inserting at indexes 0 through 4 in turn puts five driver cells at the front,
            // shifting the seat rows back.
            organizedCells.add(i, createDriverSeat());
        }

        return organizedCells;

    }

    /**
     * Keeps the cells of one row whose column is 1 to 5, in list order rather than column order.
     * Cells in other columns are left out.
     */
    private List<SeatModel> rowCreator(List<SeatModel> cells ,Integer row){
        List<SeatModel> singleRow = new ArrayList<>();
        for (SeatModel seat : cells){           //Col Number
            if (seat.row.equals(row) && seat.col == 1 ){
                singleRow.add(seat);
            }
            if (seat.row.equals(row) && seat.col == 2){
                singleRow.add(seat);
            }
            if (seat.row.equals(row) && seat.col == 3){
                singleRow.add(seat);
            }
            if (seat.row.equals(row) && seat.col == 4){
                singleRow.add(seat);
            }
            if (seat.row.equals(row) && seat.col == 5){
                singleRow.add(seat);
            }
        }
        return singleRow;
    }

    /**
     * Five of these fill the leading row that the adapter draws as the driver area.
     */
    private SeatModel createDriverSeat(){
        SeatModel seatModel = new SeatModel();
        seatModel.type = "Driver";
        //Arrange Hardcodes
        seatModel.no = 0;
        seatModel.row = 0;
        seatModel.col = 3;
        return seatModel;
    }

    /**
     * Padding for short or missing rows. Column 3 keeps it out of countSeats, which counts only
     * column 1.
     */
    private SeatModel createEmptySeatForBrokenData(int rowNum){
        SeatModel seatModel = new SeatModel();
        seatModel.type = "None";
        //Arrange Hardcodes
        seatModel.no = 0;
        seatModel.col = 3;
        seatModel.row = rowNum;
        return seatModel;
    }

    /**
     * Marks a cell PREPARED when its number, as text, equals a passenger's seat. An unrestricted
     * seat follows the passenger's gender, and a gender-restricted seat is marked only for the
     * matching gender. Any gender other than "male" counts as female. For example, a female
     * passenger on an AVAILABLE_M seat leaves it unmarked.
     */
    private void setSeatSelectedIfNeed(List<SeatModel> cells) {
        if (selectedPassengers != null) {
            for (Passenger passenger : selectedPassengers) {
                for (SeatModel cell : cells) {
                    if (passenger.seat.equals(String.valueOf(cell.no))) {
                        if (cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE)) {
                            cell.selectionType = passenger.gender.equals("male") ? SeatSelectionConstant.SEAT_TYPE_PREPARED_M : SeatSelectionConstant.SEAT_TYPE_PREPARED_F;
                        } else if (passenger.gender.equals("male") && cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M)) {
                            cell.selectionType = SeatSelectionConstant.SEAT_TYPE_PREPARED_M;

                        } else if (!passenger.gender.equals("male") && cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F)) {
                            cell.selectionType = SeatSelectionConstant.SEAT_TYPE_PREPARED_F;
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any cell in the row has the driver type.
     */
    private boolean isSeatTypeFront(List<SeatModel> cells) {
        for (SeatModel cell : cells) {
            if (cell.type.equals(SeatSelectionConstant.SEAT_TYPE_DRIVER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for the row whose last cell is the last cell overall.
     */
    private boolean isSeatTypeBack(int size, int index) {
        return size == index + 1;
    }

    /**
     * The front type wins over back, and any other row gets the default type.
     */
    private int getSeatTypeOfCells(List<SeatModel> cells, int size, int index) {
        if (isSeatTypeFront(cells)) {
            return SeatSelectionConstant.SEAT_VIEW_TYPE_FRONT;
        } else if (isSeatTypeBack(size, index)) {
            return SeatSelectionConstant.SEAT_VIEW_TYPE_BACK;
        } else {
            return SeatSelectionConstant.SEAT_VIEW_TYPE_DEFAULT;
        }
    }

    /**
     * Returns to the state before a view model arrives. seatSelectionLayoutViewModel becomes null
     * and clickedCellAdapterPosition NO_POSITION, so apply, remove and confirm must not run until
     * setSeatSelectionLayoutViewModel is called again.
     */
    public void clearData() {
        Log.d("xoxSelectionLayout", "clear");
        sunTextView.setText("");
        clickedCell = null;
        clickedCellAdapterPosition = RecyclerView.NO_POSITION;
        seatSelectionLayoutViewModel = null;
        seatViewModelList.clear();
        seatsAdapter.notifyDataSetChanged();
        selectedSeats.clear();
        selectedSeatsAdapter.notifyDataSetChanged();
        selectionInfoLayout.setVisibility(GONE);
        Log.d("xaxselectionClear", "gone");
        selectionWarningTextView.setVisibility(VISIBLE);
        selectionInfoTotalPriceTextView.setText("");
        confirmButton.setEnabled(false);
        seatWarningTextView.setText("");
        seatsRecyclerView.getLayoutManager().scrollToPosition(0);
        seatWarningTextView.setX(getContext().getResources().getDimensionPixelSize(R.dimen.size_122pt));
    }

    /**
     * Expanding shows the loading view until setSeatSelectionLayoutViewModel hides it.
     */
    @Override
    public void expand(boolean animate) {
        super.expand(animate);
        showLoading();
    }

    @Override
    public void collapse(boolean animate) {
        super.collapse(animate);
        hideLoading();
    }

    /**
     * These checks use exact string equality, while the male check in
     * checkIsClickedSeatEligibleToApply ignores case.
     */
    boolean isCellAvailable(SeatModel cell) {
        return cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F) || cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M) || cell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE);
    }

    boolean isCellTaken(SeatModel cell) {
        return cell.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN_F) || cell.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN_M) || cell.type.equals(SeatSelectionConstant.SEAT_TYPE_TAKEN);
    }

    /**
     * True when the layout has more than one pricing entry.
     */
    boolean hasMultiPriceWarning() {
        return seatSelectionLayoutViewModel.busJourneyDetails.layout.pricing.size() > 1;
    }

    boolean isPriceChanging() {
        // The internet and original prices are compared with Double.equals, so any difference
        // counts.
        return !busJourney.price.internet.equals(busJourney.price.original);
    }

    boolean isPriceIncreasing() {
        // True when the internet price is below the cheapest adult fare from getMinPriceOfSeats.
        return busJourney.price.internet < getMinPriceOfSeats();
    }

    boolean hasSingleSeatExtinctionWarning() {
        // Needs at least five taken column-1 seats and one free one. For example, 5 and 1 gives
        // true, while 4 and 3 gives false.
        return takenSingleSeatCount > 4 && emptySingleSeatCount > 0;
    }

    /**
     * Resets both counters, then counts only for BUS_TYPE_SINGLE_SEAT. It reorganizes the list
     * again, and the added driver and padding cells sit in column 3, so they are never counted.
     */
    void countSeats(List<SeatModel> seatModels) {
        takenSingleSeatCount = 0;
        emptySingleSeatCount = 0;
        if (busJourney.bus.type.equals(SeatSelectionConstant.BUS_TYPE_SINGLE_SEAT)) {
            List<SeatModel> seatModelList = rowOrganizer(seatModels);
            for (int i = 0; i < seatModelList.size(); i += 5) {
                for (SeatModel seatModel : seatModelList.subList(i, i + 5)) {
                    if (seatModel.col == (1)) {
                        if (isCellTaken(seatModel)) {
                            takenSingleSeatCount++;
                        } else if (isCellAvailable(seatModel)) {
                            emptySingleSeatCount++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one message in priority order: dynamic pricing, then single-seat scarcity, then
     * multiple prices, then the default. For example, with equal prices, no scarcity and two
     * pricing entries, the multiple-price message is shown.
     */
    void showSeatWarning() {
        Log.d("xxSeatWarning", "metod çağırdı");
        String message = isPriceChanging() ?
                getContext().getString(R.string.seat_selection_dynamic_pricing_warning_message) :
                hasSingleSeatExtinctionWarning() ?
                        getContext().getString(R.string.seat_selection_single_seat_warning_message) :
                        hasMultiPriceWarning() ?
                                getContext().getString(R.string.seat_selection_multiple_warning_message) :
                                getContext().getString(R.string.seat_selection_default_seat_warning_message);
        seatWarningTextView.setText(message);
        Log.d("xxxSeatWarningShow", String.valueOf(seatWarningTextView.getX()));
    }

    private void showLoading() {
        rootLayout.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingLayout.setVisibility(GONE);
        rootLayout.setVisibility(VISIBLE);
    }

    /**
     * Acts on the last tapped cell, so a seat tap must come first. A refused cell is left
     * unchanged, and the check itself shows the alert.
     */
    public void notifyApplySelection(boolean male) {
        if (checkIsClickedSeatEligibleToApply(clickedCell, male)) {
            clickedCell.selectionType = male ? SeatSelectionConstant.SEAT_TYPE_PREPARED_M : SeatSelectionConstant.SEAT_TYPE_PREPARED_F;
            // Refreshes only the row holding the cell, using the row position stored on tap.
            seatsAdapter.notifyItemChanged(clickedCellAdapterPosition);

            selectedSeats.add(clickedCell);
            selectedSeatsAdapter.notifyDataSetChanged();
            selectionInfoLayout.setVisibility(VISIBLE);
            Log.d("xaxselection(Apply)", "visible");
            selectionWarningTextView.setVisibility(GONE);
            selectionInfoTotalPriceTextView.setText(getTotalPricesOfSelectedSeats());
            confirmButton.setEnabled(true);
            countSeats(seatSelectionLayoutViewModel.busJourneyDetails.layout.layout.get(0).seats);
            List<Passenger> passengerSeats = new ArrayList<>();
            Passenger passenger = new Passenger();
            passenger.seat = String.valueOf(clickedCell.no);
            passenger.gender = male ? "male" : "female";
            passenger.price = busJourney.price.internet.intValue();
            passengerSeats.add(passenger);
        }
    }

    /**
     * Takes the last tapped cell out of the selection and clears its mark. The summary is hidden
     * and confirm disabled only once no seats remain. With none left, the total shows the
     * formatted 0.
     */
    public void notifyRemoveSelection() {
        // List.remove drops the first element equal to clickedCell and does nothing when there is
        // none.
        selectedSeats.remove(clickedCell);
        selectedSeatsAdapter.notifyDataSetChanged();
        if (selectedSeats.size() < 1) {
            selectionInfoLayout.setVisibility(GONE);
            Log.d("xaxselection(Remove)", "gone");
            selectionWarningTextView.setVisibility(VISIBLE);
            confirmButton.setEnabled(false);
        }
        clickedCell.selectionType = null;
        seatsAdapter.notifyItemChanged(clickedCellAdapterPosition);
        selectionInfoTotalPriceTextView.setText(getTotalPricesOfSelectedSeats());
        countSeats(seatSelectionLayoutViewModel.busJourneyDetails.layout.layout.get(0).seats);
    }


    /**
     * Checks are applied in order: exactly four seats already selected blocks any more, then a
     * male on a female-only seat, then a female on a male-only seat. Each refusal shows a titled
     * alert.
     */
    boolean checkIsClickedSeatEligibleToApply(SeatModel clickedCell, boolean male) {
        if (selectedSeats.size() == 4) {
            showClickedSeatEligibilityWarning(getContext().getString(R.string.seat_selection_max_seat_count_warning_message),
                    getContext().getString(R.string.seat_selection_max_seat_count_warning_title));
            return false;
        } else if (male && clickedCell.type.equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F)) {
            String gender = getContext().getString(R.string.gender_female);
            // The gender name is placed into the message resource through String.format.
            showClickedSeatEligibilityWarning(String.format(getContext().getString(R.string.journey_list_seat_wrong_gender_error_message), gender),
                    getContext().getString(R.string.journey_list_seat_wrong_gender_error_title));
            return false;
        } else if (!male && clickedCell.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M.toLowerCase())) {
            String gender = getContext().getString(R.string.gender_male);
            showClickedSeatEligibilityWarning(String.format(getContext().getString(R.string.journey_list_seat_wrong_gender_error_message), gender),
                    getContext().getString(R.string.journey_list_seat_wrong_gender_error_title));
            return false;
        } else {

            return true;
        }
    }

    /**
     * Sums the adult fare of every pricing entry matching each seat's pricing id. For example,
     * seats priced 150 and 175 give 325, formatted with the currency symbol. An empty selection
     * gives 0.
     */
    String getTotalPricesOfSelectedSeats() {
        double total = 0;

        for (SeatModel seatModel : selectedSeats) {
            for (BusJourneyDetailsPricing pricing : seatSelectionLayoutViewModel.busJourneyDetails.layout.pricing) {
                if (seatModel.pricing == pricing.id) {
                    total += pricing.adult;
                }
            }
        }

        return MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(total);
    }


    /**
     * Zero marks "not set yet", so a zero fare is replaced by the next entry. For example, fares
     * 120, 0, 100 give 100. Empty pricing gives 0.
     */
    double getMinPriceOfSeats() {
        double min = 0;
        for (BusJourneyDetailsPricing pricing : seatSelectionLayoutViewModel.busJourneyDetails.layout.pricing) {
            if (min == 0 || pricing.adult < min) {
                min = pricing.adult;
            }
        }
        return min;
    }

    /**
     * The context must be an CytavexActivity; any other context throws ClassCastException here.
     */
    void showClickedSeatEligibilityWarning(String message, String title) {
        ((CytavexActivity) getContext()).showAlertWithMessage(message, MessageType.WARNING, AlertType.CLIENT, title);
    }

    /**
     * Smooth horizontal scrolling fires onScrolled, which also notifies the dragging listener and
     * moves the warning label.
     */
    public void scrollXSeatsRecyclerView(int dx) {
        seatsRecyclerView.smoothScrollBy(dx,0);
    }

    public void setClickedSeatDraggingListener(ClickedSeatDraggingListener listener) {
        this.clickedSeatDraggingListener = listener;
    }

    public void setSeatClickListener(SeatClickListener listener) {
        seatClickListener = listener;
    }

    public void setSeatListTouchListener(SeatListTouchListener listener) {
        seatListTouchListener = listener;
    }

    public void setSeatSelectionConfirmListener(SeatSelectionConfirmListener listener) {
        this.seatSelectionConfirmListener = listener;
    }

    /**
     * Must be set before setSeatSelectionLayoutViewModel or confirm, which both read it.
     */
    public void setBusJourney(JourneyListParamResponse busJourney) {
        this.busJourney = busJourney;
    }

    /**
     * Read only while rows are built in setSeatSelectionLayoutViewModel, so it must be set before
     * that call.
     */
    public void setSelectedBusPassengers(List<Passenger> selectedPassengers) {
        this.selectedPassengers = selectedPassengers;
    }

    public void setCreateBusAlertDialogListener(CreateBusAlertDialogListener listener) {
        this.createBusAlertDialogListener = listener;
    }

    public interface SeatSelectionConfirmListener {
        void onConfirm(List<Passenger> passengers);
    }

    public interface SeatClickListener {
        /**
         * Receives the tapped cell, whether the adapter considers it selectable, and the seat's
         * text view.
         */
        void onClicked(SeatModel cell, boolean isSelectable, CytavexTextView tv);
    }

    public interface SeatListTouchListener {
        void onTouched();
    }

    public interface ClickedSeatDraggingListener {
        /**
         * Receives the horizontal scroll delta of every scroll step of the seat list.
         */
        void onDragging(int dx);
    }

    public interface CreateBusAlertDialogListener {
        void open();
    }
}
