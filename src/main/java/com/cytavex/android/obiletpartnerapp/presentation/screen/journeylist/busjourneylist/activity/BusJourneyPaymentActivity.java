/*
 * Shows the checkout screen for a chosen bus trip: it reads passengers, route, seats and prices
 * from the shared session, lists passengers in one or two recycler views, and collects card and
 * contact input. A purchase or reservation tap runs purchaseOrReservation, which validates the
 * fields, builds a TicketPurchaseRequest for the outbound journey and sends it through
 * HomeViewModel. When that response arrives on a two-way trip, purchaseOrReservationReturn sends a
 * second request for the return journey, and only the last response opens BusPaymentResultActivity
 * and finishes this screen. No request is sent until the terms checkbox is ticked, and the
 * clickable terms text opens contract dialogs that tick it when they return a result.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.User;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketsModel;
import com.cytavex.android.obiletpartnerapp.data.model.response.Route;
import com.cytavex.android.obiletpartnerapp.presentation.activity.CytavexActivity;
import com.cytavex.android.obiletpartnerapp.presentation.common.DialogFragmentResultDataListener;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.constant.AlertType;
import com.cytavex.android.obiletpartnerapp.presentation.constant.MessageType;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModel;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel.HomeViewModelFactory;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.adapter.BusJourneyPassengerAdapter;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.CytavexWebviewFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog.SelectCitizenDailogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.viewmodel.PassengerModel;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexCheckBox;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexRecyclerView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.ArrayUtils;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.LocaleUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardExpDateValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.EmailValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidationConstant;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BusJourneyPaymentActivity extends CytavexActivity {

    /**
     * Must be injected before onCreate reaches ViewModelProviders, which uses it to build the view
     * model.
     */
    @Inject
    HomeViewModelFactory viewModelFactory;
    /**
     * Activity-scoped view model; the outbound and return requests and the LiveData carrying their
     * responses all go through this one instance.
     */
    public HomeViewModel viewModel;

    @BindView(R.id.layout_passenger_info_container)
    RelativeLayout layoutPassengerInfoContainer;
    @BindView(R.id.layout_ticket_info_container)
    LinearLayout layoutTicketInfoContainer;
    @BindView(R.id.layout_contact_container)
    RelativeLayout layoutContactContainer;
    @BindView(R.id.layout_payment_info_container)
    RelativeLayout layoutPaymentInfoContainer;
    @BindView(R.id.item_journey_total)
    CytavexTextView itemJourneyTotal;
    @BindView(R.id.item_journey_total_amount)
    CytavexTextView itemJourneyTotalAmount;
    @BindView(R.id.item_journey_time)
    CytavexTextView itemJourneyTime;
    @BindView(R.id.item_destination_textView)
    CytavexTextView itemDestinationTextView;
    @BindView(R.id.item_destination_seat_number)
    CytavexTextView itemDestinationSeatNumber;
    @BindView(R.id.item_journey_ticket_amount)
    CytavexTextView itemJourneyTicketAmount;
    @BindView(R.id.item_passgenger_recyclerview)
    CytavexRecyclerView itemPassgengerRecyclerview;

    @BindView(R.id.item_return_textView)
    CytavexTextView itemReturnTextView;

    @BindView(R.id.item_return_seat_number)
    CytavexTextView itemReturnSeatNumber;



    @BindView(R.id.layout_return_ticket_info_container)
    LinearLayout layoutReturnTicketInfoContainer;
    @BindView(R.id.layout_return_passenger_info_container)
    RelativeLayout layoutReturnPassengerInfoContainer;
    @BindView(R.id.item_return_journey_total)
    CytavexTextView itemReturnJourneyTotal;
    @BindView(R.id.item_return_journey_total_amount)
    CytavexTextView itemReturnJourneyTotalAmount;
    @BindView(R.id.item_return_journey_time)
    CytavexTextView itemReturnJourneyTime;
    @BindView(R.id.item_return_journey_ticket_amount)
    CytavexTextView itemReturnJourneyTicketAmount;
    @BindView(R.id.item_return_passgenger_recyclerview)
    CytavexRecyclerView itemReturnPassgengerRecyclerview;

    @BindView(R.id.item_ticket_payment_card_number)
    CytavexInputLayout itemTicketPaymentCardNumber;
    @BindView(R.id.item_ticket_payment_card_exp_date)
    CytavexInputLayout itemTicketPaymentCardExpDate;
    @BindView(R.id.item_ticket_payment_card_cvc)
    CytavexInputLayout itemTicketPaymentCardCvc;
    @BindView(R.id.item_ticket_payment_card_holder)
    CytavexInputLayout itemTicketPaymentCardHolder;
    @BindView(R.id.item_ticket_contact_phone)
    CytavexInputLayout itemTicketContactPhone;
    @BindView(R.id.item_ticket_contact_email)
    CytavexInputLayout itemTicketContactEmail;
    @BindView(R.id.payment_info_checkbox)
    CytavexCheckBox paymentInfoCheckbox;
    @BindView(R.id.payment_info_checkbox_text)
    CytavexTextView paymentInfoCBText;


    @BindView(R.id.spacer)
    View spacer;


    @BindView(R.id.payment_option_container)
    RelativeLayout paymentOptionContainer;

    @BindView(R.id.payment_option_reservation)
    CytavexTextView paymentOptionReservation;
    @BindView(R.id.payment_option_credit_card)
    CytavexTextView paymentOptionCreditCard;
    @BindView(R.id.layout_reservation_button)
    CytavexTextView layoutReservationButton;
    @BindView(R.id.item_reservation_description)
    CytavexTextView itemReservationDescription;

    @BindView(R.id.layout_ticket_reservation)
    LinearLayout layoutTicketReservation;
    @BindView(R.id.layout_credit_card_container)
    LinearLayout layoutCreditCardContainer;
    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;

    @BindView(R.id.payment_option_title)
    CytavexTextView paymentOptionTitle;
    /**
     * Set by whichever terms link was tapped, just before openContractView reads it: true picks
     * contract entry 4 and false picks entry 5.
     */
    boolean isTerm = false;

    /**
     * adapter holds the outbound passengers whose objects go into the outbound request;
     * returnAdapter is only created when session.isTwoWay is true, which is also the only case in
     * which purchaseOrReservationReturn is called.
     */
    BusJourneyPassengerAdapter adapter, returnAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bus_journey_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the view model to this activity, so the same instance is
        // returned if the activity is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        attachViewModel(viewModel);


        adapter = new BusJourneyPassengerAdapter(this);
        itemPassgengerRecyclerview.setAdapter(adapter);
        itemPassgengerRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Each session passenger is wrapped in a PassengerModel; purchaseOrReservation later reads
        // the passenger back through each item's passenger field.
        List<PassengerModel> passengerModels = ArrayUtils.map(session.busPassengers, PassengerModel::new);
        adapter.setItems(passengerModels);




        // The dialog result is stored in session.selectedCountry, and the whole list is then
        // redrawn so the rows pick up the new selection.
        adapter.setCitizenSelectionListener(new BusJourneyPassengerAdapter.CitizenSelectionListener() {
            @Override
            public void onClick() {
                openSelectCitizenDialog(resultData -> {
                    session.selectedCountry = resultData.get(HomeConstant.SELECTED_CITIZEN);
                    adapter.notifyDataSetChanged();
                });
            }
        });
        initTermsAndConditionsText();
        initValidators();


        // The credit card option starts out styled as the selected one.
        setPaymentOptionCreditCardButtonColor();
        Date allowedDate = DateUtils.stringToDate(session.selectedBusJourney.reservation.allowedUntil,"yyyy-MM-dd'T'HH:mm:ss");

        // The option tabs appear only when the user is logged in, system parameters allow
        // reservations, and allowedUntil both parses and lies in the future; an unparsable date
        // gives null, which hides them along with the spacer.
        if(session.isLogin && session.params.data.sys.reservation && allowedDate != null && allowedDate.after(new Date())){
            paymentOptionReservation.setVisibility(View.VISIBLE);
            paymentOptionCreditCard.setVisibility(View.VISIBLE);
            spacer.setVisibility(View.VISIBLE);
        }else {
            paymentOptionReservation.setVisibility(View.GONE);
            paymentOptionCreditCard.setVisibility(View.GONE);
            spacer.setVisibility(View.GONE);
        }
        if(session.isTwoWay) {
            layoutReturnTicketInfoContainer.setVisibility(View.VISIBLE);
            layoutReturnPassengerInfoContainer.setVisibility(View.VISIBLE);
            returnAdapter = new BusJourneyPassengerAdapter(this);
            itemReturnPassgengerRecyclerview.setAdapter(returnAdapter);
            itemReturnPassgengerRecyclerview.setLayoutManager(new LinearLayoutManager(this));

            List<PassengerModel> returnPassengerModels = ArrayUtils.map(session.busReturnPassengers, PassengerModel::new);
            returnAdapter.setItems(returnPassengerModels);

            // Guards against a null or empty return list before get(0) is read; the outbound block
            // below has no guard and needs session.busPassengers to hold at least one entry.
            if (session.busReturnPassengers != null && !session.busReturnPassengers.isEmpty()) {
                itemReturnJourneyTotalAmount.setText(getTotalPricesOfSelectedSeats(session.busReturnPassengers));
                // The per-ticket amount is the first passenger's price; going through
                // String.valueOf lets price be any type whose text parses as a double, otherwise
                // parseDouble throws NumberFormatException.
                itemReturnJourneyTicketAmount.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(String.valueOf(session.busReturnPassengers.get(0).price))));
                // The return label lists the searched destination first, because the return leg
                // runs the other way.
                itemReturnTextView.setText(session.lastSearchedDestinationBusLocation + " - " + session.lastSearchedOriginBusLocation);
                // Takes the departure time from the route stop named after the searched
                // destination; if several stops match, the last one wins, and if none match, the
                // time label keeps its layout text.
                for (Route route : session.selectedReturnBusJourney.route) {
                    if (route.name.equals(session.lastSearchedDestinationBusLocation)) {
                        itemReturnJourneyTime.setText(DateUtils.getTimeStringFromDateForPayment(route.time));
                    }
                }

                // With one passenger the label also shows that seat number; with more, only the
                // count is shown, e.g. three passengers give "3" plus the word.
                if(session.busReturnPassengers.size()==1){
                    itemReturnSeatNumber.setText(session.busReturnPassengers.size()+" Yolcu "+"(Koltuk No:"+session.busReturnPassengers.get(0).seat+")");
                }else {
                    itemReturnSeatNumber.setText(session.busReturnPassengers.size() + " Yolcu");
                }
            }
        } else {
            layoutReturnTicketInfoContainer.setVisibility(View.GONE);
            layoutReturnPassengerInfoContainer.setVisibility(View.GONE);
        }
        itemJourneyTotalAmount.setText(getTotalPricesOfSelectedSeats(session.busPassengers));
        itemJourneyTicketAmount.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(String.valueOf(session.busPassengers.get(0).price))));
        itemDestinationTextView.setText(session.lastSearchedOriginBusLocation + " - " + session.lastSearchedDestinationBusLocation);
        // Same lookup as for the return leg, but the outbound trip departs from the searched
        // origin.
        for (Route route : session.selectedBusJourney.route) {
            if (route.name.equals(session.lastSearchedOriginBusLocation)) {
                itemJourneyTime.setText(DateUtils.getTimeStringFromDateForPayment(route.time));
            }
        }

        if(session.busPassengers.size()==1){
            itemDestinationSeatNumber.setText(session.busPassengers.size()+" Yolcu "+"(Koltuk No:"+session.busPassengers.get(0).seat+")");
        }else {
            itemDestinationSeatNumber.setText(session.busPassengers.size() + " Yolcu");
        }

        // On a two-way trip the grand total adds both legs; for example two outbound seats at 150
        // and two return seats at 150 give 600.
        Double totalPrice=totalPrice(session.busPassengers);
        if(session.isTwoWay){
            totalPrice = totalPrice + totalPrice(session.busReturnPassengers);
        }
        // Appends the formatted total to whatever text the purchase button already holds,
        // separated by " - ".
        layoutPassengerPurchase.setText(layoutPassengerPurchase.getText()+" - "+MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(totalPrice));
    }


    /**
     * Switches to reservation mode: hides the card form, shows the reservation panel, and fills
     * its description with validUntil reformatted as day, month name, weekday and time in the app
     * locale.
     */
    @OnClick(R.id.payment_option_reservation)
    void onClickReservation() {
        layoutCreditCardContainer.setVisibility(View.GONE);
        layoutTicketReservation.setVisibility(View.VISIBLE);
        Date date = DateUtils.stringToDate(session.selectedBusJourney.reservation.validUntil,"yyyy-MM-dd'T'HH:mm:ss");
        String stringDate = DateUtils.dateToString(date,"dd MMMM EEEE HH:mm", LocaleUtils.locale);
        itemReservationDescription.setText(String.format(getString(R.string.item_reservation_description_text),stringDate));
        setPaymentOptionReservationButtonColor();
    }
    /**
     * Restores card mode, restyling the tabs and swapping which panel is visible.
     */
    @OnClick(R.id.payment_option_credit_card)
    void onClickCreditCard() {
        setPaymentOptionCreditCardButtonColor();
        layoutCreditCardContainer.setVisibility(View.VISIBLE);
        layoutTicketReservation.setVisibility(View.GONE);
    }

    /**
     * The purchase and reservation buttons share one flow; the flag decides whether card fields
     * are validated and sent and which member method name is used.
     */
    @OnClick(R.id.layout_passenger_purchase)
    void onClickPurchase(){
        purchaseOrReservation(true);
    }
    @OnClick(R.id.layout_passenger_rezervation)
    void onClickReserve(){
        purchaseOrReservation(false);
    }

    /**
     * Sends the outbound leg and registers the observer that either chains the return leg or opens
     * the result screen, so on two-way trips the return request is sent only after the outbound
     * response.
     */
    void purchaseOrReservation(boolean isPayment) {
        // The terms checkbox gates both purchase and reservation; with it unticked an error alert
        // is shown and nothing is validated or sent.
        if (!paymentInfoCheckbox.isChecked()) {
            String message = "Lütfen Ön Bilgilendirme Formu ve Mesafeli Satış Sözleşmesini Onaylayın";
            showAlertWithMessage(message, MessageType.ERROR, AlertType.CLIENT);
        } else {
            // checkAllInputValid has already flagged and focused the first invalid field, so this
            // path just stops.
            if (!checkAllInputValid(isPayment)) {
                return;
            }
            showIndicator();
            TicketPurchaseRequest ticketPurchaseRequest = new TicketPurchaseRequest();
            TicketsModel ticketsModel = new TicketsModel();
            ticketPurchaseRequest.type = "purchase-cc";
            // Only the outbound passengers count here, and intValue drops the fraction, e.g.
            // prices 149.9 and 150 give "299".
            ticketPurchaseRequest.totalPrice = String.valueOf(totalPrice(session.busPassengers).intValue());
            // Card data is attached only for payment; a reservation request carries no bankCard.
            if(isPayment) {
                BankCard bankCard = new BankCard();
                bankCard.cardholder = itemTicketPaymentCardHolder.getInputString();
                bankCard.number = itemTicketPaymentCardNumber.getInputString();
                bankCard.expiry = itemTicketPaymentCardExpDate.getInputString();
                bankCard.securityCode = itemTicketPaymentCardCvc.getInputString();
                ticketPurchaseRequest.bankCard = bankCard;
            }
            List<Passenger> passengerList = new ArrayList<>();
            // Every passenger gets the single contact phone and email typed on this screen.
            for (int index = 0; index < adapter.getItems().size(); index++) {
                Passenger passenger = adapter.getItem(index).passenger;
                passenger.phone = itemTicketContactPhone.getInputString();
                passenger.email = itemTicketContactEmail.getInputString();
                passengerList.add(passenger);
            }
            // Needs at least one passenger in the adapter, since get(0) is read.
            session.phone = passengerList.get(0).phone;
            // memberid is filled only for logged-in users.
            if (session.isLogin) {
                ticketPurchaseRequest.memberid = String.valueOf(session.user.id);
            }

            // The request holds exactly one journey, stamped with the departure station's updated
            // value and the chosen outbound journey id.
            ticketsModel.fetched = session.selectedFromWhereBusStation.updated;
            ticketsModel.passengers = passengerList;
            ticketsModel.id = session.selectedBusJourney.id;
            List<TicketsModel> ticketsModelList = new ArrayList<>();
            ticketsModelList.add(ticketsModel);
            ticketPurchaseRequest.journeys = ticketsModelList;

            // Logged-in users use the member purchase or reservation method; guests always use
            // "tickets.new", whatever isPayment is.
            if (session.isLogin) {
                if(isPayment) {
                    viewModel.ticketPurchase(new CytavexRequestModel<>("members.purchase.new", session.sessionID, ticketPurchaseRequest));
                }else {
                    viewModel.ticketPurchase(new CytavexRequestModel<>("members.reservation.new", session.sessionID, ticketPurchaseRequest));
                }
                // An earlier tap's observer is removed first, so one response is handled once.
                viewModel.getTicketModel().removeObservers(this);
                // On response it records whether this was a reservation and stores the first
                // returned journey, so ticketModel.journeys must hold at least one entry.
                viewModel.getTicketModel().observe(this, (ticketModel) -> {
                    hideIndicator();
                    if(!isPayment) {
                        session.isReservation = true;
                    } else {
                        session.isReservation = false;
                    }
                    session.responseJourney = ticketModel.journeys.get(0);
                    // Two-way trips send the return leg now and leave the screen open until its
                    // response arrives.
                    if (session.isTwoWay) {
                        purchaseOrReservationReturn(isPayment);
                    } else {
                        Intent intent = new Intent(this, BusPaymentResultActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                // Guest flow: same request and chaining, but it always records a purchase rather
                // than a reservation.
                viewModel.ticketPurchase(new CytavexRequestModel<>("tickets.new", session.sessionID, ticketPurchaseRequest));
                viewModel.getTicketModel().removeObservers(this);
                viewModel.getTicketModel().observe(this, (ticketModel) -> {
                    session.isReservation = false;
                    session.responseJourney = ticketModel.journeys.get(0);
                    if (session.isTwoWay) {
                        purchaseOrReservationReturn(isPayment);
                    } else {
                        Intent intent = new Intent(this, BusPaymentResultActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Mirrors the outbound request for the return leg, using the return passengers, returnAdapter,
     * the arrival station's updated value, the selected return journey, and the view model's
     * separate return LiveData.
     */
    void purchaseOrReservationReturn(boolean isPayment){
        checkAllInputValid(isPayment);
        showIndicator();
        TicketPurchaseRequest ticketPurchaseRequest = new TicketPurchaseRequest();
        TicketsModel ticketsModel = new TicketsModel();
        ticketPurchaseRequest.type = "purchase-cc";
        // The return request's total covers only the return passengers, truncated to an int in the
        // same way as the outbound total.
        ticketPurchaseRequest.totalPrice = String.valueOf(totalPrice(session.busReturnPassengers).intValue());
        if(isPayment) {
            BankCard bankCard = new BankCard();
            bankCard.cardholder = itemTicketPaymentCardHolder.getInputString();
            bankCard.number = itemTicketPaymentCardNumber.getInputString();
            bankCard.expiry = itemTicketPaymentCardExpDate.getInputString();
            bankCard.securityCode = itemTicketPaymentCardCvc.getInputString();
            ticketPurchaseRequest.bankCard = bankCard;
        }
        // Return passengers get the same contact phone and email as the outbound ones.
        List<Passenger> returnPassengerList = new ArrayList<>();
        for (int index = 0; index < returnAdapter.getItems().size(); index++) {
            Passenger passenger = returnAdapter.getItem(index).passenger;
            passenger.phone = itemTicketContactPhone.getInputString();
            passenger.email = itemTicketContactEmail.getInputString();
            returnPassengerList.add(passenger);
        }
        // Overwrites session.phone with the same contact phone the outbound leg stored.
        session.phone = returnPassengerList.get(0).phone;

        if (session.isLogin) {
            ticketPurchaseRequest.memberid = String.valueOf(session.user.id);
        }

        ticketsModel.fetched = session.selectedToWhereBusStation.updated;
        ticketsModel.passengers = returnPassengerList;
        ticketsModel.id = session.selectedReturnBusJourney.id;
        List<TicketsModel> ticketsModelList = new ArrayList<>();
        ticketsModelList.add(ticketsModel);
        ticketPurchaseRequest.journeys = ticketsModelList;
        if (session.isLogin) {
            if(isPayment) {
                viewModel.returnTicketPurchase(new CytavexRequestModel<>("members.purchase.new", session.sessionID, ticketPurchaseRequest));
            } else {
                viewModel.returnTicketPurchase(new CytavexRequestModel<>("members.reservation.new", session.sessionID, ticketPurchaseRequest));
            }
            // An earlier attempt's observer is removed first, so one response is handled once.
            viewModel.getReturnTicketModel().removeObservers(this);
            // On the return response it records the mode, stores the first returned journey, then
            // opens the result screen and finishes, ending the two-request sequence.
            viewModel.getReturnTicketModel().observe(this, (ticketModel) -> {
                hideIndicator();
                if(!isPayment) {
                    session.isReservation = true;
                }else {
                    session.isReservation = false;
                }
                session.responseReturnJourney = ticketModel.journeys.get(0);
                Intent intent = new Intent(this, BusPaymentResultActivity.class);
                startActivity(intent);
                finish();
            });
        } else {
            // Guest return leg: always "tickets.new", and it always records a purchase.
            viewModel.returnTicketPurchase(new CytavexRequestModel<>("tickets.new", session.sessionID, ticketPurchaseRequest));
            viewModel.getReturnTicketModel().removeObservers(this);
            viewModel.getReturnTicketModel().observe(this, (ticketModel) -> {
                session.isReservation = false;
                hideIndicator();
                session.responseReturnJourney = ticketModel.journeys.get(0);
                Intent intent = new Intent(this, BusPaymentResultActivity.class);
                startActivity(intent);
                finish();
            });
        }
    }


    /**
     * Opens the citizen picker full screen; the listener receives its result map.
     */
    void openSelectCitizenDialog(DialogFragmentResultDataListener listener) {

        SelectCitizenDailogFragment dialogFragment = new SelectCitizenDailogFragment();
        dialogFragment.setResultDataListener(listener);
        dialogFragment.setFullScreen(true);
        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());

    }

    /**
     * Binds one validator to each input; checkAllInputValid later queries them through isValid.
     * CVC must be 3 to 4 characters, and phone has a minimum length from ValidationConstant with
     * null as the upper bound.
     */
    void initValidators() {
        itemTicketPaymentCardHolder.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory.getNameErrorMessages(this)));
        itemTicketPaymentCardExpDate.setValidator(new CreditCardExpDateValidator(ValidatorErrorMessageFactory.getExpDateErrorMessages(this)));
        itemTicketPaymentCardNumber.setValidator(new CreditCardValidator(ValidatorErrorMessageFactory.getCreditCardNumberErrorMessages(this)));
        itemTicketPaymentCardCvc.setValidator(new CytavexInputValidator(3, 4, ValidatorErrorMessageFactory.getCvcNumberErrorMessages(this)));
        itemTicketContactEmail.setValidator(new EmailValidator(ValidatorErrorMessageFactory.getEmailErrorMessages(this)));
        itemTicketContactPhone.setValidator(new CytavexInputValidator(ValidationConstant.VALID_PHONE_MIN_LENGTH, null, ValidatorErrorMessageFactory.getPhoneErrorMessages(this)));
    }

    /**
     * Checks fields in a fixed order (holder, phone, email, number, CVC, expiry) and stops at the
     * first failure, marking only that field as an error and focusing it. With isPayment false the
     * card fields are skipped, so an invalid card number with a valid phone and email still
     * returns true.
     */
    public boolean checkAllInputValid(boolean isPayment) {
        if (!itemTicketPaymentCardHolder.isValid() && isPayment) {
            itemTicketPaymentCardHolder.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardHolder.requestInputFocus();
            return false;
        } else if (!itemTicketContactPhone.isValid()) {
            itemTicketContactPhone.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactPhone.requestInputFocus();
            return false;
        } else if (!itemTicketContactEmail.isValid()) {
            itemTicketContactEmail.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketContactEmail.requestInputFocus();
            return false;
        } else if (!itemTicketPaymentCardNumber.isValid() && isPayment) {
            itemTicketPaymentCardNumber.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardNumber.requestInputFocus();
            return false;
        } else if (!itemTicketPaymentCardCvc.isValid() && isPayment) {
            itemTicketPaymentCardCvc.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardCvc.requestInputFocus();
            return false;
        } else if (!itemTicketPaymentCardExpDate.isValid() && isPayment) {
            itemTicketPaymentCardExpDate.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardExpDate.requestInputFocus();
            return false;
        }
        return true;
    }

    /**
     * Formats the sum from totalPrice with the currency symbol.
     */
    String getTotalPricesOfSelectedSeats(List<Passenger> passengerList) {
        return MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(totalPrice(passengerList));

    }

    /**
     * Adds each passenger's price after parsing its text as a double; an empty list gives 0.0, and
     * a null list throws when the loop starts.
     */
    Double totalPrice(List<Passenger> passengerList) {
        double totalPrice = 0.0;
        for (Passenger passenger : passengerList) {
            totalPrice += Double.parseDouble(String.valueOf(passenger.price));
        }
        return totalPrice;
    }

    /**
     * Builds the checkbox label from a string resource that marks its two links with span1 and
     * span2 inside HTML. Boundaries are computed on the raw text, the markers are stripped, the
     * HTML is rendered, and two clickable spans are attached to the result, so editing the
     * resource's markup shifts these offsets.
     */
    private void initTermsAndConditionsText() {

        String originalText = getString(R.string.item_contract_info_cb_text);

        // Span boundaries in the rendered text, offset by the removed markers and HTML tags
        int endOfSpan1 = originalText.indexOf("span1") - 7;

        int startOfSpan2 = originalText.indexOf("span2") - 5 - 7;

        // The end comes from the last span2 marker and the start from the first, so the resource
        // must contain span2 on both sides of the second link.
        int endOfSpan2 = originalText.lastIndexOf("span2") - 10 - 14;

        // The markers are removed before HTML parsing so they never appear in the rendered label.
        String newText = originalText.replaceAll("span1", "").replaceAll("span2", "");

        // setSpan throws IndexOutOfBoundsException if a computed bound falls outside the rendered
        // text or an end precedes its start.
        SpannableString termsText = new SpannableString(Html.fromHtml(newText));
        // The first link sets isTerm before opening the contract, selecting entry 4, and ticks the
        // checkbox when the dialog returns a result.
        ClickableSpan firstSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isTerm = true;
                openContractView(resultData -> {
                    paymentInfoCheckbox.setChecked(true);
                });
            }

            // Links keep the primary color but drop the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BusJourneyPaymentActivity.this, R.color.colorPrimary));
            }
        };
        // The second link clears isTerm, selecting entry 5, and also ticks the checkbox on result.
        ClickableSpan secondSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                isTerm = false;
                openContractView(resultData -> {
                    paymentInfoCheckbox.setChecked(true);
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(BusJourneyPaymentActivity.this, R.color.colorPrimary));
            }
        };


        termsText.setSpan(firstSpan, 0, endOfSpan1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setSpan(secondSpan, startOfSpan2, endOfSpan2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to ClickableSpan; without it the links render
        // but do nothing.
        paymentInfoCBText.setLinksClickable(true);
        paymentInfoCBText.setMovementMethod(LinkMovementMethod.getInstance());
        paymentInfoCBText.setText(termsText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Opens a contract only when the contact fields are valid (card fields are not checked here),
     * otherwise it shows a warning. It stores a User built from the first passenger's name and the
     * contact fields, plus the outbound-only total, in the session before opening the dialog.
     */
    void openContractView(DialogFragmentResultDataListener listener) {
        if (checkAllInputValid(false)) {
            User user = new User();
            user.fullName = adapter.getItem(0).passenger.name;
            user.phone = itemTicketContactPhone.getInputString();
            user.email = itemTicketContactEmail.getInputString();
            session.userForContract = user;
            session.totalPrice = totalPrice(session.busPassengers);
            CytavexWebviewFragment dialogFragment = new CytavexWebviewFragment();
            Bundle bundle = new Bundle();
            // The session's contract list must hold at least six entries, since index 5 is read
            // when isTerm is false.
            int index = 5;
            if(isTerm) {
                index = 4;
            }
            bundle.putString(HomeConstant.CONTRACT_TITLE, session.params.data.contract.get(index).nameUpper);
            bundle.putString(HomeConstant.CONTRACT_TEXT, session.params.data.contract.get(index).des);

            dialogFragment.setArguments(bundle);
            // The listener passed in ticks the terms checkbox once the dialog returns a result.
            dialogFragment.setResultDataListener(listener);
            dialogFragment.setFullScreen(true);
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
        } else {
            showAlertWithMessage(getString(R.string.item_contract_error_text), MessageType.WARNING, AlertType.CLIENT);
        }

    }

    /**
     * Marks the card tab as selected, with the filled background and white text, and the
     * reservation tab as unselected, with green text.
     */
    void setPaymentOptionCreditCardButtonColor(){
        paymentOptionReservation.setBackground(ContextCompat.getDrawable(this,R.drawable.background_payment_options_button));
        paymentOptionCreditCard .setBackground(ContextCompat.getDrawable(this,R.drawable.background_payment_option_button_selected));
        paymentOptionCreditCard.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        paymentOptionReservation.setTextColor(ContextCompat.getColor(this,R.color.text_color_green));

    }
    /**
     * Mirror of the card styling: the reservation tab gets the selected background and white text,
     * and the card tab reverts to green text.
     */
    void setPaymentOptionReservationButtonColor(){
        paymentOptionCreditCard.setBackground(ContextCompat.getDrawable(this,R.drawable.background_payment_options_button));
        paymentOptionReservation .setBackground(ContextCompat.getDrawable(this,R.drawable.background_payment_option_button_selected));
        paymentOptionReservation.setTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        paymentOptionCreditCard.setTextColor(ContextCompat.getColor(this,R.color.text_color_green));


    }

}
