package com.cytavex.android.obiletpartnerapp.util.validator;

/**
 * The texts one input shows for each broken rule; a missing text falls back to the invalid one,
 * then to the empty one.
 */
public class ValidatorErrorMessages {

    private final String empty;
    private final String tooShort;
    private final String tooLong;
    private final String invalid;

    public ValidatorErrorMessages(String empty, String tooShort, String tooLong, String invalid) {
        this.empty = empty;
        this.tooShort = tooShort;
        this.tooLong = tooLong;
        this.invalid = invalid;
    }

    public String getEmpty() {
        return empty;
    }

    public String getTooShort() {
        return tooShort != null ? tooShort : getInvalid();
    }

    public String getTooLong() {
        return tooLong != null ? tooLong : getInvalid();
    }

    public String getInvalid() {
        return invalid != null ? invalid : empty;
    }
}
