package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel;

/**
 * The user profile: contact values, job title and the feedback, inquiry and back buttons.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {

    // views
    public final android.widget.Button userProfileBackButton;
    public final android.widget.ImageView userProfileCompanyIcon;
    public final android.widget.LinearLayout userProfileCompanyInfoContainer;
    public final android.widget.TextView userProfileCompanyValue;
    public final android.widget.ImageView userProfileDateOfBirthIcon;
    public final android.widget.LinearLayout userProfileDateOfBirthInfoContainer;
    public final android.widget.TextView userProfileDateOfBirthValue;
    public final android.widget.ImageView userProfileEmailIcon;
    public final android.widget.LinearLayout userProfileEmailInfoContainer;
    public final android.widget.TextView userProfileEmailValue;
    public final android.widget.TextView userProfileJobTitleValue;
    public final android.widget.TextView userProfileMobileValue;
    public final android.widget.LinearLayout userProfileOther;
    public final android.widget.ImageView userProfilePhoneIcon;
    public final android.widget.LinearLayout userProfilePhoneInfoContainer;
    public final android.widget.TextView userProfilePhoneValue;
    public final android.widget.Button userProfileSendFeedback;
    public final android.widget.Button userProfileSubmitNewInquiry;
    // variables
    protected UserProfileViewModel mViewModel;
    protected UserProfile mUserProfile;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it.
     * The eighteen views share four types, so the compiler cannot catch two TextViews, ImageViews
     * or LinearLayouts passed in the wrong order. A swap binds data to the wrong view without any
     * error, so callers must keep this exact order.
     */
    protected FragmentUserProfileBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button userProfileBackButton
        , android.widget.ImageView userProfileCompanyIcon
        , android.widget.LinearLayout userProfileCompanyInfoContainer
        , android.widget.TextView userProfileCompanyValue
        , android.widget.ImageView userProfileDateOfBirthIcon
        , android.widget.LinearLayout userProfileDateOfBirthInfoContainer
        , android.widget.TextView userProfileDateOfBirthValue
        , android.widget.ImageView userProfileEmailIcon
        , android.widget.LinearLayout userProfileEmailInfoContainer
        , android.widget.TextView userProfileEmailValue
        , android.widget.TextView userProfileJobTitleValue
        , android.widget.TextView userProfileMobileValue
        , android.widget.LinearLayout userProfileOther
        , android.widget.ImageView userProfilePhoneIcon
        , android.widget.LinearLayout userProfilePhoneInfoContainer
        , android.widget.TextView userProfilePhoneValue
        , android.widget.Button userProfileSendFeedback
        , android.widget.Button userProfileSubmitNewInquiry
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userProfileBackButton = userProfileBackButton;
        this.userProfileCompanyIcon = userProfileCompanyIcon;
        this.userProfileCompanyInfoContainer = userProfileCompanyInfoContainer;
        this.userProfileCompanyValue = userProfileCompanyValue;
        this.userProfileDateOfBirthIcon = userProfileDateOfBirthIcon;
        this.userProfileDateOfBirthInfoContainer = userProfileDateOfBirthInfoContainer;
        this.userProfileDateOfBirthValue = userProfileDateOfBirthValue;
        this.userProfileEmailIcon = userProfileEmailIcon;
        this.userProfileEmailInfoContainer = userProfileEmailInfoContainer;
        this.userProfileEmailValue = userProfileEmailValue;
        this.userProfileJobTitleValue = userProfileJobTitleValue;
        this.userProfileMobileValue = userProfileMobileValue;
        this.userProfileOther = userProfileOther;
        this.userProfilePhoneIcon = userProfilePhoneIcon;
        this.userProfilePhoneInfoContainer = userProfilePhoneInfoContainer;
        this.userProfilePhoneValue = userProfilePhoneValue;
        this.userProfileSendFeedback = userProfileSendFeedback;
        this.userProfileSubmitNewInquiry = userProfileSubmitNewInquiry;
    }

    /**
     * The binding offers only these two setters for its variables. The fields stay protected for
     * subclasses.
     */
    public abstract void setViewModel(UserProfileViewModel viewModel);

    public abstract void setUserProfile(UserProfile userProfile);
}
