/*
 * Holds per-tag maps of observables inside a retained fragment, so the maps outlive the host's
 * recreation on configuration changes; callers fetch the map for their tag and put or take
 * observables in it directly.
 */
package com.pelnorio.android.mycommunity.core.framework;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.Map;

import rx.Observable;

/**
 * Fragment that keeps a map of observables for each fragment tag.
 */
public class ObservableCache extends Fragment {

    private Map<String, Map<String, Observable<?>>> observablesByTag = new ArrayMap<>();

    public static ObservableCache newInstance() {
        ObservableCache fragment = new ObservableCache();
        fragment.setRetainInstance(true);
        return fragment;
    }

    /**
     * Creates the tag's map on first request and returns that same stored instance afterwards, so
     * changes the caller makes to it persist.
     */
    public Map<String, Observable<?>> observablesFor(String tag) {
        Preconditions.checkNotNull(tag, "Fragment tag can't be null");
        if (!observablesByTag.containsKey(tag)) {
            observablesByTag.put(tag, new ArrayMap<String, Observable<?>>());
        }
        return observablesByTag.get(tag);
    }

    public void clear() {
        observablesByTag.clear();
    }
}
