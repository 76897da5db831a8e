package com.pelnorio.android.mycommunity;

import org.junit.rules.ExternalResource;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;

/**
 * Runs RxJava's io work and the Android main-thread work (RxJava 1 and 2) on the calling thread
 * for the length of a test, so a view model or controller test sees its results at once.
 */
public class ImmediateRx extends ExternalResource {

    @Override
    protected void before() {
        // Both the plain and the init handler are set for RxJava 2's main thread: the init handler
        // covers the scheduler built when AndroidSchedulers first loads, the other every later
        // lookup.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.immediate());
        // RxAndroid 1 refuses a second schedulers hook, so any earlier one is reset before this
        // one is registered.
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
        rx.android.plugins.RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return rx.schedulers.Schedulers.immediate();
            }
        });
    }

    @Override
    protected void after() {
        // Every override is undone so later tests run on the real schedulers.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        RxJavaHooks.reset();
        rx.android.plugins.RxAndroidPlugins.getInstance().reset();
    }
}
