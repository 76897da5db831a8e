package com.pelnorio.android.mycommunity.core.framework;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription. <p> This avoids a
 * common problem with events: on configuration change (like rotation) an update can be emitted if
 * the observer is active. This LiveData only calls the observer after a new value has been set.
 * <p> Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Set by each new value and cleared by the first delivery, so each value reaches at most one
     * observer once.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // Only one wrapped observer can win compareAndSet per value; others miss it.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent",
                    "Multiple observers registered but only one will be notified of changes.");
        }

        // Observe the internal MutableLiveData
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Values already present at subscription or on re-activation are skipped, since
                // pending is false then.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }


    @Override
    public void setValue(T t) {
        // Must be set before super.setValue, which may call observers straight away.
        pending.set(true);
        super.setValue(t);
    }
}
