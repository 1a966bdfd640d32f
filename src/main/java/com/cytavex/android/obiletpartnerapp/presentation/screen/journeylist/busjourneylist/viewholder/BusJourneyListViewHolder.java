/*
 * Binds one bus journey row of a list and runs the seat picking inside it. bindData fills
 * departure time, route labels, bus type and price from the row's view model and the activity's
 * session. When the view model carries a seat layout model, it also counts free seats and wires
 * the expandable seat layout's listeners back to this holder. A tooltip that is not part of the
 * row's layout is added on attach and removed on detach. It is placed above a tapped free seat,
 * follows horizontal seat dragging and hides on list touches or once a gender is chosen.
 * Confirming a selection stores the journey in the session before calling the adapter's confirm
 * listener.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewholder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.JourneyStop;
import com.cytavex.android.obiletpartnerapp.data.model.SeatModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.Route;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.fragment.SeatSelectionDetailInfoBottomSheetFragment;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexViewHolder;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.selectseat.constant.SeatSelectionConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.BusJourneyListViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSeatSelectionLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexSeatSelectionTooltip;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.BusinessUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusJourneyListViewHolder extends CytavexViewHolder<BusJourneyListViewModel> {

    /**
     * These fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class, so they are null before that call.
     */
    @BindView(R.id.item_bus_journey_list_rootLayout)
    ConstraintLayout rootLayout;
    @BindView(R.id.item_partner_imageView)
    CytavexTextView partnerImageView;
    @BindView(R.id.item_dep_time_info_textView)
    CytavexTextView depTimeTextView;
    @BindView(R.id.item_origin_textView)
    CytavexTextView originTextView;
    @BindView(R.id.item_destination_textView)
    CytavexTextView destinationTextView;
    @BindView(R.id.item_seat_type_textView)
    CytavexTextView seatInfoTextView;
    @BindView(R.id.item_price_textView)
    CytavexTextView priceTextView;
    @BindView(R.id.item_select_seat_expandableLayout)
    CytavexSeatSelectionLayout selectSeatExpandableLayout;
    @BindView(R.id.item_destination_layout)
    LinearLayout destinationLayout;
    @BindView(R.id.item_detail_info_textView)
    CytavexTextView detailInfoTextView;
    @BindView(R.id.item_next_day_textView)
    CytavexTextView nextDayTextView;
    @BindView(R.id.swap_rotation_imageview)
    CytavexImageView swapRotationImage;
    @BindView(R.id.item_set_alarm_layout)
    LinearLayout setAlarmLayout;

    CytavexActivity activity;
    /**
     * One tooltip per holder, reused for every tap and for every row this holder is recycled into.
     */
    CytavexSeatSelectionTooltip seatSelectionTooltip;

    /**
     * Set from outside by the adapter; seatSelectionConfirmListener is called without a null
     * check, so it must be set before any confirmation reaches this holder.
     */
    public BusJourneyListAdapter.SeatSelectionConfirmListener seatSelectionConfirmListener;
    public BusJourneyListAdapter.CreateBusAlertDialogListener createBusAlertDialogListener;

    /**
     * The journey from the last bindData; click handlers and the confirm lambda read it, so they
     * always act on the row currently bound.
     */
    JourneyListParamResponse busJourney;

    public BusJourneyListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The item view's context must be an CytavexActivity; the session and fragment manager are
        // read from it.
        activity = (CytavexActivity) itemView.getContext();
        seatSelectionTooltip = new CytavexSeatSelectionTooltip(activity);
        // Adding on attach and removing on detach keeps the tooltip in at most one parent, since
        // addView throws for a child that already has one when the row is attached again.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ((ViewGroup) itemView).addView(seatSelectionTooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // INVISIBLE rather than GONE keeps it measured and laid out while hidden, so its
                // measured size is ready for the first positioning.
                seatSelectionTooltip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ((ViewGroup) itemView).removeView(seatSelectionTooltip);
            }
        });
    }

    @Override
    public void bindData(BusJourneyListViewModel viewModel) {

        busJourney = viewModel.busJourney;

        // Expanded state comes from the view model, not from the recycled layout, and the arrow
        // image is swapped to match; a collapsed row also hides any tooltip left from earlier use.
        if(viewModel.isExpanded) {
            selectSeatExpandableLayout.expand(false);
            swapRotationImage.setImageResource(R.drawable.ic_yukari_ok);
        } else {
            swapRotationImage.setImageResource(R.drawable.ic_asagi_ok);
            selectSeatExpandableLayout.collapse(false);
            seatSelectionTooltip.setVisibility(View.INVISIBLE);
        }
        Log.d("xoxExpandableLayout", "adapter pos:"+String.valueOf(getAdapterPosition())+" isExpanded " + String.valueOf(viewModel.isExpanded));

        Log.d("xoxExpandableLayout", "adapter pos:"+String.valueOf(getAdapterPosition())+" viewModel is Null "+String.valueOf(viewModel.seatSelectionLayoutViewModel == null));
        Log.d("xoxExpandableLayout", "adapter pos:"+String.valueOf(getAdapterPosition())+" seatViewModel is Null "+String.valueOf(selectSeatExpandableLayout.getSeatSelectionLayoutViewModel() == null));
        Log.d("xaxADAPTERPOS", String.valueOf(getAdapterPosition()));
        // With no seat model, a layout still holding data from a previous row is fully reset, and
        // the destination and info views stop being clickable, so taps on this row do nothing.
        if(viewModel.seatSelectionLayoutViewModel == null) {
            if(selectSeatExpandableLayout.getSeatSelectionLayoutViewModel() != null) {
                selectSeatExpandableLayout.clearData();
                selectSeatExpandableLayout.setSeatClickListener(null);
                selectSeatExpandableLayout.setClickedSeatDraggingListener(null);
                selectSeatExpandableLayout.setSeatListTouchListener(null);
                selectSeatExpandableLayout.setBusJourney(null);
                selectSeatExpandableLayout.setSeatSelectionConfirmListener(null);
                selectSeatExpandableLayout.setSelectedBusPassengers(null);
                selectSeatExpandableLayout.setCreateBusAlertDialogListener(null);
                destinationLayout.setOnClickListener(null);
                detailInfoTextView.setOnClickListener(null);
                destinationLayout.setClickable(false);
                detailInfoTextView.setClickable(false);
            }
        } else {
            // count the seats still available on the first deck
            int availableCount = 0;
            // Only the first deck's seats are counted, comparing types without regard to case; for
            // example 40 seats with 12 of the three free types give bosKoltukAdedi 12.
            for(SeatModel model: viewModel.seatSelectionLayoutViewModel.busJourneyDetails.layout.layout.get(0).seats) {
                if (model.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE.toLowerCase()) ||
                        model.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M.toLowerCase()) ||
                        model.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F.toLowerCase())) {
                    availableCount++;
                }
            }
            // The count is written into the shared journey object, which then goes to the seat
            // layout and, on confirm, into the session.
            busJourney.bosKoltukAdedi = availableCount;
            selectSeatExpandableLayout.setBusJourney(busJourney);
            selectSeatExpandableLayout.setSelectedBusPassengers(viewModel.selectedPassengers);
            selectSeatExpandableLayout.setCreateBusAlertDialogListener(() -> {
                if(createBusAlertDialogListener != null) {
                    // The position is read when the dialog is requested, not at bind time, so it
                    // stays right if rows move after binding.
                    createBusAlertDialogListener.open(getAdapterPosition());
                }
            });
            selectSeatExpandableLayout.setSeatSelectionLayoutViewModel(viewModel.seatSelectionLayoutViewModel);
            selectSeatExpandableLayout.setSeatClickListener(this::seatClickAction);
            selectSeatExpandableLayout.setClickedSeatDraggingListener(this::seatDraggingAction);
            selectSeatExpandableLayout.setSeatListTouchListener(this::seatListTouchAction);
            selectSeatExpandableLayout.setSeatSelectionConfirmListener(passengers -> {
                // The same journey goes to the return or outbound slot of the session, depending
                // on which list is showing.
                if(activity.session.isReturnJourney) {
                    activity.session.selectedReturnBusJourney = busJourney;
                } else {
                    activity.session.selectedBusJourney = busJourney;
                }
                seatSelectionConfirmListener.onConfirm(passengers);

            });
            destinationLayout.setOnClickListener(view -> {
                destinationClickAction();
            });

            detailInfoTextView.setOnClickListener(view -> {
                detailInfoClickAction();
            });
            destinationLayout.setClickable(true);
            detailInfoTextView.setClickable(true);
        }

        // Bus type is shown in parentheses, for example "(2+1)".
        String seatInfo = busJourney.bus.type;

        // Departure time and the next-day label come from the route stop named as the last
        // searched origin (the destination on the return list). When several stops match, the last one wins.
        String origin = activity.session.isReturnJourney ? activity.session.lastSearchedDestinationBusLocation : activity.session.lastSearchedOriginBusLocation;
        // Without such a stop both stay empty, not as a recycled row left them.
        depTimeTextView.setText("");
        nextDayTextView.setVisibility(View.GONE);
        for(Route route: busJourney.route) {
            // A null origin matches no stop, leaving the time blank and the label hidden.
            if(route.name.equals(origin))
            {
                depTimeTextView.setText(DateUtils.getTimeStringFromDateString(route.time));
                if(shouldNextDayHeaderBeAdded(route.time)) {
                    nextDayTextView.setVisibility(View.VISIBLE);
                    nextDayTextView.setText(getNextDayHeaderText());
                } else {
                    nextDayTextView.setVisibility(View.GONE);
                }
            }
        }

        seatInfoTextView.setText("("+seatInfo+")");

        // Route labels come from the searched locations in the session, not from the journey, and
        // swap ends on the return list.
        if(activity.session.isReturnJourney) {
            originTextView.setText(activity.session.lastSearchedDestinationBusLocation+" - ");
            destinationTextView.setText(activity.session.lastSearchedOriginBusLocation);
        } else {
            originTextView.setText(activity.session.lastSearchedOriginBusLocation+" - ");
            destinationTextView.setText(activity.session.lastSearchedDestinationBusLocation);
        }


        // Price priority: an updated price, then the internet price, then the original; for
        // example, with no update and a null internet price, the original is shown.
        if(viewModel.updatePrice != null) {
            priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(viewModel.updatePrice));
        } else {
            if(busJourney.price.internet == null) {
                priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(busJourney.price.original));
            } else {
                priceTextView.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(busJourney.price.internet));
            }
        }
    }

    /**
     * The route time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and checked by
     * DateUtils.isNextDay against the searched day.
     */
    boolean shouldNextDayHeaderBeAdded(String otherDate) {
        return DateUtils.isNextDay(searchedDate().getTime(), DateUtils.stringToDate(otherDate, "yyyy-MM-dd'T'HH:mm:ss"));
    }

    /* The day the list shows: the return date on the return list */
    Calendar searchedDate() {
        return activity.session.isReturnJourney ? activity.session.lastSearchedBusReturnJourneyDate : activity.session.lastSearchedBusJourneyDate;
    }

    /**
     * Fills the header resource with two day names: the searched day (getProperDayName with true)
     * and the day after it (with false).
     */
    String getNextDayHeaderText() {
        String header = activity.getString(R.string.journey_list_next_day_header);
        String currentDay;
        String nextDay;
        Calendar cal = Calendar.getInstance();
        // A new Calendar is copied from the session date, so adding a day below leaves the
        // session's searched date unchanged.
        cal.setTime(searchedDate().getTime());
        currentDay = DateUtils.getDayFullNameTurkish(cal.getTime());
        currentDay = BusinessUtils.getProperDayName(currentDay, true, activity);
        cal.add(Calendar.DATE, 1);
        nextDay = DateUtils.getDayFullNameTurkish(cal.getTime());
        nextDay = BusinessUtils.getProperDayName(nextDay, false, activity);

        return String.format(header, currentDay, nextDay);
    }

    //LISTENERS
    void seatClickAction(SeatModel clickedSeat, boolean isSelectable, CytavexTextView clickedSeatView) {

        if(isSelectable) {
            if(isClickedSeatAvailable(clickedSeat)) {
                // The order matters: place the tooltip above the seat, make it visible, then
                // scroll the seats if it falls off screen, and only then arm the gender choice for
                // this seat.
                setTooltipLocationRelativeToClickedSeat(clickedSeatView);
                seatSelectionTooltip.setVisibility(View.VISIBLE);
                updateTooltipLocationIfNecessary();
                seatSelectionTooltip.setGenderSelectionListener(this::genderSelectionAction);
                seatSelectionTooltip.setClickedCell(clickedSeat);
            } else {
                activity.showAlertWithMessage(
                        activity.getString(R.string.journey_list_seat_already_taken_error_message),
                        MessageType.WARNING,
                        AlertType.CLIENT,
                        activity.getString(R.string.journey_list_seat_already_taken_error_title));
                seatSelectionTooltip.setVisibility(View.GONE);
            }
        } else {
            seatSelectionTooltip.setVisibility(View.GONE);
        }

    }

    /**
     * Window coordinates of the seat minus those of the item view give its position inside the
     * item view, the tooltip's parent.
     */
    void setTooltipLocationRelativeToClickedSeat(CytavexTextView view) {
        int[] viewLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        int[] parentLoc = new int[2];
        itemView.getLocationInWindow(parentLoc);

        float clickedViewRelativeLocX = viewLoc[0] - parentLoc[0];
        float clickedViewRelativeLocY = viewLoc[1] - parentLoc[1];

        // The tooltip is centered over the seat with its bottom at the seat's top; a seat at (100,
        // 300) of width 40 under a 120 by 80 tooltip gives x = 100 + 20 - 60 = 60 and y = 220.
        float tooltipX = clickedViewRelativeLocX + (view.getWidth()/2) - ((seatSelectionTooltip.getMeasuredWidth())/2);
        float tooltipY = clickedViewRelativeLocY - (seatSelectionTooltip.getMeasuredHeight());

        seatSelectionTooltip.setX(tooltipX);
        seatSelectionTooltip.setY(tooltipY);

    }

    /**
     * Moving the tooltip by minus dX keeps it over its seat while the seat list scrolls; a hidden
     * tooltip is left alone.
     */
    void seatDraggingAction(int dX) {
        if(seatSelectionTooltip.getVisibility() == View.VISIBLE) {
            seatSelectionTooltip.setX(seatSelectionTooltip.getX()-dX);
        }
    }

    void seatListTouchAction() {
        seatSelectionTooltip.setVisibility(View.GONE);
    }

    /**
     * The chosen gender is handed to the seat layout to apply to the tapped seat, then the tooltip
     * closes.
     */
    void genderSelectionAction(boolean male) {
        selectSeatExpandableLayout.notifyApplySelection(male);
        seatSelectionTooltip.setVisibility(View.GONE);
    }

    void destinationClickAction() {
        openDetailInfoBottomSheet(false);
    }

    void detailInfoClickAction() {
        openDetailInfoBottomSheet(true);
    }

    /**
     * Stops are copied from the journey route as name and time pairs, serialized to a string for
     * the bundle; the flag is true for info taps and false for destination taps.
     */
    void openDetailInfoBottomSheet(boolean isInfoClicked) {
        SeatSelectionDetailInfoBottomSheetFragment bottomSheetFragment = new SeatSelectionDetailInfoBottomSheetFragment();
        Bundle bundle = new Bundle();
        List<JourneyStop> stopList = new ArrayList<>();
        for(Route route: busJourney.route) {
            JourneyStop stop = new JourneyStop();
            stop.name = route.name;
            stop.time = route.time;
            stopList.add(stop);
        }
        bundle.putString(SeatSelectionConstant.BUNDLE_KEY_BUS_STOPS, activity.serialize(stopList.toArray(new JourneyStop[0])));
        bundle.putBoolean(SeatSelectionConstant.BUNDLE_KEY_IS_BUS_FEATURES, isInfoClicked);
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(activity.getSupportFragmentManager(), bottomSheetFragment.getTag());
    }

    /**
     * getInvisibleX returning -1 means no scroll; otherwise the seats scroll by that amount plus a
     * 4dp margin in the same direction, so -30 becomes -38 at 2 pixels per dp.
     */
    void updateTooltipLocationIfNecessary() {
        int margin = DisplayUtils.dipToPx(activity, 4.0F);
        int deltaX = ViewUtils.getInvisibleX(seatSelectionTooltip);
        if(deltaX != -1) {
            if(deltaX < 0) {
                deltaX -= margin;
            } else {
                deltaX += margin;
            }
            selectSeatExpandableLayout.scrollXSeatsRecyclerView(deltaX);
        }
    }

    /**
     * Same case-insensitive check as the free-seat count in bindData, so a seat counted as free is
     * also tappable.
     */
    boolean isClickedSeatAvailable(SeatModel clickedSeat) {
        return clickedSeat.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_F.toLowerCase()) ||
                clickedSeat.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE_M.toLowerCase()) ||
                clickedSeat.type.toLowerCase().equals(SeatSelectionConstant.SEAT_TYPE_AVAILABLE.toLowerCase());
    }
}
