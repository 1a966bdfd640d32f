/*
 * Looks up a ticket by a single fullnameORphone string together with a pnr.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class TicketFindRequest {
    public String fullnameORphone;
    public String pnr;
}
