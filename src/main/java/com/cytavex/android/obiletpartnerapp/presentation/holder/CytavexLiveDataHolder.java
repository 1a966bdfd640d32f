package com.cytavex.android.obiletpartnerapp.presentation.holder;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Live data that delivers each value once to the observers registered before it was set, and
 * never replays an older value to an observer added later. Screens register observers when a
 * request starts (often in click handlers), so a replay would hand them the previous request's
 * result at once. A value set while the owner is stopped still arrives when it starts again; only
 * the newest such value is delivered.
 */
public class CytavexLiveDataHolder<T> extends MutableLiveData<T> {

    /**
     * Counts setValue calls. postValue ends in setValue, so it is counted too.
     */
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int registeredAt = version;

        super.observe(owner, new Observer<T>() {
            int lastDelivered = registeredAt;

            @Override
            public void onChanged(T value) {
                // The value current at registration, which LiveData would hand over on start, is
                // skipped.
                if (version > lastDelivered) {
                    lastDelivered = version;
                    observer.onChanged(value);
                }
            }
        });
    }
}
