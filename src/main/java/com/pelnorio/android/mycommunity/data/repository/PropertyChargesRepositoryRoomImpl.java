/*
 * Serves a property's charges as a paged list by fetching every charge between two dates from the
 * service, syncing them into Room and then answering from the cached rows. The single initial load
 * does all the work: it blocks on the network when available, hands the result to syncEntities and
 * reports the cached list as the complete data set. Each fetched charge is stamped with the
 * property id and an ordering date taken from its due, issue or payment date.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.core.util.Pair;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.ChargeDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareTiledDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.service.ChargeService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import org.reactivestreams.Publisher;

final class PropertyChargesRepositoryRoomImpl
    extends BaseDownloadableRepositoryRoomImpl<Charge, ChargeDao, ChargeService>
    implements PropertyChargesRepository {
  PropertyChargesRepositoryRoomImpl(CommunityDatabase database, ChargeDao dao,
      ChargeService service, DownloadService downloadService) {
    super(database, dao, service, downloadService);
  }

  @Override
  public Single<Resource<PagedList<Charge>>> fetchCharges(final PropertyId propertyId,
      final long startDate, final long endDate, final boolean networkAvailable) {
    // Checked here because the data source dereferences it on every fetch and cache read.
    Preconditions.checkNotNull(propertyId, "Property ID can't be null");

    // Starts at position 0 with pages of ten and no placeholders.
    return new ReactivePagedListProvider<Integer, Charge>() {
      @Override protected DataSource<Integer, Charge> createDataSource() {
        return PropertyChargesRepositoryRoomImpl.this.createDataSource(propertyId, startDate,
            endDate, networkAvailable);
      }
    }.createPagedList(0, new PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build())
        .map(new Function<PagedList<Charge>, Resource<PagedList<Charge>>>() {
          @Override public Resource<PagedList<Charge>> apply(PagedList<Charge> chargePagedList)
              throws Exception {
            return Resource.loaded(chargePagedList);
          }
        });
  }

  private DataSource<Integer, Charge> createDataSource(final PropertyId propertyId,
      final long startDate, final long endDate, final boolean networkAvailable) {
    return new NetworkAwareTiledDataSource<Charge>() {
      // Blocks on the network fetch, stores the result (an empty one clears the cached rows),
      // then always answers from the cache. The reported total equals the cached list size, so
      // no further ranges are requested.
      @Override public void loadInitial(PositionalDataSource.LoadInitialParams params,
          PositionalDataSource.LoadInitialCallback<Charge> callback) {
        // Position and size come from the paging library's helpers using the default page size.
        // They are passed to fetchPage, but the request itself is bounded only by startDate and
        // endDate.
        int requestedStartPosition = computeInitialLoadPosition(params, defaultPageSize);
        int requestedLoadSize = computeInitialLoadSize(params, requestedStartPosition, defaultPageSize);

        if (isNetworkAvailable()) {
          // blockingGet runs the request on the loading thread. A service error is thrown from
          // here, and nothing is stored or delivered.
          List<Charge> chargeList = fetchPage(requestedStartPosition, requestedLoadSize).blockingGet();

          storeItems(chargeList);
        }

        List<Charge> initialList = loadCached();
        callback.onResult(initialList, requestedStartPosition, initialList.size());
      }

      @Override public void loadRange(PositionalDataSource.LoadRangeParams params,
          PositionalDataSource.LoadRangeCallback<Charge> callback) {}

      // Returns all cached charges for the property, with no count or date limit.
      @Override protected List<Charge> loadCached() {
        return getDao().getCharges(propertyId.getPropertyRefId(), propertyId.getLotRefId(),
            propertyId.getRegion());
      }

      @Override protected boolean isNetworkAvailable() {
        return networkAvailable;
      }

      @Override protected Single<List<Charge>> fetchPage(int startPosition, int loadSize) {
        getCurrentMonthRange();

        // Both dates are sent as ISO-formatted strings from the fixed startDate and endDate. Each
        // returned charge is mutated in place, and the list keeps the service order.
        return getService().getPropertyCharges(
            propertyId.getPropertyRefId(),
            propertyId.getLotRefId(),
            DateUtils.formatIsoDate(startDate),
            DateUtils.formatIsoDate(endDate))
            .flatMapPublisher(new Function<List<Charge>, Publisher<Charge>>() {
              @Override public Publisher<Charge> apply(List<Charge> charges) throws Exception {
                return Flowable.fromIterable(charges);
              }
            })
            .map(new Function<Charge, Charge>() {
              @Override public Charge apply(Charge item) throws Exception {
                item.setPropertyId(propertyId);
                item.setOrderedDate(resolveOrderedDate(item));
                return item;
              }
            })
            .toList();
      }

      @Override protected void storeItems(List<Charge> items) {
        getDao().syncEntities(getDatabase(), items);
      }
    };
  }

  /**
   * Prefers a positive invoice due date, then a positive transaction issue date, then the payment
   * date whatever its value. For example, due 0 and issue 1200 give 1200, while due 0 and issue 0
   * give the payment date.
   */
  private long resolveOrderedDate(Charge item) {
    long orderedDate = item.getInvoiceDueDate();

    if (orderedDate > 0) {
      // No op, date has already been set
    } else if (item.getTransactionIssueDate() > 0) {
      orderedDate = item.getTransactionIssueDate();
    } else {
      orderedDate = item.getPaymentDate();
    }

    return orderedDate;
  }

  /**
   * Only the year, month and day are set, so the time of day stays at the current time. In
   * December, adding one month rolls the year over, so the range ends on the first of January of
   * the following year.
   */
  private static Pair<String, String> getCurrentMonthRange() {
    // First day of the current month and first day of the next month
    Calendar rightNow = Calendar.getInstance();

    Calendar fromCalendar = Calendar.getInstance();
    Calendar toCalendar = Calendar.getInstance();

    fromCalendar.set(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), 1);
    String from = DateUtils.formatIsoDate(fromCalendar.getTimeInMillis());

    // Add 1 month to the current date
    rightNow.add(Calendar.MONTH, 1);
    toCalendar.set(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), 1);
    String to = DateUtils.formatIsoDate(toCalendar.getTimeInMillis());
    return Pair.create(from, to);
  }
}
