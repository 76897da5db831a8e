/*
 * A Material date picker validator that accepts only timestamps at or after a fixed minimum, and
 * can be written to and rebuilt from a Parcel so the picker keeps it across state restores.
 */
package com.pelnorio.android.mycommunity.dashboard.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

public class RangeValidator implements CalendarConstraints.DateValidator {

	private long minDate;


	public RangeValidator(long minDate) {
		this.minDate = minDate;
	}

	/**
	 * Reads the single long written by writeToParcel; the read order must match the write order.
	 */
	protected RangeValidator(Parcel in) {
		minDate = in.readLong();
	}

	@Override
	public boolean isValid(long date) {
		// The bound is inclusive: with minDate 1000, a date of 1000 is valid and 999 is not.
		return minDate <= date;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.minDate);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<RangeValidator> creator = new Parcelable.Creator<RangeValidator>() {
		@Override
		public RangeValidator createFromParcel(Parcel in) {
			return new RangeValidator(in);
		}

		@Override
		public RangeValidator[] newArray(int size) {
			return new RangeValidator[size];
		}
	};

	/**
	 * Android looks up a Parcelable's creator by the exact field name CREATOR, so this alias is
	 * the one the platform uses.
	 */
	public static final Parcelable.Creator<RangeValidator> CREATOR = creator;

}
