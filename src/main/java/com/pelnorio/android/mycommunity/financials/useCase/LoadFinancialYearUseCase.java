/*
 * Provides the start and end dates of a financial year, either downloaded from the financials
 * service for the year chosen with forYear or rebuilt from the dates kept in the Session. A remote
 * load writes the received dates into the Session, so a later local load returns the last
 * downloaded year's dates. The local branch builds a fresh payload that has only those two dates
 * set.
 */
package com.pelnorio.android.mycommunity.financials.useCase;

import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

public class LoadFinancialYearUseCase extends BaseUseCase<FinancialYearPayload> {

    private final FinancialsService financialsService;
    private final Session session;

    /**
     * Defaults to 0 when forYear is not called; only the remote branch reads it.
     */
    private long yearId;

    public LoadFinancialYearUseCase(FinancialsService financialsService, Session session) {
        Preconditions.checkNotNull(financialsService, "Service can't be null");
        Preconditions.checkNotNull(session, "Session can't be null");

        this.financialsService = financialsService;
        this.session = session;
    }

    public LoadFinancialYearUseCase forYear(long yearId) {
        this.yearId = yearId;
        return this;
    }

    public Observable<FinancialYearPayload> load(boolean fetchRemote) {
        if (fetchRemote) {
            return financialsService.loadFinancialYear(yearId)
                    .doOnNext(new Action1<FinancialYearPayload>() {
                        @Override
                        public void call(FinancialYearPayload payload) {
                            storePayload(payload);
                        }

                        void storePayload(FinancialYearPayload yearPayload) {
                            session.setFinancialYearStart(yearPayload.getStartDate());
                            session.setFinancialYearEnd(yearPayload.getEndDate());
                        }
                    });
        } else {
            // fromCallable defers reading the Session until subscription, so the payload holds the
            // dates as they are then, not when load was called; an exception from the Session
            // getters arrives as onError.
            return Observable.fromCallable(new Callable<FinancialYearPayload>() {
                @Override
                public FinancialYearPayload call() throws Exception {
                    return buildPayload();
                }

                FinancialYearPayload buildPayload() throws Exception {
                    final FinancialYearPayload payload = new FinancialYearPayload();
                    payload.setStartDate(session.getFinancialYearStart());
                    payload.setEndDate(session.getFinancialYearEnd());

                    return payload;
                }
            });
        }
    }
}
