/*
 * Pages positional data by blocking on the subclass's network Single, saving non-empty results and
 * passing the fetched items straight to the callback. Offline, the initial load returns the whole
 * cached list instead.
 */
package com.pelnorio.android.mycommunity.data.dataSource;

import androidx.paging.PositionalDataSource;

import io.reactivex.Single;

import java.util.List;

public abstract class NetworkAwareTiledDataSource<T> extends PositionalDataSource<T> {

	/**
	 * Public and static, so a change affects the next initial load of every instance.
	 */
	public static int defaultPageSize = 10;

	@Override
	public void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback) {
		// defaultPageSize is passed where these library helpers take the total count, which caps
		// the first load; e.g. position 0 and a requested size of 30 give loadSize min(10 − 0, 30)
		// = 10.
		final int position = computeInitialLoadPosition(params, defaultPageSize);
		final int loadSize = computeInitialLoadSize(params, position, defaultPageSize);

		if (isNetworkAvailable()) {
			final List<T> items = fetchPage(position, loadSize).blockingGet();

			// fetchPage must emit a non-null list, because isEmpty is called on it.
			if (!items.isEmpty()) {
				storeItems(items);
			}

			// The total count passed ends at this page; with placeholders off (every caller) it
			// is only checked, and further pages load until an empty range comes back.
			callback.onResult(items, position, position + items.size());
		} else {

			// The whole cache is reported as starting at the computed position.
			final List<T> items = loadCached();
			callback.onResult(items, position, position + items.size());
		}
	}

	@Override
	public void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback) {
		if (isNetworkAvailable()) {
			final List<T> items = fetchPage(params.startPosition, params.loadSize).blockingGet();

			if (!items.isEmpty()) {
				storeItems(items);
			}

			callback.onResult(items);
		}
	}

	protected abstract boolean isNetworkAvailable();

	protected abstract Single<List<T>> fetchPage(int position, int pageSize);

	protected abstract void storeItems(List<T> items);

	protected abstract List<T> loadCached();


}
