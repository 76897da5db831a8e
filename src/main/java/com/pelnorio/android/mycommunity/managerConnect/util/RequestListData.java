/*
 * Mutable holder that pairs a paged list of requests with the search query; it applies no checks,
 * and both values start null until set.
 */
package com.pelnorio.android.mycommunity.managerConnect.util;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.data.entity.Request;

/**
 * Store the state of the data of the request list
 */
public class RequestListData {

    /**
     * Stored as given, with no copy; it is null until setRequests is called.
     */
    private PagedList<Request> requests;

    private String searchQuery;

    public PagedList<Request> getRequests() {
        return requests;
    }

    public void setRequests(PagedList<Request> requests) {
        this.requests = requests;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
