package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;

import io.reactivex.Single;

/**
 * A repository that allows management of {@link UserProfile}.
 */
public interface UserProfileRepository extends Repository<UserProfile> {

  /**
   * Returns the user profile resource.
   *
   * @param userId Name of the user
   * @param networkAvailable Indicates whether the Internet is available.
   */
  Single<Resource<UserProfile>> getUserProfileResource(String userId, boolean networkAvailable);
}
