/*
 * Base activity that sets up shared screen plumbing: it inflates the layout from getLayoutResId,
 * shows or hides an offline banner from local connectivity broadcasts, and keeps an
 * ObservableCache fragment that fragments use to carry Rx observables across a configuration
 * change. Fragments queued through postFragment travel as message 1 through a PauseHandler, which
 * is paused in onSaveInstanceState and resumed in onResume, and are then swapped into the
 * container from getFragmentContainerId. Subclasses change the layout and the container through
 * the two overridable getters.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.broadcastreceivers.connectivity.ConnectivityChangeListener;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.Map;

import rx.Observable;

public abstract class BaseActivity extends AppCompatActivity {

    private PauseHandler pauseHandler;
    private ObservableCache cache;
    private View offlineBanner;

    /**
     * Receives local broadcasts with action connection_change; the intent must carry extras, and a
     * missing extra_is_connected reads as false, which shows the banner.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isConnected = intent.getExtras().getBoolean("extra_is_connected");
            animateOfflineBanner(isConnected);
        }
    };

    /**
     * Fades the banner to alpha 0 when connected and to 1 when offline, over the platform short
     * animation time. It is made VISIBLE when a fade-in starts so it can be seen, and set GONE
     * only once a fade-out ends so it stops taking space. Layouts without R.id.offline_banner skip
     * all of this.
     */
    private void animateOfflineBanner(final boolean isConnected) {
        if (offlineBanner != null) {
            ViewCompat.animate(offlineBanner)
                    .alpha(isConnected ? 0f : 1f)
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            if (!isConnected) {
                                view.setVisibility(View.VISIBLE);

                            }
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(isConnected ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pauseHandler = new PauseHandler(new PauseHandler.PauseHandlerProcessor() {
            @Override
            public void process(Message msg) {
                // message 1 carries a fragment to show
                if (1 == msg.what) {
                    Fragment fragment = (Fragment) msg.obj;
                    showFragment(fragment);
                }
            }
        });
        // Subclasses override getLayoutResId, so the layout must be set before the findViewById
        // calls below and before any subclass onCreate code that looks up views.
        setContentView(getLayoutResId());
        initObservableCache();
        offlineBanner = findViewById(R.id.offline_banner);
        // Puts the banner in the state of the current connectivity before any broadcast arrives.
        animateOfflineBanner(ConnectivityChangeListener.isConnected(getApplicationContext()));
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole
        // activity instance.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(connectionReceiver, new IntentFilter("connection_change"));
        ((MyCommunityApp) getApplication()).getSession().applyLocale(this);
        ((MyCommunityApp) getApplication()).getSession().applyLocale(getApplicationContext());
    }

    /**
     * Replaces whatever is in the container and tags the fragment with its simple class name.
     * executePendingTransactions runs the commit at once, so the fragment is attached when this
     * returns.
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName())
                .commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    /**
     * Looks the cache up by tag first, so a fragment the fragment manager restored after
     * recreation is reused with its entries; a new one is added only when none is found. This runs
     * after super.onCreate, when restored fragments are already in the manager.
     */
    private void initObservableCache() {
        cache = (ObservableCache) getSupportFragmentManager().findFragmentByTag("observable_cache");
        if (cache == null) {
            cache = ObservableCache.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(cache, "observable_cache")
                    .commit();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onStart, when fragments restored in this instance have normally built their
        // views and copied their observables out, so older entries are dropped.
        cache.clear();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pausing before super.onSaveInstanceState ties the pause to the point just before the
        // fragment manager saves its state; a fragment commit after that point throws
        // IllegalStateException.
        pauseHandler.pause();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pauseHandler.resume();
    }

    public Map<String, rx.Observable<?>> getObservables(String key) {
        return cache.observablesFor(key);
    }

    /**
     * A null fragment throws here instead of failing later when the message is processed.
     */
    protected void postFragment(Fragment fragment) {
        Preconditions.checkNotNull(fragment, "Fragment can't be null.");
        pauseHandler.obtainMessage(1, fragment)
                .sendToTarget();
    }

    public Session getSession() {
        // Casts the application context, so the app's application class must be MyCommunityApp.
        return ((MyCommunityApp) getApplicationContext()).getSession();
    }

    /**
     * Must name a container inside the layout from getLayoutResId; showFragment replaces that
     * container's content.
     */
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    protected int getLayoutResId() {
        return R.layout.activity_base;
    }
}
