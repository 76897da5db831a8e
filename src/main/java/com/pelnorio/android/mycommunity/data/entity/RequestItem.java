package com.pelnorio.android.mycommunity.data.entity;

/**
 * Marks the items shown in a request's details list: the request itself and its comments.
 */
public interface RequestItem {
}
