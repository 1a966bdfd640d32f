package com.cytavex.android.obiletpartnerapp.data.model.request;

/**
 * Cancels one passenger's ticket; seatPrice is the price paid for the seat.
 */
public class CancelTicketRequest {
    public String passengerId;
    public Integer seatPrice;
}
