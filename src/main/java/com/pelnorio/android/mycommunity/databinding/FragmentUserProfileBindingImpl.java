/*
 * Renders a user profile screen with six text values (email, date of birth, phone, mobile, job
 * title, company) and three buttons. setUserProfile sets bit 0x2 and setViewModel sets bit 0x1.
 * executeBindings snapshots the flags, reads the profile fields when bit 0x2 or the full-refresh
 * bit 0x4 is set, swaps any empty value for the user_profile_none string and writes all six views.
 * Button clicks go through three OnClickListener instances whose source ids route into onClicked,
 * which calls the current UserProfileViewModel.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.generated.callback.OnClickListener;

public class FragmentUserProfileBindingImpl extends FragmentUserProfileBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Icons, info containers and the "other" row are located by id into slots 10–18. The nine
     * bound views carry tags 1–9, and the root is slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_profile_email_icon, 10);
        sViewsWithIds.put(R.id.user_profile_email_info_container, 11);
        sViewsWithIds.put(R.id.user_profile_date_of_birth_icon, 12);
        sViewsWithIds.put(R.id.user_profile_date_of_birth_info_container, 13);
        sViewsWithIds.put(R.id.user_profile_phone_icon, 14);
        sViewsWithIds.put(R.id.user_profile_phone_info_container, 15);
        sViewsWithIds.put(R.id.user_profile_company_icon, 16);
        sViewsWithIds.put(R.id.user_profile_company_info_container, 17);
        sViewsWithIds.put(R.id.user_profile_other, 18);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback21;

    public FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: root 0, bound views 1–9, id-mapped views 10–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched by position to the superclass constructor's parameters, and each index
        // must agree with the tags and the id map above.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.userProfileBackButton.setTag(null);
        this.userProfileCompanyValue.setTag(null);
        this.userProfileDateOfBirthValue.setTag(null);
        this.userProfileEmailValue.setTag(null);
        this.userProfileJobTitleValue.setTag(null);
        this.userProfileMobileValue.setTag(null);
        this.userProfilePhoneValue.setTag(null);
        this.userProfileSendFeedback.setTag(null);
        this.userProfileSubmitNewInquiry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 3);
        // Must follow callback creation, because the first pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which satisfies both the 0x6 text mask and the
                // 0x4 listener mask, so every view and every listener is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true after a lone setViewModel, even though that bit redraws nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 91 and 108 are accepted; other ids return false.
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel) variable);
        }
        else if (108 == variableId) {
            setUserProfile((com.pelnorio.android.mycommunity.data.entity.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel ViewModel) {
        // Bit 0x1 matches no mask in executeBindings (0x1 & 0x6 = 0, 0x1 & 0x4 = 0), so setting
        // only the view model redraws nothing. Clicks still see it, because onClicked reads
        // mViewModel when invoked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(com.pelnorio.android.mycommunity.data.entity.UserProfile UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock keeps a concurrent setter's bit either
            // in this snapshot or saved for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel viewModel = mViewModel;
        com.pelnorio.android.mycommunity.data.entity.UserProfile userProfile = mUserProfile;
        // Mask 0x6 selects the profile bit and the full-refresh bit. The first pass (0x4)
        // therefore reads the profile too, and a null profile at that point yields all-null
        // values.
        long userProfileDirtyFlags = dirtyFlags & 0x6L;
        java.lang.String dateOfBirthText = null;
        java.lang.String userProfileMobile;
        java.lang.String userProfileFormattedDateOfBirth;
        java.lang.String userProfilePhone;
        java.lang.String userProfileJobTitle;
        java.lang.String userProfileCompanyName;
        java.lang.String userProfileEmail;
        boolean hasMobile;
        boolean hasDateOfBirth;
        boolean hasPhone;
        boolean hasJobTitle;
        boolean hasCompanyName;
        boolean hasEmail;
        if (userProfileDirtyFlags != 0) {
            if (userProfile != null) {
                userProfileMobile = userProfile.getMobile();
                userProfileFormattedDateOfBirth = userProfile.getFormattedDateOfBirth();
                userProfilePhone = userProfile.getPhone();
                userProfileJobTitle = userProfile.getJobTitle();
                userProfileCompanyName = userProfile.getCompanyName();
                userProfileEmail = userProfile.getEmail();
            }
            else {
                // A null profile is treated like one with every field empty, which later makes
                // every view show the none string.
                userProfileEmail = null;
                userProfileMobile = null;
                userProfileFormattedDateOfBirth = null;
                userProfilePhone = null;
                userProfileJobTitle = null;
                userProfileCompanyName = null;
            }
            // TextUtils.isEmpty is true for both null and "", so an empty string counts as
            // missing, while " " (a single space) counts as present.
            hasMobile = !TextUtils.isEmpty(userProfileMobile);
            hasDateOfBirth = !TextUtils.isEmpty(userProfileFormattedDateOfBirth);
            hasPhone = !TextUtils.isEmpty(userProfilePhone);
            hasJobTitle = !TextUtils.isEmpty(userProfileJobTitle);
            hasCompanyName = !TextUtils.isEmpty(userProfileCompanyName);
            hasEmail = !TextUtils.isEmpty(userProfileEmail);
            // Bits 0x8 to 0x4000 record, per field, whether it was present or absent. They are set
            // only on the local snapshot and are never written back to mDirtyFlags.
            if (userProfileDirtyFlags != 0) {
                if(hasMobile) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasDateOfBirth) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasPhone) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasJobTitle) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasCompanyName) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(hasEmail) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            // Outside a profile or full-refresh pass, every value and presence flag is reset. The
            // text views are then left as they are, because textDirtyFlags below is also zero.
            userProfileEmail = null;
            userProfileMobile = null;
            userProfileFormattedDateOfBirth = null;
            userProfilePhone = null;
            userProfileJobTitle = null;
            userProfileCompanyName = null;
            hasMobile = false;
            hasDateOfBirth = false;
            hasPhone = false;
            hasJobTitle = false;
            hasCompanyName = false;
            hasEmail = false;
        }
        long textDirtyFlags = 0x6L & dirtyFlags;
        java.lang.String phoneText;
        java.lang.String jobTitleText;
        java.lang.String mobileText;
        // empty values are shown as the "none" string
        if (textDirtyFlags != 0) {
            // Each fallback string is fetched through the resources of the view it will fill. For
            // example, if getMobile() returns null, hasMobile is false and the mobile view gets
            // the none string; if it returns "555", the view gets "555".
            mobileText = hasMobile ? userProfileMobile : this.userProfileMobileValue.getResources().getString(R.string.user_profile_none);
            phoneText = hasPhone ? userProfilePhone : this.userProfilePhoneValue.getResources().getString(R.string.user_profile_none);
            jobTitleText = hasJobTitle ? userProfileJobTitle : this.userProfileJobTitleValue.getResources().getString(R.string.user_profile_none);
            // Date of birth, email and company reuse their profile variables for the fallback
            // instead of separate text locals; dateOfBirthText then takes the result.
            if (!hasDateOfBirth) {
                userProfileFormattedDateOfBirth = this.userProfileDateOfBirthValue.getResources().getString(R.string.user_profile_none);
            }
            if (!hasEmail) {
                userProfileEmail = this.userProfileEmailValue.getResources().getString(R.string.user_profile_none);
            }
            if (!hasCompanyName) {
                userProfileCompanyName = this.userProfileCompanyValue.getResources().getString(R.string.user_profile_none);
            }
            dateOfBirthText = userProfileFormattedDateOfBirth;
        }
        else {
            userProfileEmail = null;
            mobileText = null;
            phoneText = null;
            jobTitleText = null;
            userProfileCompanyName = null;
        }
        // Listeners are attached only on the full-refresh bit, so each button gets its callback on
        // the first pass or after invalidateAll, not on ordinary setter calls.
        if ((dirtyFlags & 0x4L) != 0) {
            this.userProfileBackButton.setOnClickListener(mCallback21);
            this.userProfileSendFeedback.setOnClickListener(mCallback19);
            this.userProfileSubmitNewInquiry.setOnClickListener(mCallback20);
        }
        // All six views are rewritten together, even if only one profile field changed.
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.userProfileCompanyValue, userProfileCompanyName);
            TextViewBindingAdapter.setText(this.userProfileDateOfBirthValue, dateOfBirthText);
            TextViewBindingAdapter.setText(this.userProfileEmailValue, userProfileEmail);
            TextViewBindingAdapter.setText(this.userProfileJobTitleValue, jobTitleText);
            TextViewBindingAdapter.setText(this.userProfileMobileValue, mobileText);
            TextViewBindingAdapter.setText(this.userProfilePhoneValue, phoneText);
        }
    }

    // callback impls
    @Override
    public final void onClicked(int sourceId, android.view.View callbackView) {
        // Every case null-checks a local copy of mViewModel, so clicks before setViewModel do
        // nothing.
        switch (sourceId) {
            case 1: {
                com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendFeedback();
                }
                break;
            }
            case 2: {
                com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.contact();
                }
                break;
            }
            case 3: {
                com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeLanguage();
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change notifications never trigger a
        // rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
