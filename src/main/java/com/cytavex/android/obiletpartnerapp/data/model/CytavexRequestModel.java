package com.cytavex.android.obiletpartnerapp.data.model;

/**
 * Body of every POST api/ call, e.g. {"method":"journeys.list","session":"042137","params":{...}}.
 * A null params is left out of the body.
 */
public class CytavexRequestModel<T> {
    public String method;
    public String session;
    public T params;

    public CytavexRequestModel(String method, String session) {
        this.method = method;
        this.session = session;
    }

    public CytavexRequestModel(String method, String session, T params) {
        this.method = method;
        this.session = session;
        this.params = params;
    }
}
