/*
 * Shared base for the post-list walls. onCreate sets the title from the subclass's string
 * resource, and refresh() adds a PostListFragment only when none is already registered under its
 * tag. Subclasses choose the title and the boolean that marks the committee wall.
 */
package com.pelnorio.android.mycommunity.wall.activity;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.wall.fragment.PostListFragment;

abstract class BasePostListActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //noinspection ResourceType
        setTitle(refreshNavigation());
    }

    @Override
    public String initObservableCache() {
        return PostListFragment.class.getSimpleName();
    }

    @Override
    public void refresh() {
        super.refresh();
        // The tag is the fragment's simple class name, so after recreation an existing fragment is
        // kept and no second one is posted.
        PostListFragment fragment = (PostListFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
        if (fragment == null) {
            // The discussion flag comes from the launching intent and defaults to false when the
            // extra is absent.
            postFragment(PostListFragment.newInstance(loadProperties(),
                    getIntent().getBooleanExtra("com.pelnorio.MyCommunity.PearlIsland.action.property.param.can_discuss_on_wall", false)));
        }
    }

    /**
     * abstract method, just so we can set the title
     * @return integer string res
     */
    @StringRes
    protected abstract int refreshNavigation();

    /**
     * @return true for the committee wall
     */
    protected abstract boolean loadProperties();
}
