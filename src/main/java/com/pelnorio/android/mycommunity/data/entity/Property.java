/*
 * Holds one property record that Gson fills from the JSON keys named in the SerializedName
 * annotations, plus a few fields set locally after decoding. The record travels between Android
 * components as a Parcel. The protected Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, after the Entity superclass's own fields. Role and permission checks
 * scan the mRoles and mPermissions arrays for the string constants, and getPropertyRole reduces
 * the roles to one by a fixed priority. The nested Community carries the banner URL that
 * getAvatarUrl sizes, and mIsItemSelected backs the SectionHeaderAdapter selection.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.drawer.adapter.SectionHeaderAdapter;
import com.pelnorio.android.mycommunity.core.util.UrlUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Property extends Entity implements SectionHeaderAdapter.SelectableItem {
    /**
     * These role strings are matched exactly, and case-sensitively, against the entries of mRoles.
     * getPropertyRole ranks them from manager down to occupier.
     */
    public static final String ROLE_MANAGER = "OA_MANAGER";
    public static final String ROLE_BOARD_MEMBER = "BOARD";
    public static final String ROLE_PROXY_BOARD_MEMBER = "PROXY_BOARD_MEMBER";
    public static final String ROLE_LOT_OWNER = "LOT_OWNER";
    public static final String ROLE_TENANT = "TENANT";
    public static final String ROLE_OCCUPIER = "OCCUPIER";

    /**
     * Permission keys are compared exactly against the entries of mPermissions by
     * isUserWithPermission. The constant name and its string value do not always match, as with
     * the collections and overview keys.
     */
    public static final String PERMISSION_MY_REQUESTS = "myRequests";
    public static final String PERMISSION_COMMUNITY_WALL = "communityWall";
    public static final String PERMISSION_BOARD_WALL = "boardWall";
    public static final String PERMISSION_INVOICE_APPROVAL = "invoiceApproval";
    public static final String PERMISSION_BALANCE_SHEET = "balanceSheet";
    public static final String PERMISSION_GENERAL_LEDGER = "generalLedger";
    public static final String PERMISSION_INCOME_VS_EXPENDITURE = "incomeVsExpenditure";
    public static final String PERMISSION_ACCOUNTS_PAYABLE = "accountsPayable";
    public static final String PERMISSION_ANNUAL_BUDGET = "annualBudget";
    public static final String PERMISSION_INVOICE_COLLECTIONS = "serviceChargeCollections";
    public static final String PERMISSION_FINANCIAL_OVERVIEW = "financialSnapshot";
    public static final String PERMISSION_COMMUNITY_INFO = "communityInfo";
    public static final String PERMISSION_DOCUMENTS = "documents";
    public static final String PERMISSION_COMMENT_ON_NOTICES = "commentsOnNotices";
    public static final String PERMISSION_MEETINGS = "meetings";
    public static final String PERMISSION_COMMENT_ON_EVENTS = "commentsOnEvents";
    public static final String PERMISSION_INSURANCE = "insurance";
    public static final String PERMISSION_SERVICE_CHARGES = "serviceCharges";
    public static final String PERMISSION_DASHBOARD_RECENT_ACTIVITY = "dashboardRecentActivity";

    /**
     * Named values to compare with getRegionId(). They are not in numeric order, and the gaps
     * between groups are part of the values.
     */
    public static final long REGION_ID_DUBAI_LAND = 1L;
    public static final long REGION_ID_QATAR = 2L;
    public static final long REGION_ID_ABU_DHABI = 3L;
    public static final long REGION_ID_DUBAI = 4L;
    public static final long REGION_ID_LEBANON = 5L;
    public static final long REGION_ID_DIFC = 6L;
    public static final long REGION_ID_UTILITY = 7L;
    public static final long REGION_ID_OMAN = 8L;
    public static final long REGION_ID_OMAN_UTILITY = 9L;
    public static final long REGION_ID_WTC = 10L;
    public static final long REGION_ID_VICTORIA = 1000L;
    public static final long REGION_ID_NSW = 1001L;
    public static final long REGION_ID_QUEENSLAND = 1002L;
    public static final long REGION_ID_SANCTUARY_COVER = 1003L;
    public static final long REGION_ID_WESTERN_AUSTRALIA = 1004L;
    public static final long REGION_ID_SOUTH_AUSTRALIA = 1005L;
    public static final long REGION_ID_AUSTRIA_UTILITY = 1010L;
    public static final long REGION_ID_BELGIUM = 101L;
    public static final long REGION_ID_JAMAICA = 200L;
    public static final long REGION_ID_CAYMAN_ISLANDS = 201L;
    public static final long REGION_ID_NEW_ZEALAND = 3000L;
    public static final long REGION_ID_MALAYSIA = 4000L;
    /**
     * Used for both the width and the height in getAvatarUrl.
     */
    private static final int AVATAR_SIZE = 200;
    public static final long REGION_ID_ZAF_ST = 5000L;
    public static final long REGION_ID_ZAF_HOA = 5001L;

    /**
     * Android looks up this static field by name to rebuild Property objects from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<Property> CREATOR = new Parcelable.Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel in) {
            return new Property(in);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };

    /**
     * The JSON key differs from the field name, so renaming the field is harmless but changing the
     * annotation breaks decoding.
     */
    @SerializedName("propertyNameWithPlanNo")
    private String mName;

    @SerializedName("planNumber")
    private String mPlanNumber;

    @SerializedName("unitIdentifier")
    private String mUnitId;

    @SerializedName("unit")
    private String mUnit;

    @SerializedName("gst")
    private boolean isGstRegistered;

    @SerializedName("regionId")
    private long mRegionId;

    @SerializedName("currencySymbol")
    private String mCurrency;

    @SerializedName("managerId")
    private long mManagerId;

    @SerializedName("roles")
    private String[] mRoles;

    @SerializedName("permissions")
    private String[] mPermissions;

    @SerializedName("requiredClient")
    private String mRequiredClient;

    @SerializedName("redirectUrlAndroid")
    private String mRedirectUrlAndroid;

    @SerializedName("redirectMessage")
    private String mRedirectMessage;

    @SerializedName("znadooClient")
    private boolean mZnadooClient;

    @SerializedName("znadooUserTokenCaptured")
    private boolean mZnadooUserTokenCaptured;

    @SerializedName("community")
    private Community mCommunity;

    /**
     * These four fields carry no SerializedName annotation. mPropertyId and mUsername are
     * parceled, mIsItemSelected is parceled as a byte, and mNotificationCount is not parceled at
     * all.
     */
    private PropertyId mPropertyId;
    private String mUsername;

    private int mNotificationCount;

    private boolean mIsItemSelected;

    /**
     * Leaves arrays and objects null, ids zero and flags false, so the role checks that loop over
     * mRoles need setRoles to be called first.
     */
    public Property() {
    }

    protected Property(Parcel in) {
        // The superclass fields come first in the stream because writeToParcel calls
        // super.writeToParcel before writing anything else.
        super(in);
        // The class loader lets the nested PropertyId be found. A null value written by
        // writeToParcel comes back as null.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
        mUsername = in.readString();
        mUnitId = in.readString();
        mUnit = in.readString();
        mRoles = in.createStringArray();
        mRegionId = in.readLong();
        // Booleans travel as single bytes, 1 for true and 0 for false. The selection byte is
        // tested with == 1, which agrees with that encoding.
        isGstRegistered = in.readByte() != 0;
        mName = in.readString();
        mPermissions = in.createStringArray();
        mCurrency = in.readString();
        mManagerId = in.readLong();
        mIsItemSelected = in.readByte() == 1;
        // mNotificationCount is never read, so a copy rebuilt from a Parcel has a count of 0 and
        // is not equal to an original with a nonzero count.
        mCommunity = in.readParcelable(getClass().getClassLoader());
        mRequiredClient = in.readString();
        mRedirectUrlAndroid = in.readString();
        mRedirectMessage = in.readString();
        mZnadooClient = in.readByte() != 0;
        mZnadooUserTokenCaptured = in.readByte() != 0;
        // mPlanNumber is the last value on both sides. A new field must be written and read at the
        // same position in both methods, or every later read takes the wrong bytes.
        mPlanNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mPropertyId, flags);
        dest.writeString(mUsername);
        dest.writeString(mUnitId);
        dest.writeString(mUnit);
        dest.writeStringArray(mRoles);
        dest.writeLong(mRegionId);
        dest.writeByte((byte) (isGstRegistered ? 1 : 0));
        dest.writeString(mName);
        dest.writeStringArray(mPermissions);
        dest.writeString(mCurrency);
        dest.writeLong(mManagerId);
        dest.writeByte((byte) (mIsItemSelected ? 1 : 0));
        dest.writeParcelable(mCommunity, flags);
        dest.writeString(mRequiredClient);
        dest.writeString(mRedirectUrlAndroid);
        dest.writeString(mRedirectMessage);
        dest.writeByte((byte) (mZnadooClient ? 1 : 0));
        dest.writeByte((byte) (mZnadooUserTokenCaptured ? 1 : 0));
        // Must mirror the read order of the Parcel constructor one to one.
        dest.writeString(mPlanNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getRequiredClient() {
        return mRequiredClient;
    }

    public void setRequiredClient(String requiredClient) {
        mRequiredClient = requiredClient;
    }

    public String getRedirectUrlAndroid() {
        return mRedirectUrlAndroid;
    }

    public void setRedirectUrlAndroid(String redirectUrlAndroid) {
        mRedirectUrlAndroid = redirectUrlAndroid;
    }

    public String getRedirectMessage() {
        return mRedirectMessage;
    }

    public void setRedirectMessage(String redirectMessage) {
        mRedirectMessage = redirectMessage;
    }

    public boolean isZnadooClient() {
        // Returns true only when both flags are set; for example, mZnadooClient true with the
        // token flag false gives false. setZnadooClient stores only the raw flag, so a value set
        // as true can read back as false.
        return mZnadooClient && isZnadooUserTokenCaptured();
    }

    public void setZnadooClient(boolean znadooClient) {
        mZnadooClient = znadooClient;
    }

    public boolean isZnadooUserTokenCaptured() {
        return mZnadooUserTokenCaptured;
    }

    public void setZnadooUserTokenCaptured(boolean znadooUserTokenCaptured) {
        mZnadooUserTokenCaptured = znadooUserTokenCaptured;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setUnit(String unit) {
        mUnit = unit;
    }

    public String[] getRoles() {
        return mRoles;
    }

    public void setRoles(String[] roles) {
        mRoles = roles;
    }

    public long getRegionId() {
        return mRegionId;
    }

    public void setRegionId(long regionId) {
        mRegionId = regionId;
    }

    public boolean isGstRegistered() {
        return isGstRegistered;
    }

    public void setGstRegistered(boolean gstRegistered) {
        isGstRegistered = gstRegistered;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPlanNumber() {
        return mPlanNumber;
    }

    public void setPlanNumber(String planNumber) {
        mPlanNumber = planNumber;
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public void setPermissions(String[] permissions) {
        mPermissions = permissions;
    }

    public String getCurrency() {
        // A null currency symbol is returned as an empty string so callers can concatenate it
        // directly. equals, hashCode and toString still see the raw null.
        return mCurrency == null ? "" : mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public long getManagerId() {
        return mManagerId;
    }

    public void setManagerId(long managerId) {
        mManagerId = managerId;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        mNotificationCount = notificationCount;
    }

    @Override
    public boolean isItemSelected() {
        return mIsItemSelected;
    }

    @Override
    public void setItemSelected(boolean isItemSelected) {
        mIsItemSelected = isItemSelected;
    }

    /**
     * Returns null when there is no community. Otherwise it passes the banner URL, which may
     * itself be null, to UrlUtils.appendDimensions with AVATAR_SIZE, so 200 by 200, for both
     * sides.
     */
    public String getAvatarUrl() {
        if (mCommunity == null) {
            return null;
        }
        return UrlUtils.appendDimensions(mCommunity.getBannerImageUrl(),
                AVATAR_SIZE, AVATAR_SIZE);
    }

    public boolean isUserManager() {
        return isUserWithRole(ROLE_MANAGER);
    }

    public boolean isUserBoardMember() {
        // Requires mRoles to be non-null. A proxy board member counts the same as a board member,
        // which matches the ranking in getPropertyRole.
        for (String role : mRoles) {
            if (Objects.equals(role, ROLE_BOARD_MEMBER) ||
                    Objects.equals(role, ROLE_PROXY_BOARD_MEMBER)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires both mRoles and the role argument to be non-null. The argument is the receiver of
     * equals, so null entries inside mRoles simply fail to match.
     */
    public boolean isUserWithRole(String role) {
        for (String roleName : mRoles) {
            if (role.equals(roleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires both mPermissions and the permission argument to be non-null, and matches whole
     * strings only.
     */
    public boolean isUserWithPermission(String permission) {
        for (String checkPermission : mPermissions) {
            if (permission.equals(checkPermission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the single most privileged role this user has in the property
     *
     * @return the Single Privileged Role
     */
    public String getPropertyRole() {
        // A null roles array falls through to ROLE_OCCUPIER, as does an array that holds none of
        // the ranked roles.
        if (mRoles != null) {
            List<String> roles = Arrays.asList(mRoles);
            if (roles.contains(ROLE_MANAGER)) {
                return ROLE_MANAGER;
            }
            // A proxy is reported as ROLE_BOARD_MEMBER. For example, roles {TENANT,
            // PROXY_BOARD_MEMBER} give BOARD, because the board check runs before the tenant
            // check.
            if (roles.contains(ROLE_BOARD_MEMBER) || roles.contains(ROLE_PROXY_BOARD_MEMBER)) {
                return ROLE_BOARD_MEMBER;
            }
            if (roles.contains(ROLE_LOT_OWNER)) {
                return ROLE_LOT_OWNER;
            }
            if (roles.contains(ROLE_TENANT)) {
                return ROLE_TENANT;
            }
        }
        return ROLE_OCCUPIER;
    }

    public Community getCommunity() {
        return mCommunity;
    }

    public void setCommunity(Community community) {
        mCommunity = community;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Property property = (Property) o;

        // Selection and the notification count take part in equality, so toggling setItemSelected
        // changes both equals and hashCode and can strand the object inside a hash set.
        // mRequiredClient and the two redirect fields take no part in equality or in the hash.
        return mRegionId == property.mRegionId &&
                isGstRegistered == property.isGstRegistered &&
                mManagerId == property.mManagerId &&
                mNotificationCount == property.mNotificationCount &&
                mIsItemSelected == property.mIsItemSelected &&
                Objects.equals(mPropertyId, property.mPropertyId) &&
                Objects.equals(mUnitId, property.mUnitId) &&
                Objects.equals(mUnit, property.mUnit) &&
                Arrays.equals(mRoles, property.mRoles) &&
                Objects.equals(mName, property.mName) &&
                Arrays.equals(mPermissions, property.mPermissions) &&
                Objects.equals(mCurrency, property.mCurrency) &&
                Objects.equals(mCommunity, property.mCommunity) &&
                Objects.equals(mUsername, property.mUsername) &&
                mZnadooClient == property.mZnadooClient &&
                mZnadooUserTokenCaptured == property.mZnadooUserTokenCaptured &&
                Objects.equals(mPlanNumber, property.mPlanNumber);
    }

    @Override
    public int hashCode() {
        // Null object fields hash as zero, so a partly filled Property can still be put into a
        // hash set or map. This includes mCurrency, even though its getter defaults to an empty
        // string.
        int result = Objects.hashCode(mPropertyId);
        result = 31 * result + Objects.hashCode(mUnitId);
        result = 31 * result + Objects.hashCode(mUnit);
        result = 31 * result + Arrays.hashCode(mRoles);
        // Folds the 64-bit id into an int by XORing its high and low halves. A small id such as 4
        // has zero high bits and contributes 4 unchanged.
        result = 31 * result + (int) (mRegionId ^ (mRegionId >>> 32));
        result = 31 * result + (isGstRegistered ? 1 : 0);
        result = 31 * result + Objects.hashCode(mName);
        result = 31 * result + Arrays.hashCode(mPermissions);
        result = 31 * result + Objects.hashCode(mCurrency);
        result = 31 * result + (int) (mManagerId ^ (mManagerId >>> 32));
        result = 31 * result + Objects.hashCode(mCommunity);
        result = 31 * result + Objects.hashCode(mUsername);
        result = 31 * result + mNotificationCount;
        result = 31 * result + (mIsItemSelected ? 1 : 0);
        result = 31 * result + (mZnadooClient ? 1 : 0);
        result = 31 * result + (mZnadooUserTokenCaptured ? 1 : 0);
        result = 31 * result + Objects.hashCode(mPlanNumber);
        return result;
    }

    @Override
    public String toString() {
        // Arrays are printed element by element through Arrays.toString. The required client and
        // redirect fields do not appear in the output.
        return "Property{" +
                "mPropertyId=" + mPropertyId +
                ", mUnitId='" + mUnitId + '\'' +
                ", mUnit='" + mUnit + '\'' +
                ", mRoles=" + Arrays.toString(mRoles) +
                ", mRegionId=" + mRegionId +
                ", isGstRegistered=" + isGstRegistered +
                ", mName='" + mName + '\'' +
                ", mPermissions=" + Arrays.toString(mPermissions) +
                ", mCurrency='" + mCurrency + '\'' +
                ", mManagerId='" + mManagerId + '\'' +
                ", mCommunity=" + mCommunity +
                ", mUsername='" + mUsername + '\'' +
                ", mNotificationCount=" + mNotificationCount +
                ", mIsItemSelected=" + mIsItemSelected +
                ", mZnadooClient=" + mZnadooClient +
                ", mZnadooUserTokenCaptured=" + mZnadooUserTokenCaptured +
                ", mPlanNumber=" + mPlanNumber +
                '}';
    }

    /**
     * A parcelable pair of banner image URL and id, both decoded from JSON and both possibly null.
     */
    public static class Community implements Parcelable {

        public static final Parcelable.Creator<Community> CREATOR = new Parcelable.Creator<Community>() {

            @Override
            public Community createFromParcel(Parcel in) {
                return new Community(in);
            }

            @Override
            public Community[] newArray(int size) {
                return new Community[size];
            }
        };

        @SerializedName("bannerImageUrl")
        private String mBannerImageUrl;

        @SerializedName("id")
        private String mId;

        public Community() {
        }

        /**
         * Reads the banner URL and then the id, the same order writeToParcel writes them.
         */
        private Community(Parcel in) {
            mBannerImageUrl = in.readString();
            mId = in.readString();
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            mBannerImageUrl = bannerImageUrl;
        }

        public String getBannerImageUrl() {
            return mBannerImageUrl;
        }

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Community community = (Community) o;

            // Both the banner URL and the id are compared, and either may be null.
            return Objects.equals(mBannerImageUrl, community.mBannerImageUrl) &&
                    Objects.equals(mId, community.mId);
        }

        @Override
        public int hashCode() {
            // The result is built from the same fields that equals compares, so two Community
            // objects that are equal hash the same.
            int result = Objects.hashCode(mBannerImageUrl);
            result = 31 * result + Objects.hashCode(mId);
            return result;
        }

        @Override
        public String toString() {
            return "Community{" +
                    "mBannerImageUrl='" + mBannerImageUrl + '\'' +
                    "mId='" + mId + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mBannerImageUrl);
            dest.writeString(mId);
        }
    }
}
