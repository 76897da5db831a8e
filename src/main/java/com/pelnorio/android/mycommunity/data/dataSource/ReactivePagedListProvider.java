package com.pelnorio.android.mycommunity.data.dataSource;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public abstract class ReactivePagedListProvider<K, V> {

	/**
	 * Executors which delegate the callbacks to main or background scheduler.
	 */
	private static final Executor backgroundExecutor = new Executor() {
		@Override
		public void execute(Runnable command) {
			// Paging work runs on an Rx scheduler thread instead of the caller's.
			Schedulers.io().scheduleDirect(command);
		}
	};
	private static final Executor mainExecutor = new Executor() {

		@Override
		public void execute(Runnable command) {
			// Posted to the Android main looper so list updates reach the UI on the main thread.
			AndroidSchedulers.mainThread().scheduleDirect(command);
		}
	};

	/**
	 * Given a configuration, creates a paged list and dispatches the initial load on
	 * the background.
	 *
	 * @param key          Initial key of the paged list.
	 * @param pagingConfig Configuration to apply to the paged list.
	 * @return Rx Single
	 */
	public Single<PagedList<V>> createPagedList(final K key, final PagedList.Config pagingConfig) {
		// Building a PagedList runs the first load synchronously, so construction is deferred into
		// the Single and subscribed off the main thread.
		return Single.fromCallable(new Callable<PagedList<V>>() {
			@Override
			public PagedList<V> call() throws Exception {
				// A fresh DataSource per list, since a data source cannot be reused once
				// invalidated.
				DataSource<K, V> dataSource = createDataSource();
				return new PagedList.Builder<>(dataSource, pagingConfig)
						 .setInitialKey(key)
						 .setFetchExecutor(backgroundExecutor)
						 .setNotifyExecutor(mainExecutor)
						 .build();
			}
		}).subscribeOn(Schedulers.computation());
	}

	/**
	 * @return Newly created DataSource.
	 */
	protected abstract DataSource<K, V> createDataSource();
}
