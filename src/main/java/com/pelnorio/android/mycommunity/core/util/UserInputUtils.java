package com.pelnorio.android.mycommunity.core.util;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

import io.reactivex.processors.PublishProcessor;

/**
 * Helpers for text typed by the user.
 */
public final class UserInputUtils {

    private static final long DEBOUNCE_MILLIS = 300;

    private UserInputUtils() {
    }

    /**
     * Creates a processor for typed text: a value offered to it reaches the live data once no
     * other value has followed it for a short while.
     */
    public static PublishProcessor<String> createDebouncedInput(MutableLiveData<String> target) {
        final PublishProcessor<String> input = PublishProcessor.create();
        // debounce waits 300 ms and emits on a background scheduler, which is why the value
        // reaches the live data through postValue rather than setValue.
        input.debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(target::postValue);
        return input;
    }
}
