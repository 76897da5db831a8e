/*
 * Holds public references to the views of a PIN entry screen. These are the back button, title and
 * subtitle texts, the PinCodeRoundView that shows entered digits, the KeyboardView, the logo, the
 * footer, the scroll view and the containers. All are assigned once in the protected constructor.
 * Two protected fields hold the variables a concrete subclass works with. Only the view model has
 * a declared abstract setter, which the subclass implements to store it and schedule a rebind.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.omadahealth.lollipin.lib.views.KeyboardView;
import com.github.omadahealth.lollipin.lib.views.PinCodeRoundView;
import com.pelnorio.android.mycommunity.auth.viewModel.SecureCodeViewModel;

public abstract class FragmentSecureCodeBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final TextView titleText;
    public final LinearLayout pinContainer;
    public final KeyboardView keyboardView;
    public final ImageView logoImage;
    public final PinCodeRoundView pinCodeView;
    public final TextView subtitleText;
    public final ScrollView scrollView;
    public final TextView footerText;
    public final RelativeLayout rootLayout;
    /**
     * Current view model; null until setSecureCodeViewModel stores one.
     */
    protected SecureCodeViewModel mSecureCodeViewModel;
    /**
     * Receives keyboard button clicks, typed with the PIN library's KeyboardButtonClickedListener
     * interface; null until assigned.
     */
    protected KeyboardButtonClickedListener mKeyboardListener;

    protected FragmentSecureCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , TextView titleText
        , LinearLayout pinContainer
        , KeyboardView keyboardView
        , ImageView logoImage
        , PinCodeRoundView pinCodeView
        , TextView subtitleText
        , ScrollView scrollView
        , TextView footerText
        , RelativeLayout rootLayout
    ) {
        // The local field count is the number of observable fields the subclass registers with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.pinContainer = pinContainer;
        this.keyboardView = keyboardView;
        this.logoImage = logoImage;
        this.pinCodeView = pinCodeView;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations store the view model into mSecureCodeViewModel and request a rebind.
     */
    public abstract void setSecureCodeViewModel(SecureCodeViewModel secureCodeViewModel);
}
