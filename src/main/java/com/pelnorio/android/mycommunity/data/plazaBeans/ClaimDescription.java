/*
 * Holds the answers of an insurance claim form, mapped by Gson from the serialized names and also
 * passed between Android components as a Parcelable. The two dates go through DateTypeAdapter when
 * Gson reads or writes them. The Parcel constructor and writeToParcel must handle the fields in
 * the same order: the unit, seventeen strings, then each date as a presence byte followed by its
 * milliseconds. Changing either side alone shifts every later read.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.gson.DateTypeAdapter;

import java.util.Calendar;

public class ClaimDescription implements Parcelable {
    /**
     * Used by Android to rebuild instances from a Parcel and to size arrays of them;
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<ClaimDescription> CREATOR
            = new Parcelable.Creator<ClaimDescription>() {
        @Override
        public ClaimDescription createFromParcel(Parcel in) {
            return new ClaimDescription(in);
        }

        @Override
        public ClaimDescription[] newArray(int size) {
            return new ClaimDescription[size];
        }
    };
    /**
     * Nested unit details, written to and read from the Parcel as a Parcelable.
     */
    @SerializedName("unit")
    private InsuranceClaimUnit unit;
    @SerializedName("emergency")
    private String emergency;
    @SerializedName("calloutType")
    private String calloutType;
    @SerializedName("claimCategory")
    private String claimCategory;
    /**
     * Both date fields use DateTypeAdapter, which takes precedence over any Calendar adapter
     * registered on the Gson instance.
     */
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("eventDate")
    private Calendar eventDate;
    @JsonAdapter(DateTypeAdapter.class)
    @SerializedName("discoveredDate")
    private Calendar discoveredDate;
    @SerializedName("damageSize")
    private String damageSize;
    @SerializedName("descriptionText")
    private String descriptionText;
    @SerializedName("category")
    private String category;
    @SerializedName("contactNameText")
    private String contactNameText;
    @SerializedName("phoneText")
    private String phoneText;
    @SerializedName("cellText")
    private String cellText;
    @SerializedName("emailText")
    private String emailText;
    @SerializedName("payWho")
    private String payWho;
    @SerializedName("cause")
    private String cause;
    @SerializedName("called")
    private String called;
    @SerializedName("calledText")
    private String calledText;
    @SerializedName("glassType")
    private String glassType;
    @SerializedName("guardsNumber")
    private String guardsNumber;
    @SerializedName("needLocksmith")
    private String needLocksmith;

    /**
     * Starts with every field null; the form is filled through the setters or by Gson.
     */
    public ClaimDescription() {
    }

    /**
     * Reads in the exact order writeToParcel writes, which differs from the field declaration
     * order because the dates come last.
     */
    protected ClaimDescription(Parcel in) {
        // The unit is rebuilt with this class's class loader, so InsuranceClaimUnit must be
        // loadable from it.
        unit = in.readParcelable(ClaimDescription.class.getClassLoader());
        emergency = in.readString();
        calloutType = in.readString();
        claimCategory = in.readString();
        damageSize = in.readString();
        descriptionText = in.readString();
        category = in.readString();
        contactNameText = in.readString();
        phoneText = in.readString();
        cellText = in.readString();
        emailText = in.readString();
        payWho = in.readString();
        cause = in.readString();
        called = in.readString();
        calledText = in.readString();
        glassType = in.readString();
        guardsNumber = in.readString();
        needLocksmith = in.readString();
        // A flag byte of 1 means a date follows and 0 leaves the field null. Only the instant is
        // restored, into a Calendar in the device's default time zone and locale, so the original
        // Calendar's zone is not carried over.
        if (in.readByte() == 1) {
            eventDate = Calendar.getInstance();
            eventDate.setTimeInMillis(in.readLong());
        }
        if (in.readByte() == 1) {
            discoveredDate = Calendar.getInstance();
            discoveredDate.setTimeInMillis(in.readLong());
        }
    }

    @Override
    public int describeContents() {
        // Zero, because the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes 0 as the flags for the nested unit rather than the flags given to this method.
        dest.writeParcelable(unit, 0);
        dest.writeString(emergency);
        dest.writeString(calloutType);
        dest.writeString(claimCategory);
        dest.writeString(damageSize);
        dest.writeString(descriptionText);
        dest.writeString(category);
        dest.writeString(contactNameText);
        dest.writeString(phoneText);
        dest.writeString(cellText);
        dest.writeString(emailText);
        dest.writeString(payWho);
        dest.writeString(cause);
        dest.writeString(called);
        dest.writeString(calledText);
        dest.writeString(glassType);
        dest.writeString(guardsNumber);
        dest.writeString(needLocksmith);
        // For example, with eventDate set and discoveredDate null the tail is byte 1, the long
        // milliseconds, then byte 0, which the reader maps back to a date and a null.
        if (eventDate != null) {
            dest.writeByte((byte) 1);
            dest.writeLong(eventDate.getTimeInMillis());
        } else
            dest.writeByte((byte) 0);
        if (discoveredDate != null) {
            dest.writeByte((byte) 1);
            dest.writeLong(discoveredDate.getTimeInMillis());
        } else
            dest.writeByte((byte) 0);
    }

    public InsuranceClaimUnit getUnit() {
        return unit;
    }

    public void setUnit(InsuranceClaimUnit unit) {
        this.unit = unit;
    }

    /**
     * The marker annotations on getters and setter parameters only tag which kind of value a field
     * holds; they declare no allowed values and nothing checks them.
     */
    @Emergency
    public String getEmergency() {
        return emergency;
    }

    public void setEmergency(@Emergency String emergency) {
        this.emergency = emergency;
    }

    @CalloutType
    public String getCalloutType() {
        return calloutType;
    }

    public void setCalloutType(@CalloutType String calloutType) {
        this.calloutType = calloutType;
    }

    @Category
    public String getClaimCategory() {
        return claimCategory;
    }

    public void setClaimCategory(@Category String claimCategory) {
        this.claimCategory = claimCategory;
    }

    /**
     * The Calendar itself is returned and stored, so changes made through it show up in this
     * object.
     */
    public Calendar getEventDate() {
        return eventDate;
    }

    public void setEventDate(Calendar eventDate) {
        this.eventDate = eventDate;
    }

    public Calendar getDiscoveredDate() {
        return discoveredDate;
    }

    public void setDiscoveredDate(Calendar discoveredDate) {
        this.discoveredDate = discoveredDate;
    }

    @DamageSize
    public String getDamageSize() {
        return damageSize;
    }

    public void setDamageSize(@DamageSize String damageSize) {
        this.damageSize = damageSize;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @IncidentCategory
    public String getCategory() {
        return category;
    }

    public void setCategory(@IncidentCategory String category) {
        this.category = category;
    }

    public String getContactNameText() {
        return contactNameText;
    }

    public void setContactNameText(String contactNameText) {
        this.contactNameText = contactNameText;
    }

    public String getPhoneText() {
        return phoneText;
    }

    public void setPhoneText(String phoneText) {
        this.phoneText = phoneText;
    }

    public String getCellText() {
        return cellText;
    }

    public void setCellText(String cellText) {
        this.cellText = cellText;
    }

    public String getEmailText() {
        return emailText;
    }

    public void setEmailText(String emailText) {
        this.emailText = emailText;
    }

    @PayWho
    public String getPayWho() {
        return payWho;
    }

    public void setPayWho(@PayWho String payWho) {
        this.payWho = payWho;
    }

    @WaterProblemCause
    public String getCause() {
        return cause;
    }

    public void setCause(@WaterProblemCause String cause) {
        this.cause = cause;
    }

    @WaterProblemAction
    public String getCalled() {
        return called;
    }

    public void setCalled(@WaterProblemAction String called) {
        this.called = called;
    }

    public String getCalledText() {
        return calledText;
    }

    public void setCalledText(String calledText) {
        this.calledText = calledText;
    }

    @GlassType
    public String getGlassType() {
        return glassType;
    }

    public void setGlassType(@GlassType String glassType) {
        this.glassType = glassType;
    }

    public String getGuardsNumber() {
        return guardsNumber;
    }

    public void setGuardsNumber(String guardsNumber) {
        this.guardsNumber = guardsNumber;
    }

    @Locksmith
    public String getNeedLocksmith() {
        return needLocksmith;
    }

    public void setNeedLocksmith(@Locksmith String needLocksmith) {
        this.needLocksmith = needLocksmith;
    }

    /**
     * These annotation types declare no members, targets or retention, so they default to
     * class-file retention and are not visible through reflection at run time.
     */
    public @interface Emergency {
    }

    public @interface CalloutType {
    }

    public @interface Category {
    }

    public @interface DamageSize {
    }

    public @interface IncidentCategory {
    }

    public @interface PayWho {
    }

    public @interface WaterProblemCause {
    }

    public @interface WaterProblemAction {
    }

    public @interface GlassType {
    }

    public @interface Locksmith {
    }

}
