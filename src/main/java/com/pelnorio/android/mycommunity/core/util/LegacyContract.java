/*
 * Supplies do-nothing controller, view and view-model types, so code that needs these generic
 * download contracts can get objects with no real download behavior. The controller's lifecycle
 * methods do nothing, its two download actions throw, and the view model holds no data.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.download.controller.DownloadableController;
import com.pelnorio.android.mycommunity.core.download.view.DownloadableView;
import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import java.util.Map;

import rx.Observable;

public class LegacyContract {

    public static class Controller implements DownloadableController<ViewModel, View, Controller> {

        @Override
        public void cancelDownload(long id) {
            // Throws so that any path that reaches a real download action fails at once rather
            // than silently doing nothing; deleteDownload does the same.
            throw new UnsupportedOperationException("This is a dummy implementation that is used only to maintain the existing contract. Check your logic.");
        }

        @Override
        public void deleteDownload(DownloadableEntity downloadable) {
            throw new UnsupportedOperationException("This is a dummy implementation that is used only to maintain the existing contract. Check your logic.");
        }

        @Override
        public void restoreState(Bundle savedInstanceState) {

        }

        @Override
        public void bindObservables(Map<String, Observable<?>> observables) {

        }

        @Override
        public void unbindObservables(Map<String, Observable<?>> observables) {

        }

        @Override
        public void release() {

        }

    }

    public interface View extends DownloadableView<ViewModel, View, Controller> {
    }

    public static class ViewModel extends BaseModel {

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, which matches createFromParcel reading nothing; any field added must be
         * written here and read back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Android uses CREATOR to rebuild this Parcelable from a Parcel; it hands off to
         * parcelToModel and newModelArray.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {

            public ViewModel parcelToModel(Parcel parcel) {
                return new ViewModel();
            }

            public ViewModel[] newModelArray(int size) {
                return new ViewModel[size];
            }

            @Override
            public ViewModel createFromParcel(Parcel source) {
                return parcelToModel(source);
            }

            @Override
            public ViewModel[] newArray(int size) {
                return newModelArray(size);
            }

        };

    }

}
