/*
 * Every load follows the same order on the calling thread: check connectivity, block on the
 * subclass's network Single, store any non-null result, then read the page back from the store for
 * the callback. Subclasses supply the six abstract hooks, and this class only sequences them.
 */
package com.pelnorio.android.mycommunity.data.dataSource;

import androidx.paging.ItemKeyedDataSource;

import io.reactivex.Single;

import java.util.List;

/**
 *
 * A Paginated Keyed DataSource that fetches the data from the network when it is available,
 * stores it, and always serves the cached version to the callback.
 *
 */
public abstract class NetworkAwareKeyedDataSource<K, V> extends ItemKeyedDataSource<K, V> {

    /**
     * Set to true by loadInitial and to false by loadAfter, so it tells which kind of load ran
     * most recently.
     */
    private boolean loaded;

    @Override
    public void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<V> callback) {
        loaded = true;

        if (isNetworkAvailable()) {
            // blockingGet holds the thread until the Single finishes and rethrows its error, in
            // which case neither storeItems nor the callback runs.
            List<V> responseItems = fetchInitialPage(params.requestedLoadSize).blockingGet();

            if (responseItems != null) {
                storeItems(responseItems);
            }
        }

        callback.onResult(loadCachedInitial(params.requestedLoadSize));
    }

    @Override
    public void loadAfter(LoadParams<K> params, LoadCallback<V> callback) {
        loaded = false;

        if (isNetworkAvailable()) {
            List<V> responseItems = fetchPageAfter(params.key, params.requestedLoadSize).blockingGet();

            if (responseItems != null) {
                storeItems(responseItems);
            }
        }

        // The page comes from the cache even after a successful fetch, so online and offline
        // results share one source.
        callback.onResult(loadCachedAfter(params.key, params.requestedLoadSize));
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadBefore(LoadParams<K> params, LoadCallback<V> callback) {

    }

    protected abstract boolean isNetworkAvailable();

    protected abstract Single<List<V>> fetchInitialPage(int loadSize);

    protected abstract Single<List<V>> fetchPageAfter(K key, int loadSize);

    protected abstract void storeItems(List<V> items);

    protected abstract List<V> loadCachedInitial(int loadSize);

    protected abstract List<V> loadCachedAfter(K key, int loadSize);
}
