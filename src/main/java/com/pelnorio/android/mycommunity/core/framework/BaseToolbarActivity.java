/*
 * Activity with a support toolbar taken from its layout, showing an up button that rebuilds the
 * parent back stack when needed. It also offers a transparent status bar helper and a fallback for
 * finishAfterTransition below API 23, with an exit animation that subclasses choose.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

import com.pelnorio.MyCommunity.PearlIsland.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate has already set the layout from getLayoutResId, which must contain
        // R.id.toolbar.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Converts 4 dp to pixels for the screen density, for example 8 px at density 2.0.
        getSupportActionBar().setElevation(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4, // elevation in DP
                        getResources().getDisplayMetrics()));
    }

    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            // When the parent is not in this task, or this activity is the task root, a new stack
            // is started from the parent chain; otherwise the existing parent is brought back.
            if (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
                TaskStackBuilder.create((Context) this)
                        .addNextIntentWithParentStack(upIntent)
                        .startActivities();
            } else {
                navigateUpToParent(upIntent);
            }
            // Home is always consumed here; other items go to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void navigateUpToParent(Intent upIntent) {
        NavUtils.navigateUpTo(this, upIntent);
    }

    @Override
    public void finishAfterTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.finishAfterTransition();
        } else {
            // Below API 23 the activity just finishes; with the default exit resource of 0, no
            // animation plays.
            finish();
            overridePendingTransition(0, getExitAnimationRes());
        }
    }

    protected void setTransparentStatusBar() {
        Window window = getWindow();
        // On Lollipop and later the window draws the status bar itself, makes it transparent and
        // makes the navigation bar translucent; on older releases only the status bar is made
        // translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Subclasses return an anim resource to use as the exit animation below API 23.
     */
    protected int getExitAnimationRes() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_toolbar;
    }
}
