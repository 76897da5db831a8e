/*
 * Hosts the store services search screen: onCreate adds the search fragment, creating it only when
 * no fragment is attached under the tag from getSearchFragmentTag.
 */
package com.pelnorio.android.mycommunity.services.storeServices.activity;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.services.storeServices.fragment.StoreServicesSearchFragment;

public class StoreServicesSearchActivity
        extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSearchFragment();

    }


    private void addSearchFragment() {
        // Check if the search fragment is attached already
        StoreServicesSearchFragment fragment = (StoreServicesSearchFragment) getSupportFragmentManager()
                .findFragmentByTag(getSearchFragmentTag());

        if (fragment == null) {
            // Create a new search fragment
            fragment = StoreServicesSearchFragment.newInstance();

            postFragment(fragment);
        }
    }

    /**
     * The tag is the fragment's simple class name, and it is public so other code can find the
     * same fragment.
     */
    public String getSearchFragmentTag() {
        return StoreServicesSearchFragment.class.getSimpleName();
    }

}
