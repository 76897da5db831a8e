package com.pelnorio.android.mycommunity.data.dataSource;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.Single;

import static org.junit.Assert.assertEquals;

/**
 * Paging by the last id seen: the next page is fetched after the id of the last loaded item, and
 * the list is served from the cache.
 */
public class NetworkAwareKeyedDataSourceTest {

    /**
     * Runs fetching and notifying on the calling thread, so loads are finished when build() and
     * loadAround() return.
     */
    private static final Executor DIRECT = Runnable::run;

    @Test
    public void theNextPageIsFetchedAfterTheLastIdSeen() {
        final List<Long> cache = new ArrayList<>();
        final List<Long> keysAsked = new ArrayList<>();
        NetworkAwareKeyedDataSource<Long, Long> source = new NetworkAwareKeyedDataSource<Long, Long>() {
            @Override protected boolean isNetworkAvailable() {
                return true;
            }

            @Override protected Single<List<Long>> fetchInitialPage(int loadSize) {
                return Single.just(Arrays.asList(1L, 2L, 3L));
            }

            @Override protected Single<List<Long>> fetchPageAfter(Long key, int loadSize) {
                keysAsked.add(key);
                // Only key 3 has a following page; any other key gets an empty page, which ends
                // the list.
                return Single.just(key == 3L ? Arrays.asList(4L, 5L) : new ArrayList<Long>());
            }

            // The stored items fill the cache that the cached loaders read from.
            @Override protected void storeItems(List<Long> items) {
                cache.addAll(items);
            }

            @Override protected List<Long> loadCachedInitial(int loadSize) {
                return new ArrayList<>(cache);
            }

            @Override protected List<Long> loadCachedAfter(Long key, int loadSize) {
                // The items after the key's position in the cache. For example, key 3 in [1, 2, 3,
                // 4, 5] gives [4, 5].
                return new ArrayList<>(cache.subList(cache.indexOf(key) + 1, cache.size()));
            }

            @NonNull @Override public Long getKey(@NonNull Long item) {
                return item;
            }
        };

        // Page size 3 with prefetch distance 1, so touching the last of the first three items asks
        // for the next page.
        PagedList<Long> list = new PagedList.Builder<>(source,
                new PagedList.Config.Builder().setPageSize(3).setPrefetchDistance(1).setEnablePlaceholders(false).build())
                .setFetchExecutor(DIRECT)
                .setNotifyExecutor(DIRECT)
                .build();
        // Index 2 is within the prefetch distance of the end, so the page after it is loaded.
        list.loadAround(list.size() - 1);

        // The key asked for is the id of the last loaded item, 3.
        assertEquals(Long.valueOf(3L), keysAsked.get(0));
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L), new ArrayList<>(list));
    }
}
