/*
 * Shows a payment dialog that summarises the outbound bus tickets held in session, and the return
 * tickets for two-way trips, and collects the card holder, number, CVC and expiry. prepareView
 * installs the validators first and then fills the summary from session.ticketResponse and the
 * passenger lists, so those lists must hold at least one entry. Tapping purchase checks the four
 * card inputs in turn. If all pass, they are packed into a BankCard, stored as result data under
 * HomeConstant.BANK_INFO_FOR_RES_TICKETS, and the dialog closes. The close icon dismisses without
 * adding any result.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytavex.android.obiletpartnerapp.R;
import com.cytavex.android.obiletpartnerapp.data.model.BankCard;
import com.cytavex.android.obiletpartnerapp.data.model.Passenger;
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketFindResponse;
import com.cytavex.android.obiletpartnerapp.presentation.common.CytavexInputValidator;
import com.cytavex.android.obiletpartnerapp.presentation.dialog.CytavexDialogFragment;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.constant.HomeConstant;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexImageView;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexInputLayout;
import com.cytavex.android.obiletpartnerapp.presentation.widget.CytavexTextView;
import com.cytavex.android.obiletpartnerapp.util.DateUtils;
import com.cytavex.android.obiletpartnerapp.util.MoneyUtils;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardExpDateValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.CreditCardValidator;
import com.cytavex.android.obiletpartnerapp.util.validator.ValidatorErrorMessageFactory;

import java.util.List;

public class BuyTicketFromResDialogFragment extends CytavexDialogFragment {
    @BindView(R.id.item_ticket_payment_card_holder)
    CytavexInputLayout itemTicketPaymentCardHolder;
    @BindView(R.id.item_ticket_payment_card_number)
    CytavexInputLayout itemTicketPaymentCardNumber;
    @BindView(R.id.item_ticket_payment_card_cvc)
    CytavexInputLayout itemTicketPaymentCardCvc;
    @BindView(R.id.item_ticket_payment_card_exp_date)
    CytavexInputLayout itemTicketPaymentCardExpDate;
    @BindView(R.id.layout_ticket_info_container)
    LinearLayout layoutTicketInfoContainer;
    @BindView(R.id.layout_credit_card_container)
    LinearLayout layoutCreditCardContainer;
    @BindView(R.id.layout_payment_info_container)
    RelativeLayout layoutPaymentInfoContainer;
    @BindView(R.id.item_journey_total)
    CytavexTextView itemJourneyTotal;
    @BindView(R.id.item_journey_ticket_amount)
    CytavexTextView itemJourneyTicketAmount;
    @BindView(R.id.item_journey_time)
    CytavexTextView itemJourneyTime;
    @BindView(R.id.item_destination_textView)
    CytavexTextView itemDestinationTextView;
    @BindView(R.id.item_destination_seat_number)
    CytavexTextView itemDestinationSeatNumber;
    @BindView(R.id.item_return_journey_time)
    CytavexTextView itemReturnJourneyTime;
    @BindView(R.id.item_return_seat_number)
    CytavexTextView itemReturnSeatNumber;
    @BindView(R.id.item_return_textView)
    CytavexTextView itemReturnTextView;
    @BindView(R.id.item_return_journey_total)
    CytavexTextView itemReturnJourneyTotal;
    @BindView(R.id.item_return_journey_ticket_amount)
    CytavexTextView itemReturnJourneyTicketAmount;
    @BindView(R.id.item_journey_total_amount)
    CytavexTextView itemJourneyTotalAmount;
    @BindView(R.id.item_return_journey_total_amount)
    CytavexTextView itemReturnJourneyTotalAmount;
    @BindView(R.id.layout_passenger_purchase)
    CytavexTextView layoutPassengerPurchase;
    @BindView(R.id.date_picker_calendar_departure_date_textView)
    CytavexTextView datePickerCalendarDepartureDateTextView;
    @BindView(R.id.date_picker_close_imageView)
    CytavexImageView datePickerCloseImageView;
    @BindView(R.id.date_picker_header_ConstraintLayout)
    ConstraintLayout datePickerHeaderConstraintLayout;
    @BindView(R.id.layout_return_ticket_info_container)
    LinearLayout layoutReturnTicketInfoContainer;
    @BindView(R.id.payment_option_title)
    CytavexTextView paymentOptionTitle;
    @BindView(R.id.payment_option_container)
    RelativeLayout paymentOptionContainer;

    @Override
    protected void onDialogCreated() {
        super.onDialogCreated();
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        // Validators go on before the summary is filled, so checkAllInputValid finds one on each
        // card field.
        initValidators();
        // Only the first transaction is used; an empty transactions list makes get(0) throw
        // IndexOutOfBoundsException.
        TicketFindResponse ticketResponse = session.ticketResponse.transactions.get(0);

        // Sum of every outbound passenger's price, formatted with the Turkish currency symbol.
        itemJourneyTotalAmount.setText(getTotalPricesOfSelectedSeats(session.busPassengers));
        // The single ticket amount comes from the first passenger only. price goes through
        // String.valueOf and parseDouble, so its text form must be a number, or
        // NumberFormatException is thrown.
        itemJourneyTicketAmount.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(
                String.valueOf(session.busPassengers.get(0).price))));
        itemDestinationTextView.setText(ticketResponse.journey.from + " - " + ticketResponse.journey.to);
        // Reformats the journey timestamp from yyyy-MM-dd'T'HH:mm:ss to dd.MM.yyyy, dropping the
        // time of day.
        itemJourneyTime.setText(DateUtils.stringToString(ticketResponse.journey.date,
                "yyyy-MM-dd'T'HH:mm:ss", "dd.MM.yyyy"));
        // One passenger also shows the seat, e.g. seat 12 gives "1 Yolcu (Koltuk No:12)"; two or
        // more show only the count, e.g. "3 Yolcu".
        if (session.busPassengers.size() == 1) {
            itemDestinationSeatNumber.setText(session.busPassengers.size() + " Yolcu" + " (Koltuk " +
                    "No:" + session.busPassengers.get(0).seat + ")");
        } else {
            itemDestinationSeatNumber.setText(session.busPassengers.size() + " Yolcu");
        }

        // The return section is shown for every two-way session and hidden otherwise.
        if (session.isTwoWay) {
            layoutReturnTicketInfoContainer.setVisibility(View.VISIBLE);
            // With a null or empty return list the section stays visible, but its texts keep
            // whatever the layout holds.
            if (session.busReturnPassengers != null && !session.busReturnPassengers.isEmpty()) {
                itemReturnJourneyTotalAmount.setText(getTotalPricesOfSelectedSeats(session.busReturnPassengers));
                itemReturnJourneyTicketAmount.setText(MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(Double.parseDouble(
                        String.valueOf(session.busReturnPassengers.get(0).price))));
                // The return route is built from the last search with the destination first, not
                // from the ticket response.
                itemReturnTextView.setText(session.lastSearchedDestinationBusLocation + " - " + session.lastSearchedOriginBusLocation);
                // Formats the value from getTime() with dd MMMM EEEE, which gives the day, month
                // name and weekday with no year, unlike the outbound dd.MM.yyyy.
                itemReturnJourneyTime.setText(DateUtils.dateToString(session.lastSearchedBusReturnJourneyDate.getTime(),
                        "dd MMMM EEEE"));
                if (session.busReturnPassengers.size() == 1) {
                    itemReturnSeatNumber.setText(session.busReturnPassengers.size() + " Yolcu" + " (Koltuk " +
                            "No:" + session.busReturnPassengers.get(0).seat + ")");
                } else {
                    itemReturnSeatNumber.setText(session.busReturnPassengers.size() + " Yolcu");
                }
            }
        } else {
            layoutReturnTicketInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_buy_ticket_from_res_dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDialogLoad() {

    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    @OnClick(R.id.date_picker_close_imageView)
    void closeDialog() {
        // Closes without calling addResultData, so no card details are handed back.
        dismiss();
    }

    @OnClick(R.id.layout_passenger_purchase)
    void onClickPurchase() {
        // While any card field fails, nothing is stored and the dialog stays open.
        if (!checkAllInputValid()) {
            return;
        }
        BankCard bankCard = new BankCard();
        bankCard.cardholder = itemTicketPaymentCardHolder.getInputString();
        bankCard.number = itemTicketPaymentCardNumber.getInputString();
        bankCard.expiry = itemTicketPaymentCardExpDate.getInputString();
        bankCard.securityCode = itemTicketPaymentCardCvc.getInputString();
        // Attached before dismiss(), so it is stored by the time the dialog closes.
        addResultData(HomeConstant.BANK_INFO_FOR_RES_TICKETS, bankCard);
        dismiss();
    }

    /**
     * Checks holder, number, CVC and expiry in that order and returns at the first failure, which
     * gets the error status and input focus. Later fields are not checked, so at most one error is
     * raised per call. Depends on initValidators having run.
     */
    public boolean checkAllInputValid() {

        if (!itemTicketPaymentCardHolder.isValid()) {
            itemTicketPaymentCardHolder.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardHolder.requestInputFocus();
            return false;
        }

        if (!itemTicketPaymentCardNumber.isValid()) {
            itemTicketPaymentCardNumber.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardNumber.requestInputFocus();
            return false;
        }

        if (!itemTicketPaymentCardCvc.isValid()) {
            itemTicketPaymentCardCvc.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardCvc.requestInputFocus();
            return false;
        }

        if (!itemTicketPaymentCardExpDate.isValid()) {
            itemTicketPaymentCardExpDate.setStatus(CytavexInputLayout.STATUS_ERROR);
            itemTicketPaymentCardExpDate.requestInputFocus();
            return false;
        }
        return true;
    }

    void initValidators() {
        // The holder field uses the name messages, with no length bounds given here.
        itemTicketPaymentCardHolder.setValidator(new CytavexInputValidator(ValidatorErrorMessageFactory
                .getNameErrorMessages(getContext())));
        itemTicketPaymentCardExpDate.setValidator(new CreditCardExpDateValidator(ValidatorErrorMessageFactory
                .getExpDateErrorMessages(getContext())));
        itemTicketPaymentCardNumber.setValidator(new CreditCardValidator(ValidatorErrorMessageFactory
                .getCreditCardNumberErrorMessages(getContext())));
        // The CVC field takes 3 and 4 as its length bounds.
        itemTicketPaymentCardCvc.setValidator(new CytavexInputValidator(3, 4,
                ValidatorErrorMessageFactory.getCvcNumberErrorMessages(getContext())));
    }

    //region GET TOTAL PRICE OF SELECTED SEATS
    String getTotalPricesOfSelectedSeats(List<Passenger> passengerList) {
        // Formats the sum from totalPrice with the Turkish currency symbol; an empty list gives
        // the formatted zero.
        return MoneyUtils.moneyStringIncludingTurkishCurrencySymbol(totalPrice(passengerList));
    }

    /**
     * Adds up the prices as doubles, e.g. 150 and 175.5 give 325.5. An empty list returns 0.0, and
     * the result is boxed into a Double.
     */
    Double totalPrice(List<Passenger> passengerList) {
        double totalPrice = 0;
        for (Passenger passenger : passengerList) {
            totalPrice = totalPrice + Double.parseDouble(String.valueOf(passenger.price));
        }
        return totalPrice;
    }
    //endregion
}
