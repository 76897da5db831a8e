/*
 * Shows the list of store services for one service category, which must be passed as a parcelable
 * intent extra. onCreate postpones the enter transition, checks that the category is present, sets
 * the title and adds the list fragment, which is created only when none is already attached under
 * its class-name tag.
 */
package com.pelnorio.android.mycommunity.services.storeServices.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.fragment.StoreServicesListFragment;

public class StoreServicesListActivity
        extends BaseToolbarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition stays held back after this call until startPostponedEnterTransition
        // is called for this activity.
        ActivityCompat.postponeEnterTransition(this);
        Intent intent = getIntent();

        // Parcelable serviceCategory
        ServiceCategory serviceCategory = intent.getParcelableExtra("com.pelnorio.android.mycommunity.SERVICE_CATEGORY");
        // A missing category fails here with the given message, before any fragment is created for
        // it.
        Preconditions.checkNotNull(serviceCategory, "Service category can't be null");
        setTitle(getString(R.string.store_services));
        // Add the fragment that will host the list
        addListFragment(serviceCategory);

    }


    private void addListFragment(ServiceCategory serviceCategory) {

        // Check if a fragment exists already
        StoreServicesListFragment fragment = (StoreServicesListFragment) getSupportFragmentManager()
                .findFragmentByTag(StoreServicesListFragment.class.getSimpleName());

        // Only a missing fragment is replaced, so an existing one keeps the category it was first
        // given.
        if (fragment == null) {
            // Create the list fragment for the service category passed in the intent
            fragment = StoreServicesListFragment.newInstance(serviceCategory);

            postFragment(fragment);
        }
    }
}
