/*
 * Plain string holder for card data, carried by TicketPurchaseRequest in its bankCard field.
 */
package com.cytavex.android.obiletpartnerapp.data.model;

public class BankCard {
    public String cardholder;
    public String number;
    public String securityCode;
    public String expiry;
}
