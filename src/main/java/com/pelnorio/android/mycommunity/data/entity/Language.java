package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A language the app can be shown in, read from the language.json asset.
 */
public class Language {

    @SerializedName("code")
    private String mCode;

    @SerializedName("languageName")
    private String mLanguageName;

    /**
     * A primitive, so an entry without "enabled" in the asset reads as false.
     */
    @SerializedName("enabled")
    private boolean mEnabled;

    /**
     * There is no setter. The code comes only from the asset.
     */
    public String getCode() {
        return mCode;
    }

    public String getLanguageName() {
        return mLanguageName;
    }

    public void setLanguageName(String languageName) {
        mLanguageName = languageName;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Language language = (Language) o;

        // Two entries with the same code but a different enabled flag are not equal.
        if (mEnabled != language.mEnabled) return false;
        if (mCode != null ? !mCode.equals(language.mCode) : language.mCode != null) return false;
        return mLanguageName != null ? mLanguageName.equals(language.mLanguageName) : language.mLanguageName == null;
    }

    @Override
    public int hashCode() {
        int result = mCode != null ? mCode.hashCode() : 0;
        result = 31 * result + (mLanguageName != null ? mLanguageName.hashCode() : 0);
        result = 31 * result + (mEnabled ? 1 : 0);
        return result;
    }
}
