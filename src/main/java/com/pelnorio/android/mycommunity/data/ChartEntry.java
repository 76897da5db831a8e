/*
 * Immutable label and value pair that can be passed between Android components in a Parcel. The
 * private Parcel constructor, reached through CREATOR, reads the fields in the same order that
 * writeToParcel writes them. equals and hashCode both work from the same double bit pattern, so
 * they stay consistent with each other.
 */
package com.pelnorio.android.mycommunity.data;

import android.os.Parcel;
import android.os.Parcelable;

/** A single value held in a chart.
 *
 */
public final class ChartEntry implements Parcelable {

    /** The label to display on the chart for this value. */
    public final String label;

    /** The value held in this entry. */
    public final double value;

    public ChartEntry(String label, double value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Reads the label and then the value, the same order writeToParcel uses; if one order changes
     * without the other, the fields are read back wrongly.
     */
    private ChartEntry(Parcel source) {
        this.label = source.readString();
        this.value = source.readDouble();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        ChartEntry that = (ChartEntry)other;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return
            Double.compare(that.value, value) == 0 &&
            label.equals(that.label);
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = label.hashCode();
        temp = Double.doubleToLongBits(value);
        // Folds the 64-bit pattern of the value into 32 bits by XORing its upper half onto its
        // lower half, then mixes it with the label hash using the usual factor 31.
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ChartEntry{" +
            "label='" + label + '\'' +
            ", value=" + value +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeDouble(value);
    }

    public static final Creator<ChartEntry> CREATOR = new Creator<ChartEntry>() {
        public ChartEntry readChartEntry(Parcel source) {
            return new ChartEntry(source);
        }

        public ChartEntry[] createChartEntryArray(int size) {
            return new ChartEntry[size];
        }

        @Override public ChartEntry createFromParcel(Parcel source) { return readChartEntry(source); }

        @Override public ChartEntry[] newArray(int size) { return createChartEntryArray(size); }
    };
}
