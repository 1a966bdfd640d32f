/*
 * Origin and destination strings plus a Departure; CytavexSession keeps one instance for the
 * outbound leg and one for the return leg.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class JourneyListRequestParamsModel {
    public String origin;
    public String destination;
    public Departure departure;
}
