package com.pelnorio.android.mycommunity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user on a device would, for job tests: the server stand-in, the launcher,
 * sign-in and the screens started from one another. RxJava's (1 and 2) io and computation work
 * runs on real threads of a pool watched here, so {@link #idle()} knows when it has finished.
 */
public final class AppFlow {

    /**
     * The bound for idle(). signIn and shownRow wait twice this, 20 s.
     */
    private static final long TIMEOUT_MS = 10000;
    /**
     * 32 fixed threads. They are daemons, so a task that never ends does not keep the test JVM
     * alive.
     */
    private static final ScheduledThreadPoolExecutor POOL = new ScheduledThreadPoolExecutor(32, r -> {
        Thread thread = new Thread(r, "appflow-rx");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * One pool behind RxJava 2 and RxJava 1 alike, so one active count and one queue tell idle()
     * whether any background work is left.
     */
    private static final Scheduler WATCHED = Schedulers.from(POOL);
    private static final rx.Scheduler WATCHED_1 = rx.schedulers.Schedulers.from(POOL);
    private static StubServer server;

    static {
        // Cancelled tasks leave the queue at once. Without this, dropQueuedWork would leave them
        // queued and idle() would count them as busy.
        POOL.setRemoveOnCancelPolicy(true);
    }

    private AppFlow() {
    }

    /**
     * Drops the work that the last test's screens left queued, a download still polled among it:
     * on a device that process is gone.
     */
    static void dropQueuedWork() {
        // A periodic task that is running is out of the queue until it has run: a few rounds catch it.
        for (int round = 0; round < 10; round++) {
            // The queue of a ScheduledThreadPoolExecutor holds futures, so the cast holds.
            // cancel(false) does not interrupt a task that is already running.
            for (Runnable task : POOL.getQueue().toArray(new Runnable[0])) {
                ((Future<?>) task).cancel(false);
            }
            try {
                // 10 rounds of 20 ms give about 200 ms for a running periodic task to come back
                // into the queue and be cancelled.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Starts the server stand-in once and points the app at it; returns its address. */
    public static synchronized String startServer() {
        try {
            // One server for the whole JVM; the system property is set again on every call.
            if (server == null) {
                server = StubServer.start();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("The server stand-in did not start", e);
        }
        System.setProperty("mycommunity.server", server.url());
        return server.url();
    }

    /** The server stand-in, started. */
    public static StubServer server() {
        startServer();
        return server;
    }

    /** Starts the launcher activity from the MAIN/LAUNCHER intent, resumed and idle. */
    @SuppressWarnings("unchecked")
    public static ActivityController<LoginActivity> launch() {
        if (!(RuntimeEnvironment.getApplication() instanceof TestMyCommunityApp)) {
            throw new AssertionError("The app was not started through TestMyCommunityApp");
        }
        // Set before setup, so work started in onCreate already runs on the watched pool.
        watch();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is taken to be LoginActivity. If it is another class, the cast fails only
        // where get() is assigned to LoginActivity.
        ActivityController<LoginActivity> controller =
                (ActivityController<LoginActivity>) (ActivityController<?>) Robolectric.buildActivity(target(intent), intent);
        controller.setup();
        idle();
        return controller;
    }

    /**
     * Signs in through the login form and returns the activity the login screen then starts.
     * The offer to protect the sign-in (fingerprint / passcode) is declined, as with "Cancel".
     */
    public static Activity signIn(String user, String password) {
        startServer();
        LoginActivity login = launch().get();
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_sign_in_button).performClick();
        // peekNextStartedActivity does not consume the intent, so next() still finds it. Once the
        // deadline passes, next() fails with "started no activity".
        long deadline = System.currentTimeMillis() + 2 * TIMEOUT_MS;
        while (shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog that has a cancelButton is answered; other dialogs are left
            // open.
            View cancel = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.cancelButton);
            if (cancel != null) {
                cancel.performClick();
            }
        }
        return next(login);
    }

    /** Starts the activity that {@code from} asked to start last, resumed and idle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // This consumes the intent; a second call sees the start request after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        watch();
        T activity = (T) Robolectric.buildActivity(target(intent), intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the main looper (its delayed tasks too) and waits, at most 10 s, until the watched
     * background work is done and nothing more arrives on the main looper for a moment.
     */
    public static void idle() {
        watch();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        // Quiet means 5 checks in a row, 20 ms apart (about 100 ms), with the pool empty. The pool
        // is checked after the main looper has run, because main-thread tasks may queue more
        // background work.
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            main.runToEndOfTasks();
            // A periodic task stays in the queue, so it keeps this busy until the deadline.
            boolean busy = POOL.getActiveCount() > 0 || !POOL.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs whatever arrived on the main looper during the last sleep.
        main.idle();
    }

    /**
     * Recreates the activity as a rotation does; its saved state goes through a parcel, as the copy
     * the system keeps of it does. Returns the new activity, resumed and idle.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(Activity activity) {
        // Read before recreate; controller.get() then returns the activity that recreate made.
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        Application.ActivityLifecycleCallbacks throughParcel = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostSaveInstanceState(Activity saved, Bundle state) {
                // The round trip through a parcel fails, or loses values, where a real save of the
                // process would. The state is then refilled from the copy read back, so the new
                // activity only gets what survived.
                Parcel parcel = Parcel.obtain();
                state.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Bundle read = Bundle.CREATOR.createFromParcel(parcel);
                // Without the activity's class loader, the app's own Parcelables cannot be read
                // back.
                read.setClassLoader(saved.getClassLoader());
                state.clear();
                state.putAll(read);
                parcel.recycle();
            }

            @Override public void onActivityCreated(Activity a, Bundle state) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        };
        activity.getApplication().registerActivityLifecycleCallbacks(throughParcel);
        try {
            activity.recreate();
            idle();
        } finally {
            // Removed even when recreate throws, so later saves skip the round trip.
            activity.getApplication().unregisterActivityLifecycleCallbacks(throughParcel);
        }
        return controller.get();
    }

    /** Starts a declared activity by its intent (its action), as the host would, resumed and idle. */
    public static Activity start(Intent intent) {
        watch();
        Activity activity = Robolectric.buildActivity(target(intent), intent).setup().get();
        idle();
        return activity;
    }

    /** Signs in, picks the property named in the drawer's header list and opens a drawer item. */
    public static Activity openFromDrawer(String user, String password, String property, String action) throws Exception {
        Activity dashboard = signIn(user, password);
        // The drawer's data arrives late on RxJava 1 threads; without this wait, its lists may
        // still be empty.
        settle();
        if (property != null) {
            openDrawer(dashboard);
            View row = shownRow((RecyclerView) dashboard.findViewById(R.id.drawer_info_container_header_recycler_view), property);
            if (row == null) {
                throw new AssertionError("No property " + property + " in the drawer");
            }
            row.performClick();
            // Picking a property starts a new dashboard, which replaces the old one.
            dashboard = next(dashboard);
            settle();
        }
        // The item is found by the end of its action, "action.property." + action, and selected
        // through the controller instead of through a view click.
        DrawerModel model = (DrawerModel) drawerField(dashboard, "model");
        for (NavigationItem item : model.getNavigationItems()) {
            if (item.getAction().endsWith("action.property." + action)) {
                ((DrawerController) drawerField(dashboard, "controller")).onNavigationItemSelected(item);
                Activity screen = next(dashboard);
                settle();
                return screen;
            }
        }
        throw new AssertionError("No drawer item " + action + " in " + model.getNavigationItems());
    }

    /** The drawer loads on RxJava 1 threads that post back late; a few rounds of idle(). */
    public static void settle() throws InterruptedException {
        // 8 rounds of 150 ms: at least 1.2 s of sleep, plus the time idle() takes.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(150);
            idle();
        }
    }

    /** Clicks the child of the list (or the view) showing the text; true if there was one. */
    public static boolean click(View root, String text) {
        View row = find(root, text);
        // Walks up to the row (a direct child of the list) or to the first clickable ancestor,
        // whichever comes first.
        while (row != null && !(row.getParent() instanceof RecyclerView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        return row != null && row.performClick();
    }

    /** The row of the list under {@code root} that shows the text. */
    public static View row(View root, String text) {
        View row = find(root, text);
        // The text must be shown inside a RecyclerView row; if it is not found at all, row is null
        // here.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Opens the drawer of a drawer screen, as a swipe from its edge would. */
    public static void openDrawer(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
    }

    /**
     * The row at the adapter position as the screen lays it out, the list scrolled to it as a user
     * would; waits while the list is (re)loading, and fails when the row is still not shown, or has
     * no height, once the time is up.
     */
    public static View shownRow(RecyclerView list, int position) {
        // Scrolls again on every try, because the list may lay itself out again while loading. The
        // deadline is checked only after a try, so there is always at least one.
        for (long deadline = System.currentTimeMillis() + 2 * TIMEOUT_MS; ; ) {
            list.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.itemView.isShown() && holder.itemView.getHeight() > 0) {
                return holder.itemView;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Row " + position + " is not shown (list " + list.getWidth() + "x" + list.getHeight() + ", attached " + list.isAttachedToWindow() + ", shown " + list.isShown() + ", items " + list.getAdapter().getItemCount() + ", children " + list.getChildCount() + ", holder " + (holder == null ? "none" : holder.itemView.isShown() + "/" + holder.itemView.getHeight()) + ", layout requested " + list.isLayoutRequested() + ")");
            }
        }
    }

    /** The first row of the list that shows the text, scrolled into view as a user would, or null. */
    public static View shownRow(RecyclerView list, String text) {
        // The item count is read again on each turn, so rows that load while scrolling are
        // counted. A row that never shows makes shownRow fail after 20 s.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = shownRow(list, i);
            if (find(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    /** The nearest view, from this one up, with a click listener. */
    public static View clickable(View view) {
        // Some ancestor must have a click listener; the walk does not stop at the root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first visible text view under {@code view} whose text contains {@code text}, or null. */
    public static View find(View view, String text) {
        // A substring match. Only this view's own visibility is checked, not its parents'.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        return child(view, child -> find(child, text));
    }

    /** The texts of the list's rows as the screen shows them, each row scrolled to in turn. */
    public static String shownTexts(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        // An empty string when the list has no adapter.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            shown.append(text(shownRow(list, i)));
        }
        return shown.toString();
    }

    /** The texts of the text views under {@code view}, each followed by '|'. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Whether a text view under {@code root} showing the text is shown on the screen, with a size. */
    public static boolean shown(View root, String text) {
        View view = find(root, text);
        // isShown also checks the ancestors; a height above 0 means the view has been laid out.
        return view != null && view.isShown() && view.getHeight() > 0;
    }

    /** The first view of the type under {@code view}, or null. */
    public static View find(View view, Class<?> type) {
        return type.isInstance(view) ? view : child(view, child -> find(child, type));
    }

    /**
     * Depth first, in child order; the first non-null result wins.
     */
    private static View child(View view, java.util.function.Function<View, View> search) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search.apply(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Object drawerField(Activity activity, String name) throws ReflectiveOperationException {
        // The fields are looked up on DrawerBaseActivity, not on the runtime class, because that
        // is where they are declared.
        Field field = DrawerBaseActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(activity);
    }

    /**
     * Again each time: tests may have reset RxJavaPlugins, or fixed RxAndroid's main thread to
     * another scheduler for the whole class loader.
     */
    private static void watch() {
        // Set up again on each call. Every default scheduler is replaced by the watched one, and
        // the main-thread scheduler posts to the main looper that idle() runs.
        RxJavaPlugins.setIoSchedulerHandler(s -> WATCHED);
        RxJavaPlugins.setComputationSchedulerHandler(s -> WATCHED);
        RxJavaHooks.setOnIOScheduler(s -> WATCHED_1);
        RxJavaHooks.setOnComputationScheduler(s -> WATCHED_1);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    private static void type(Activity activity, int inputLayoutId, String text) {
        EditText input = ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText();
        // Sets the text directly, without key events.
        input.setText(text);
    }

    private static Class<? extends Activity> target(Intent intent) {
        // An implicit intent is resolved the way the system would resolve it, and the intent
        // itself gets the resolved component.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new AssertionError("No activity is declared for " + intent);
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
