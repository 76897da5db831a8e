/*
 * A background job that prefetches detail data for every property of a user. It first loads the
 * user's property list from the remote service, then fetches the details of each property
 * concurrently. The whole stream is collected into one result: if it completes, the session's
 * prefetch-done flag is set and the work succeeds, and any error anywhere turns into a failure
 * with the flag left unset. The pipeline uses RxJava 1 and is bridged to the RxJava 2 Single that
 * RxWorker expects.
 */
package com.pelnorio.android.mycommunity.core.drawer.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserProperties;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserPropertiesDetails;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Single;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PrefetchPropertiesDetailsWorker extends RxWorker {

    private final Session session;

    public PrefetchPropertiesDetailsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // The context passed in must be the MyCommunityApp instance, or this cast throws.
        session = ((MyCommunityApp) context).getSession();
    }

    @NonNull
    @Override
    public Single<Result> createWork() {
        // The username comes from the work input data and is used for both the list request and
        // every detail request.
        final String username = getInputData().getString("username");

        final LoadUserProperties getUserProperties = new LoadUserProperties(
                ServiceFactory.createTokenServiceForUrl(
                        getApplicationContext(),
                        "https://community-gateway.example/",
                        DrawerService.class,
                        "com.pelnorio.MyCommunity.PearlIsland",
                        "access_token"),
                RepositoryFactory.createPropertyRepository(getApplicationContext())
        );

        final LoadUserPropertiesDetails propertyDetails = new LoadUserPropertiesDetails(
                ServiceFactory.createTokenServiceForUrl(
                        getApplicationContext(),
                        "https://community-gateway.example/",
                        DrawerService.class,
                        "com.pelnorio.MyCommunity.PearlIsland",
                        "access_token"),
                RepositoryFactory.createPropertyRepository(getApplicationContext())
        );

        final Observable<Result> workResult = getUserProperties.forUser(username)
                .observeRemote()
                .flatMapIterable(new Func1<List<Property>, Iterable<Property>>() {
                    @Override
                    public Iterable<Property> call(List<Property> properties) {
                        return properties;
                    }
                })
                .flatMap(new Func1<Property, Observable<Property>>() {
                    @Override
                    public Observable<Property> call(Property property) {
                        return propertyDetails.forUser(username).andProperty(property).observeRemote();
                    }
                })
                .toList()
                .map(new Func1<List<Property>, Result>() {
                    @Override
                    public Result call(List<Property> properties) {
                        session.setPrefetchPropertiesDone(true);
                        return Result.success();
                    }
                })
                .onErrorReturn(new Func1<Throwable, Result>() {
                    @Override
                    public Result call(Throwable throwable) {
                        return Result.failure();
                    }
                });

        // toSingle needs exactly one emission. The toList and onErrorReturn steps above guarantee
        // exactly one value, either success or failure.
        return RxJavaInterop.toV2Single(workResult.toSingle());
    }
}
