/*
 * Data-binding observable model that BaseFragment can save as a Parcelable.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public abstract class BaseModel extends BaseObservable implements Parcelable, ViewModel {
}
