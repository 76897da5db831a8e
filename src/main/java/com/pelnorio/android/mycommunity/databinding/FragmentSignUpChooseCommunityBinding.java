package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.view.BlurredImageView;

/**
 * Base class of the binding for the sign-up community choice fragment layout.
 */
public abstract class FragmentSignUpChooseCommunityBinding extends ViewDataBinding {
    /**
     * The background image.
     */
    public final BlurredImageView backgroundImage;
    /**
     * The root of the sign-up scenes.
     */
    public final FrameLayout sceneRoot;

    /**
     * Both views are looked up by id only. The subclass passes no local fields, so nothing here is
     * observed.
     */
    protected FragmentSignUpChooseCommunityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, BlurredImageView backgroundImage, FrameLayout sceneRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.sceneRoot = sceneRoot;
    }
}
