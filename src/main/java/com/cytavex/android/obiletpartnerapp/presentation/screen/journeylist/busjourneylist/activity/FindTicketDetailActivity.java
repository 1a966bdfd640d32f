/*
 * Looks up a ticket by PNR plus name-or-phone, shows its journey and passengers, and lets the user
 * cancel tickets or reservations or pay for a reservation by card. onClickFind sends
 * "tickets.find", and its answer fills the views and stores the first transaction, its passengers
 * and several session fields. It then sends "tickets.bypnr", whose answer sets isReservation,
 * decides which buttons stay visible and fills the passenger list. The cancel and purchase
 * handlers read ticketFindResponse, passengers, isReservation and adapter, so they depend on a
 * find having completed. Every request goes through viewModel as a CytavexRequestModel holding a
 * method name, session.sessionID and a payload.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.request.CancelReservationRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.CancelTicketRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketFindRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketFindResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.FindTicketListAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FindTicketDetailActivity extends CytavexActivity {

    /**
     * A non-reservation ticket keeps its cancel controls only when the bypnr answer's satanSube
     * equals this value.
     */
    public static String ALLOWING_CANCEL_BRANCH_OFFICE = "INT ATLAS";


    @Inject
    HomeViewModelFactory viewModelFactory;

    @BindView(R.id.item_find_ticket_pnr)
    CytavexInputLayout itemFindTicketPnr;

    @BindView(R.id.item_find_ticket_phone)
    CytavexInputLayout itemFindTicketPhone;

    @BindView(R.id.layout_find_ticket)
    CytavexTextView layoutFindTicket;

    @BindView(R.id.pnr_layer_container)
    LinearLayout pnrLayerContainer;

    @BindView(R.id.item_journey_ticket_origin)
    CytavexTextView itemJourneyTicketOrigin;

    @BindView(R.id.item_journey_ticket_destination)
    CytavexTextView itemJourneyTicketDestination;

    @BindView(R.id.item_journey_ticket_pnr_textview)
    CytavexTextView itemJourneyTicketPnrTextview;

    @BindView(R.id.item_amount_textview)
    CytavexTextView itemAmountTextview;

    @BindView(R.id.item_amount_date)
    CytavexTextView itemAmountDate;

    @BindView(R.id.item_amount_time)
    CytavexTextView itemAmountTime;

    @BindView(R.id.layout_cancel_all_tickets)
    CytavexTextView layoutCancelAllTickets;

    @BindView(R.id.ticket_detail_container)
    LinearLayout ticketDetailContainer;

    @BindView(R.id.passenger_info_recyclerview)
    CytavexRecyclerView passengerInfoRecyclerview;

    @BindView(R.id.recycler_container)
    LinearLayout recyclerContainer;

    @BindView(R.id.infoContainer)
    RelativeLayout infoContainer;

    @BindView(R.id.layout_buy_ticket_from_reservation)
    CytavexTextView layoutBuyTicketFromReservation;

    /**
     * Created in onCreate from viewModelFactory; every request and result stream in this screen
     * goes through it.
     */
    public HomeViewModel viewModel;
    FindTicketListAdapter adapter;
    /**
     * The first transaction of the latest find, read by the purchase path and by the bypnr answer
     * handler.
     */
    TicketFindResponse ticketFindResponse;

    /**
     * Replaced by each find with the ticket's own passenger list, the same reference that is
     * stored in session.busPassengers.
     */
    List<Passenger> passengers = new ArrayList<>();

    /**
     * Set only by the bypnr answer and false until then, so a cancel tap before that answer takes
     * the ticket-cancel route.
     */
    boolean isReservation;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_ticket_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);

    }

    /**
     * A reservation with a logged-in user is cancelled as a whole, a reservation without login
     * only gets a warning alert, and anything else is cancelled passenger by passenger.
     */
    @OnClick(R.id.layout_cancel_all_tickets)
    void onClickCancel() {

        if (isReservation) {

            if (session.isLogin) {

                cancelReservation(passengers);

            } else {
                showAlertWithMessage(getString(R.string.item_reservation_dialog_cancel_text), MessageType.WARNING, AlertType.CLIENT, getString(R.string.alert_message_type_2));
            }

        } else {
            cancelTicketRequest(passengers);
        }

    }

    /**
     * The dialog returns the card under HomeConstant.BANK_INFO_FOR_RES_TICKETS and it is cast to
     * BankCard. The purchase always uses the most recently found ticket.
     */
    @OnClick(R.id.layout_buy_ticket_from_reservation)
    void onClickPurchase(){

        openResTicketBuyFragment(map -> {

            BankCard bankCard = map.get(HomeConstant.BANK_INFO_FOR_RES_TICKETS);
            purchaseOrReservation(ticketFindResponse,bankCard);

        });

    }

    /**
     * Builds a card purchase for one journey covering all passengers of the found ticket. Needs at
     * least one passenger; fetched stays empty when no search set session.selectedFromWhereBusStation.
     */
    void purchaseOrReservation(TicketFindResponse responseModel, BankCard bankCard) {

        TicketPurchaseRequest ticketPurchaseRequest = new TicketPurchaseRequest();
        TicketsModel ticketsModel = new TicketsModel();


        ticketPurchaseRequest.type = "purchase-cc";
        ticketPurchaseRequest.totalPrice = responseModel.price;
        ticketPurchaseRequest.bankCard = bankCard;

        session.phone = passengers.get(0).phone;

        if (session.isLogin) {

            // memberid is sent only for logged-in users; otherwise it stays at whatever
            // TicketPurchaseRequest sets by default.
            ticketPurchaseRequest.memberid = String.valueOf(session.user.id);

        }

        // The request carries exactly one journey, built from the found ticket's journey id and
        // the whole passenger list.
        ticketsModel.fetched = session.selectedFromWhereBusStation == null ? null : session.selectedFromWhereBusStation.updated;
        ticketsModel.passengers = passengers;
        ticketsModel.id = responseModel.journey.id;


        List<TicketsModel> ticketsModels = new ArrayList<>();

        ticketsModels.add(ticketsModel);

        ticketPurchaseRequest.journeys = ticketsModels;

        // The two branches differ only in the method name: logged-in users send
        // "members.purchase.new" and others send "tickets.new". Both keep the first journey of the
        // answer in session.responseJourney.
        if (session.isLogin) {
            CytavexRequestModel<TicketPurchaseRequest> cytavexRequestModel = new CytavexRequestModel<>("members.purchase.new", session.sessionID, ticketPurchaseRequest);
            viewModel.ticketPurchase(cytavexRequestModel);

            viewModel.getTicketModel().observe(this, ticketsResponse -> {
                session.responseJourney = ticketsResponse.journeys.get(0);
            });

        } else {
            CytavexRequestModel<TicketPurchaseRequest> cytavexRequestModel = new CytavexRequestModel<>("tickets.new", session.sessionID, ticketPurchaseRequest);
            viewModel.ticketPurchase(cytavexRequestModel);

            viewModel.getTicketModel().observe(this, ticketsResponse -> {
                session.responseJourney = ticketsResponse.journeys.get(0);
            });

        }
    }

    @OnClick(R.id.layout_find_ticket)
    void onClickFind() {

        DisplayUtils.toggleKeyboard(this);

        TicketFindRequest ticketFindRequest = new TicketFindRequest();

        // The PNR and the name-or-phone text are read as typed, and both go into the find request.
        ticketFindRequest.pnr = itemFindTicketPnr.getInputString();
        ticketFindRequest.fullnameORphone = itemFindTicketPhone.getInputString();

        CytavexRequestModel<TicketFindRequest> cytavexRequestModel = new CytavexRequestModel<>("tickets.find", session.sessionID, ticketFindRequest);
        viewModel.ticketFind(cytavexRequestModel);

        // An earlier tap's observers are removed first, so each answer is handled once.
        viewModel.getTickets().removeObservers(this);
        viewModel.getTickets().observe(this, responseModel -> {

            infoContainer.setVisibility(View.VISIBLE);

            // Only the first transaction is used; ticket and ticketFindResponse refer to the same
            // object.
            TicketFindResponse ticket = responseModel.transactions.get(0);
            ticketFindResponse = responseModel.transactions.get(0);

            itemJourneyTicketOrigin.setText(ticket.journey.from);
            itemJourneyTicketDestination.setText(ticket.journey.to);
            itemJourneyTicketPnrTextview.setText(String.valueOf(ticket.pnr));
            itemAmountTextview.setText(ticket.price);
            // Reformats the journey stamp from year-month-dayThour:minute:second into
            // day.month.year here and into hour:minute on the next line.
            itemAmountDate.setText(DateUtils.stringToString(ticket.journey.date, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            itemAmountTime.setText(DateUtils.stringToString(ticket.journey.date, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));

            session.ticketResponse = responseModel;

            // A new adapter for every find, so rows from an earlier search are dropped.
            adapter = new FindTicketListAdapter(this);
            passengerInfoRecyclerview.setAdapter(adapter);
            passengerInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));

            // The passengers field, the session and the ticket now share one list, so the
            // showCancelBtn flags set below are seen by the cancel paths and by the rows built
            // later.
            passengers = ticket.passengers;

            session.busPassengers = passengers;

            // Each find shows cancel-all again; the rules below and the bypnr result can only hide
            // cancel controls further.
            layoutCancelAllTickets.setVisibility(View.VISIBLE);
            // If the ticket does not allow cancelling, cancel-all and every row's cancel button
            // are hidden.
            if (!ticket.allowcancel) {
                layoutCancelAllTickets.setVisibility(View.GONE);
                for (int i = 0; i < ticket.passengers.size(); i++) {
                    ticket.passengers.get(i).showCancelBtn = false;
                }

            }

            // The follow-up request carries only the PNR, which is read again from the input.
            TicketFindRequest pnrTicketModel = new TicketFindRequest();
            pnrTicketModel.pnr =  itemFindTicketPnr.getInputString();

            CytavexRequestModel<TicketFindRequest> cytavexRequestPnrModel = new CytavexRequestModel<>("tickets.bypnr", session.sessionID, pnrTicketModel);
            viewModel.ticketByPnr(cytavexRequestPnrModel);
            viewModel.getTicketsByPnr().removeObservers(this);
            viewModel.getTicketsByPnr().observe(this, pnrResponse -> {

                // Only the first bypnr entry is consulted. A "REZ" status marks the ticket as a
                // reservation.
                isReservation = pnrResponse.get(0).durum.equals("REZ");

                // For a reservation with a logged-in user, the buy button is shown and the cancel
                // controls keep their earlier state. In every other case the buy button is hidden,
                // and the cancel controls are also hidden unless satanSube matches the allowed
                // branch.
                if (isReservation && session.isLogin) {

                    layoutBuyTicketFromReservation.setVisibility(View.VISIBLE);

                } else {

                    layoutBuyTicketFromReservation.setVisibility(View.GONE);

                    if (!pnrResponse.get(0).satanSube.equals(ALLOWING_CANCEL_BRANCH_OFFICE)) {
                        layoutCancelAllTickets.setVisibility(View.GONE);
                        for (int i = 0; i < ticketFindResponse.passengers.size(); i++) {
                            ticketFindResponse.passengers.get(i).showCancelBtn = false;
                        }
                    }

                }

                // An "İAD" status flags every passenger with cancelledText, whatever the checks
                // above decided.
                if (pnrResponse.get(0).durum.equals("İAD")) {

                    for (int i = 0; i < ticketFindResponse.passengers.size(); i++) {

                        ticketFindResponse.passengers.get(i).cancelledText = true;

                    }

                }

                // The rows are built only after all flags are set, so each PassengerModel reflects
                // the final showCancelBtn and cancelledText values.
                List<PassengerModel> items =
                        ArrayUtils.map(ticketFindResponse.passengers, PassengerModel::new);

                adapter.setItems(items);

            });

            // Registered as soon as the find answer arrives, before the bypnr answer fills the
            // rows, so row cancel taps go to cancelTicketRequest.
            adapter.setFindTicketCancelListener(FindTicketDetailActivity.this::cancelTicketRequest);

        });
    }

    /**
     * Reads session.user, which onClickCancel only reaches when session.isLogin is true.
     */
    void cancelReservation(List<Passenger> passengers) {

        CancelReservationRequest cancelReservationRequest = new CancelReservationRequest();

        cancelReservationRequest.memberid = String.valueOf(session.user.id);

        List<Passenger> passengerList = new ArrayList<>();

        // Copies only the passenger ids into fresh Passenger objects, so no other passenger field
        // goes into the cancel request.
        for (Passenger passenger : passengers) {

            Passenger sendPassenger = new Passenger();
            sendPassenger.id = passenger.id;
            passengerList.add(sendPassenger);
        }

        cancelReservationRequest.passengers = passengerList;

        CytavexRequestModel<CancelReservationRequest> cytavexRequestModel = new CytavexRequestModel<>("members.reservation.cancel", session.sessionID, cancelReservationRequest);
        viewModel.cancelReservation(cytavexRequestModel);
        // On success this hides both action buttons, clears the cancel button of the first
        // passengers.size() adapter rows, redraws the list and shows a success alert.
        viewModel.getCancelReservation().observe(this, reservationCancelResponseModel -> {

            layoutBuyTicketFromReservation.setVisibility(View.GONE);
            layoutCancelAllTickets.setVisibility(View.GONE);

            for (int i = 0; i < passengers.size(); i++) {

                PassengerModel passengerModel = adapter.getItem(i);
                passengerModel.passenger.showCancelBtn = false;

            }

            adapter.notifyDataSetChanged();

            showAlertWithMessage(getString(R.string.item_reservation_cancel_success), MessageType.WARNING, AlertType.CLIENT, getString(R.string.item_success));

        });
    }


    /**
     * Sends one "tickets.cancel" request per passenger and uses the list index as the adapter
     * position. This matches the rows because they are mapped from the same passengers in the same
     * order. Cancel-all is hidden at once, without waiting for any answer.
     */
    void cancelTicketRequest(List<Passenger> passengers) {

        for (int i = 0; i < passengers.size(); i++) {

            cancelTicketRequest(passengers.get(i), i);

        }

        layoutCancelAllTickets.setVisibility(View.GONE);
    }

    /**
     * Sends the passenger id as text together with the passenger's price as seatPrice. When the
     * answer arrives, the cancel button of the row at position is hidden.
     */
    void cancelTicketRequest(Passenger passenger, int position) {

        CancelTicketRequest cancelTicketRequest = new CancelTicketRequest();

        cancelTicketRequest.passengerId = String.valueOf(passenger.id);
        cancelTicketRequest.seatPrice = passenger.price;

        CytavexRequestModel<CancelTicketRequest> requestModel = new CytavexRequestModel<>("tickets.cancel", session.sessionID, cancelTicketRequest);

        viewModel.cancelTicket(requestModel);
        viewModel.getCancelTicket().observe(this, jsonObjectResponseModel -> {

            PassengerModel passengerModel = adapter.getItem(position);
            passengerModel.passenger.showCancelBtn = false;
            adapter.notifyDataSetChanged();

        });

    }

    /**
     * Shows BuyTicketFromResDialogFragment full screen. The given listener receives the dialog's
     * result map, from which onClickPurchase reads the bank card.
     */
    void openResTicketBuyFragment(DialogFragmentResultDataListener dialogFragmentResultDataListener){

        BuyTicketFromResDialogFragment buyTicketFromResDialogFragment = new BuyTicketFromResDialogFragment();
        buyTicketFromResDialogFragment.setResultDataListener(dialogFragmentResultDataListener);
        buyTicketFromResDialogFragment.setFullScreen(true);
        buyTicketFromResDialogFragment.show(getSupportFragmentManager(), buyTicketFromResDialogFragment.getTag());
    }

}
