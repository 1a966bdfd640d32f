/*
 * Shows the result of a bus ticket payment or reservation. It looks up each booked leg by PNR and
 * phone through HomeViewModel, fills the journey cards from the first transaction in each reply,
 * and lists the passengers stored in session. The outbound leg is always shown. The return card
 * and its list appear only when session.isTwoWay is true; otherwise a return-ticket button
 * appears. When session.isReservation is true, a purchase button opens a card dialog, and
 * purchaseOrReservation then buys the outbound leg and, after its reply, the return leg. Data
 * moves between steps through the shared session object and LiveData observers.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketFindRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketFindResponse;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.activity.HomeActivity;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusPaymentResultAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.BuyTicketFromResDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BusPaymentResultActivity extends CytavexActivity {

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

    @BindView(R.id.ticket_detail_container)
    LinearLayout ticketDetailContainer;

    @BindView(R.id.passenger_info_recyclerview)
    CytavexRecyclerView passengerInfoRecyclerview;

    @BindView(R.id.item_return_journey_ticket_origin)
    CytavexTextView itemReturnJourneyTicketOrigin;

    @BindView(R.id.item_return_journey_ticket_destination)
    CytavexTextView itemReturnJourneyTicketDestination;

    @BindView(R.id.item_return_journey_ticket_pnr_textview)
    CytavexTextView itemReturnJourneyTicketPnrTextview;

    @BindView(R.id.item_return_amount_textview)
    CytavexTextView itemReturnAmountTextview;

    @BindView(R.id.item_return_amount_date)
    CytavexTextView itemReturnAmountDate;

    @BindView(R.id.item_return_amount_time)
    CytavexTextView itemReturnAmountTime;

    @BindView(R.id.ticket_return_detail_container)
    LinearLayout ticketReturnDetailContainer;

    @BindView(R.id.passenger_return_info_recyclerview)
    CytavexRecyclerView passengerReturnInfoRecyclerview;

    @BindView(R.id.layout_passenger_return_ticket)
    CytavexTextView layoutPassengerReturnTicket;

    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;

    @BindView(R.id.recycler_container)
    LinearLayout recyclerContainer;

    @BindView(R.id.recycler_return_container)
    LinearLayout recyclerReturnContainer;

    /**
     * Lists the outbound leg's passengers from session.busPassengers.
     */
    BusPaymentResultAdapter adapter;

    /**
     * Created only for two-way trips; it stays null otherwise.
     */
    BusPaymentResultAdapter returnAdapter;

    @Inject
    HomeViewModelFactory viewModelFactory;

    /**
     * Obtained through the injected factory in onCreate, so it is scoped to this activity. Both
     * ticket lookups and the purchase go through it.
     */
    public HomeViewModel viewModel;

    /**
     * Stays null until the outbound lookup reply arrives. purchaseOrReservation reads its price
     * and journey id.
     */
    TicketFindResponse ticketFindResponse;

    /**
     * Set only on two-way trips, once the return lookup replies. purchaseOrReservation also
     * compares against it to know when the chain of legs is done.
     */
    TicketFindResponse returnTicketFindResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);
        // Requires session.responseJourney to be set before this screen opens, since its pnr is
        // read here.
        TicketFindRequest ticketFindRequest = new TicketFindRequest();
        ticketFindRequest.pnr = String.valueOf(session.responseJourney.pnr);
        ticketFindRequest.fullnameORphone = session.phone;
        adapter = new BusPaymentResultAdapter(this);
        passengerInfoRecyclerview.setAdapter(adapter);
        passengerInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The passenger list is filled from session right away, before any network reply arrives.
        List<PassengerModel> passengerModels = ArrayUtils.map(session.busPassengers, PassengerModel::new);
        adapter.setItems(passengerModels);
        viewModel.ticketFind(
                new CytavexRequestModel<>(
                        "tickets.find",
                        session.sessionID,
                        ticketFindRequest
                )
        );

        // Only the first transaction of the reply is shown, and an empty transactions list throws.
        // The whole reply is also kept in session.ticketResponse. The date strings are parsed with
        // the pattern yyyy-MM-dd'T'HH:mm:ss and shown twice, once as dd.MM.yyyy and once as HH:mm,
        // so a time of 14:30:00 shows as 14:30.
        viewModel.getTickets().observe(this, responseModel -> {
            this.ticketFindResponse = responseModel.transactions.get(0);
            session.ticketResponse = responseModel;
            itemJourneyTicketOrigin.setText(this.ticketFindResponse.journey.from);
            itemJourneyTicketDestination.setText(this.ticketFindResponse.journey.to);
            itemJourneyTicketPnrTextview.setText(String.valueOf(this.ticketFindResponse.pnr));
            itemAmountTextview.setText(this.ticketFindResponse.price);
            itemAmountDate.setText(DateUtils.stringToString(this.ticketFindResponse.journey.date, "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
            itemAmountTime.setText(DateUtils.stringToString(this.ticketFindResponse.journey.date, "yyyy-MM-dd'T'HH:mm:ss", "HH:mm"));
        });

        if (session.isTwoWay) {
            recyclerReturnContainer.setVisibility(View.VISIBLE);
            ticketReturnDetailContainer.setVisibility(View.VISIBLE);
            // On a two-way trip the return leg is already booked, so the button that starts a
            // return booking is hidden.
            layoutPassengerReturnTicket.setVisibility(View.GONE);
            TicketFindRequest returnTicketFindRequest = new TicketFindRequest();
            returnTicketFindRequest.pnr = String.valueOf(session.responseReturnJourney.pnr);
            returnTicketFindRequest.fullnameORphone = session.phone;
            returnAdapter = new BusPaymentResultAdapter(this);
            passengerReturnInfoRecyclerview.setAdapter(returnAdapter);
            passengerReturnInfoRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            List<PassengerModel> returnPassengerModels = ArrayUtils.map(
                    session.busReturnPassengers,
                    PassengerModel::new
            );
            returnAdapter.setItems(returnPassengerModels);
            // The return lookup uses its own view-model method and LiveData, so its reply does not
            // overwrite the outbound one.
            viewModel.returnTicketFind(
                    new CytavexRequestModel<>(
                            "tickets.find",
                            session.sessionID,
                            returnTicketFindRequest
                    )
            );
            viewModel.getReturnTickets().observe(this, returnResponseModel -> {
                // Unlike the outbound reply, the return reply is not copied into session.
                this.returnTicketFindResponse = returnResponseModel.transactions.get(0);
                itemReturnJourneyTicketOrigin.setText(this.returnTicketFindResponse.journey.from);
                itemReturnJourneyTicketDestination.setText(this.returnTicketFindResponse.journey.to);
                itemReturnJourneyTicketPnrTextview.setText(String.valueOf(this.returnTicketFindResponse.pnr));
                itemReturnAmountTextview.setText(this.returnTicketFindResponse.price);
                itemReturnAmountDate.setText(
                        DateUtils.stringToString(
                                this.returnTicketFindResponse.journey.date,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd.MM.yyyy"
                        )
                );
                itemReturnAmountTime.setText(
                        DateUtils.stringToString(
                                this.returnTicketFindResponse.journey.date,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "HH:mm"
                        )
                );
            });
        } else {
            // On a one-way trip the return card and list stay hidden, and the button for booking a
            // return ticket appears instead.
            layoutPassengerReturnTicket.setVisibility(View.VISIBLE);
            recyclerReturnContainer.setVisibility(View.GONE);
            ticketReturnDetailContainer.setVisibility(View.GONE);
        }

        // The purchase button is offered only when the booking is a reservation.
        if (session.isReservation){
            layoutPassengerPurchase.setVisibility(View.VISIBLE);
        } else {
            layoutPassengerPurchase.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_passenger_return_ticket)
    void onReturnClick() {
        // The flag is set on the shared session before HomeActivity starts. finish removes this
        // screen, so pressing back does not lead to it.
        session.isReturn = true;
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The dialog's result map must hold a BankCard under HomeConstant.BANK_INFO_FOR_RES_TICKETS. Any
     * other type stored there fails the cast.
     */
    @OnClick(R.id.layout_passenger_purchase)
    void onClickPurchase() {
        // Runs once the dialog delivers its result. The purchase always starts with the outbound
        // lookup reply and the outbound passengers.
        openResTicketBuyFragment(map -> {
            BankCard bankCard = map.get(HomeConstant.BANK_INFO_FOR_RES_TICKETS);
            purchaseOrReservation(ticketFindResponse, bankCard, session.busPassengers);
        });
    }

    /**
     * Sends a card purchase for one leg and, on a two-way trip, chains to the return leg. The
     * first call passes the outbound reply. Its observer then calls this method again with
     * returnTicketFindResponse and session.busReturnPassengers. On that second call the two
     * responses are the same object, so the != check fails and no third call is made.
     */
    void purchaseOrReservation(TicketFindResponse ticketFindResponse, BankCard bankCard, List<Passenger> busPassengers) {
        showIndicator();
        // Both legs use getTicketModel(); an earlier leg's observer is dropped so it fires once.
        viewModel.getTicketModel().removeObservers(this);
        TicketPurchaseRequest ticketPurchaseRequest = new TicketPurchaseRequest();
        TicketsModel ticketsModel = new TicketsModel();
        ticketPurchaseRequest.type = "purchase-cc";
        ticketPurchaseRequest.totalPrice = ticketFindResponse.price;
        ticketPurchaseRequest.bankCard = bankCard;
        // The first passenger's phone replaces session.phone, so busPassengers must hold at least
        // one passenger.
        session.phone = busPassengers.get(0).phone;
        if (session.isLogin) {
            // A member id is attached only for logged-in users.
            ticketPurchaseRequest.memberid = String.valueOf(session.user.id);
        }
        // The fetched value is copied from the selected departure station's updated field, even on
        // the return leg.
        ticketsModel.fetched = session.selectedFromWhereBusStation.updated;
        ticketsModel.passengers = busPassengers;
        ticketsModel.id = ticketFindResponse.journey.id;
        List<TicketsModel> ticketsModelList = new ArrayList<>();
        ticketsModelList.add(ticketsModel);
        // Each request carries exactly one journey; a two-way trip sends two separate requests.
        ticketPurchaseRequest.journeys = ticketsModelList;
        // Logged-in users buy through "members.purchase.new" and guests through "tickets.new". The
        // two observers that follow are identical.
        if (session.isLogin) {
            viewModel.ticketPurchase(new CytavexRequestModel<>("members.purchase.new", session.sessionID, ticketPurchaseRequest));
            viewModel.getTicketModel().observe(this, ticketModel -> {
                hideIndicator();
                // Each leg's reply overwrites session.responseJourney, so after a two-way chain it
                // holds the return leg's journey.
                session.responseJourney = ticketModel.journeys.get(0);
                if (session.isTwoWay && ticketFindResponse != returnTicketFindResponse) {
                    purchaseOrReservation(returnTicketFindResponse, bankCard, session.busReturnPassengers);
                }
            });
        } else {
            viewModel.ticketPurchase(new CytavexRequestModel<>("tickets.new", session.sessionID, ticketPurchaseRequest));
            viewModel.getTicketModel().observe(this, ticketModel -> {
                hideIndicator();
                session.responseJourney = ticketModel.journeys.get(0);
                if (session.isTwoWay && ticketFindResponse != returnTicketFindResponse) {
                    purchaseOrReservation(returnTicketFindResponse, bankCard, session.busReturnPassengers);
                }
            });
        }
    }

    /**
     * Shows the card dialog full screen and hands it the listener that receives the entered card.
     */
    void openResTicketBuyFragment(DialogFragmentResultDataListener dialogFragmentResultDataListener) {
        BuyTicketFromResDialogFragment buyTicketFromResDialogFragment = new BuyTicketFromResDialogFragment();
        buyTicketFromResDialogFragment.setResultDataListener(dialogFragmentResultDataListener);
        buyTicketFromResDialogFragment.setFullScreen(true);
        buyTicketFromResDialogFragment.show(getSupportFragmentManager(), buyTicketFromResDialogFragment.getTag());

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_payment_result;
    }
}
