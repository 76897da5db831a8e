/*
 * Declares two abstract Document queries returning Flowable lists. Each takes a community id, a
 * folder id and three filter strings, and the second also takes a keyword. The constructor passes
 * the string "documents" to BaseDao.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Document;

import io.reactivex.Flowable;

import java.util.List;

public abstract class DocumentDao extends BaseDao<Document> {

    DocumentDao() {
        super("documents");
    }

    public abstract Flowable<List<Document>> findDocuments(long communityId, long folderId, String firstFilter, String secondFilter, String thirdFilter);

    public abstract Flowable<List<Document>> findDocumentsFiltered(long communityId, long folderId, String firstFilter, String secondFilter, String thirdFilter, String keyword);
}
