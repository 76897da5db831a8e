package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.UserProfile;

import io.reactivex.Single;

/**
 * DAO for the user_profiles table, one row per user name. The table name is passed to BaseDao.
 */
public abstract class UserProfileDao extends BaseDao<UserProfile> {

    /**
     * Package-private constructor. The name passed to BaseDao must be user_profiles, the table
     * getByUserName queries.
     */
    UserProfileDao() {
        super(UserProfile.TABLE_NAME);
    }

    /**
     * The Single fails with EmptyResultSetException when no profile is stored for the user name.
     */
    public abstract Single<UserProfile> getByUserName(String userName);
}
