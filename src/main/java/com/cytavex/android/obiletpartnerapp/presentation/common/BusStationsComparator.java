/*
 * Gives station lists a name order that follows Turkish letter rules instead of raw char codes,
 * and gathers unnamed or missing stations at the end.
 */
package com.cytavex.android.obiletpartnerapp.presentation.common;

import com.cytavex.android.obiletpartnerapp.data.model.BusStation;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders bus stations by name in Turkish alphabetical order. Null stations and null names go last.
 */
public class BusStationsComparator implements Comparator<BusStation> {

    private final Collator collator = Collator.getInstance(new Locale("tr", "TR"));

    @Override
    public int compare(BusStation first, BusStation second) {
        String firstName = first == null ? null : first.name;
        String secondName = second == null ? null : second.name;

        if (firstName == null || secondName == null) {
            // Two null names compare equal, so such entries keep their relative order in a stable
            // sort.
            if (firstName == secondName) {
                return 0;
            }
            // Exactly one side is null, and that side counts as larger: a nameless first station
            // against a named one gives 1.
            return firstName == null ? 1 : -1;
        }
        return collator.compare(firstName, secondName);
    }
}
