/*
 * Holds the operation names of the remote API in dotted resource.action form, plus one status
 * value. All are compile-time constants, so Java copies their values into every class that uses
 * them, and any class using a changed value must be recompiled to see it.
 */
package com.cytavex.android.obiletpartnerapp.data.api;

/*
 * API method names and status values
 */
public class ApiConstant {

    /**
     * Values are kept exactly as written; an edited string is only as good as the name the server
     * accepts for that operation.
     */
    public static final String ROUTE_LIST = "routes.list";
    public static final String JOURNEY_LIST = "journeys.list";
    public static final String TICKETS_NEW = "tickets.new";
    public static final String JOURNEY_SEATS = "journeys.seats";
    public static final String TICKET_BY_PNR = "tickets.bypnr";
    public static final String MEMBER_VALID = "members.valid";
    public static final String MEMBER_NEW = "members.new";
    public static final String STATION_LIST = "stations.list";
    public static final String TICKET_FIND = "tickets.find";
    public static final String MEMBER_PURCHASE_NEW = "members.purchase.new";
    public static final String MEMBER_RESERVATION_CANCEL = "members.reservation.cancel";
    public static final String MEMBER_RESERVATION_NEW = "members.reservation.new";
    public static final String MEMBER_SET_PASSWORD = "members.setpassword";
    public static final String TICKET_CANCEL = "tickets.cancel";
    public static final String FIND_BY_MAIL = "members.byemail";
    public static final String SEND_FORGOT_PASS = "members.sendpasswordsms";
    public static final String MEMBER_UPDATE = "members.update";
    /**
     * Unlike the entries above, this is a capitalized status word rather than an operation name.
     */
    public static final String STATUS_SUCCESS = "Success";

}
