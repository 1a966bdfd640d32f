package com.cytavex.android.obiletpartnerapp.presentation.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives what a dialog stored with addResultData, once, when the dialog is dismissed. It is not
 * called when the dialog closes without a result.
 */
public interface DialogFragmentResultDataListener {

    void onResult(ResultData resultData);

    /**
     * Key-value result of a dialog. get is generic, so a value can be assigned to its own type
     * without a cast; a wrong type fails with ClassCastException at the assignment.
     */
    class ResultData {

        private final Map<String, Object> values = new HashMap<>();

        public void put(String key, Object value) {
            values.put(key, value);
        }

        /**
         * Returns null when nothing was stored under this key.
         */
        @SuppressWarnings("unchecked")
        public <V> V get(String key) {
            return (V) values.get(key);
        }

        public boolean isEmpty() {
            return values.isEmpty();
        }
    }
}
