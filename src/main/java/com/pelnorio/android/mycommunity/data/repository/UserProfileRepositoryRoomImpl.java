/*
 * Loads a user's profile through a SingleLoader that combines a local DAO lookup, a remote fetch
 * and a save of the fetched result. load is given the network flag, and the loader decides from it
 * which of these steps run. The remote profile is stamped with the requested user id before
 * saving, so later local lookups by that id find it.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.UserProfileDao;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.repository.loader.SingleLoader;
import com.pelnorio.android.mycommunity.data.service.UserProfileService;

import io.reactivex.Single;
import io.reactivex.functions.Function;

final class UserProfileRepositoryRoomImpl extends BaseRoomRepositoryImpl<UserProfile, UserProfileDao, UserProfileService> implements UserProfileRepository {

    UserProfileRepositoryRoomImpl(CommunityDatabase database,
                                  UserProfileDao dao,
                                  UserProfileService service) {
        super(database, dao, service);
    }

    @Override
    public Single<Resource<UserProfile>> getUserProfileResource(final String userId, boolean networkAvailable) {
        return new SingleLoader<UserProfile, UserProfile>() {
            @Override
            public Single<UserProfile> loadLocal() {
                return getDao().getByUserName(userId);
            }

            @Override
            public Single<UserProfile> createCall() {
                return getService().getUserProfile()
                        .map(new Function<UserProfile, UserProfile>() {
                            @Override
                            public UserProfile apply(UserProfile profile) throws Exception {
                                // The service call takes no user argument, so the profile it
                                // returns is tagged here with userId. That is the same key
                                // getByUserName queries with in loadLocal.
                                profile.setUserName(userId);
                                return profile;
                            }
                        });
            }

            @Override
            public void saveCallResult(UserProfile data) {
                getDao().insert(data);
            }
        }.load(networkAvailable);
    }
}
