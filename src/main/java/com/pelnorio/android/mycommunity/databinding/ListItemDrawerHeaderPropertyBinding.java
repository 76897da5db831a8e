/*
 * Abstract binding for a header block with a circular avatar, a name and the property's address
 * and detail lines, all exposed as public view fields. The Property variable is kept in mProperty
 * for the implementing class to read.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemDrawerHeaderPropertyBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView name;
    public final TextView propertyAddress;
    public final TextView propertyDetail;

    /**
     * Protected so the implementing class's setter and bind pass can reach it; this class declares
     * no setter of its own.
     */
    protected com.pelnorio.android.mycommunity.data.entity.Property mProperty;

    protected ListItemDrawerHeaderPropertyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView avatar
        , TextView name
        , TextView propertyAddress
        , TextView propertyDetail
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.propertyAddress = propertyAddress;
        this.propertyDetail = propertyDetail;
    }
}
