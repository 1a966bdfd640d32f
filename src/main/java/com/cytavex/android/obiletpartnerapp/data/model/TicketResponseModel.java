package com.cytavex.android.obiletpartnerapp.data.model;

import com.cytavex.android.obiletpartnerapp.data.model.response.TicketByPnrResponse;

import java.util.List;

/**
 * Answer of tickets.bypnr, whose data is a bare array.
 */
public class TicketResponseModel<P> {
    public CytavexError error;
    public List<TicketByPnrResponse> data;
}
