/*
 * Carries only a journey id string as a request body.
 */
package com.cytavex.android.obiletpartnerapp.data.model.request;

public class JourneySeatsModel {

    public String journeyId;

}
