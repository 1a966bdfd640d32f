/*
 * Purchase request made of a type, a list of TicketsModel journeys, the total price as a string, a
 * member id, an IP address and a BankCard.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

import com.cytavex.android.obiletpartnerapp.data.model.BankCard;

import java.util.List;

public class TicketPurchaseRequest {
    public String type;
    public List<TicketsModel> journeys;
    public String totalPrice;
    public String memberid;
    public String ipAddress;
    public BankCard bankCard;
}
