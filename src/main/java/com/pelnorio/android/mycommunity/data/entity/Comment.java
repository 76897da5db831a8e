package com.pelnorio.android.mycommunity.data.entity;

/**
 * Defines a comment on an object
 */
public interface Comment {

    long getCreationTimeInMillis();

    String getAuthorName();

    String getAuthorAvatarUrl();

    String getComment();

    /**
     * Takes the caller's user id because the edit decision depends on who is asking.
     */
    boolean canBeEditedBy(long myUserId);
}
