/*
 * Adds download tracking to Room-backed repositories. downloadEntity starts a download through
 * DownloadService and, once a status reports done, marks the entity downloaded with its local URI
 * and writes it back through the DAO. downloadedStateTransformer lets subclasses decorate query
 * streams: each emitted list is paired with the service's current map of downloaded documents, and
 * entities whose download title is a key in that map are flagged in place with the document's URI.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BaseDao;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

abstract class BaseDownloadableRepositoryRoomImpl<E extends DownloadableEntity, D extends BaseDao<E>, S>
        extends BaseRoomRepositoryImpl<E, D, S>
        implements DownloadableEntityRepository<E> {

    /**
     * Required collaborator; the constructor rejects null.
     */
    private final DownloadService downloadService;

    BaseDownloadableRepositoryRoomImpl(CommunityDatabase database, D dao, S service, DownloadService downloadService) {
        super(database, dao, service);

        Preconditions.checkNotNull(downloadService, "Download Service can't be null");
        this.downloadService = downloadService;
    }


    @Override
    public Flowable<DownloadStatus> downloadEntity(final E entity, boolean onlyWifi) {
        Preconditions.checkNotNull(entity, "Entity can't be null");
        return downloadService
                .download(entity, onlyWifi)
                .doOnNext(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus downloadStatus) throws Exception {
                        // The in-memory entity is marked downloaded with its local URI, then its
                        // database row is updated.
                        if (downloadStatus.isDone) {
                            entity.setIsDownloaded(true);
                            entity.setLocalUri(downloadStatus.uri);
                            getDao().update(entity);
                        }
                    }
                });
    }

    @Override
    public Single<DownloadStatus> getDownloadStatus(long downloadId) {
        return downloadService.cancel(downloadId);
    }


    /**
     * For each list from upstream, fetches the downloaded-documents map (a Single turned into a
     * Flowable) and passes the list and the map to the combiner. Because flatMap merges its inner
     * streams, the results of two quick emissions can arrive out of order when the lookups
     * complete asynchronously.
     */
    FlowableTransformer<List<E>, List<E>> downloadedStateTransformer() {
        return new FlowableTransformer<List<E>, List<E>>() {
            @Override
            public Publisher<List<E>> apply(Flowable<List<E>> observable) {
                return observable.flatMap(new Function<List<E>, Publisher<Map<String, DownloadService.DownloadedDocument>>>() {
                    @Override
                    public Publisher<Map<String, DownloadService.DownloadedDocument>> apply(List<E> es) throws Exception {
                        return downloadService.getDownloadedDocuments().toFlowable();
                    }
                }, new BiFunction<List<E>, Map<String, DownloadService.DownloadedDocument>, List<E>>() {
                    @Override
                    public List<E> apply(List<E> dbData, Map<String, DownloadService.DownloadedDocument> downloadedDocuments) throws Exception {
                        markDownloaded(dbData, downloadedDocuments);
                        return dbData;
                    }
                });
            }
        };
    }

    /**
     * Matches entities by getDownloadTitle() against the map's keys. It only ever sets the flag
     * and URI; entities without a match keep whatever state they had. For example, with titles "A"
     * and "B" and a map holding only "A", only the first entity is changed.
     */
    private void markDownloaded(List<E> dbData, Map<String, DownloadService.DownloadedDocument> downloadedDocumentMap) {
        for (E entity : dbData) {
            DownloadService.DownloadedDocument dd = downloadedDocumentMap.get(entity.getDownloadTitle());
            if (dd != null) {
                entity.setIsDownloaded(true);
                entity.setLocalUri(dd.uri);
            }
        }
    }
}
