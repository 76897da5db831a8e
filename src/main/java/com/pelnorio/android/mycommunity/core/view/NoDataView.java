package com.pelnorio.android.mycommunity.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;

/**
 * Shown in place of content when there is none: an icon, a title, a message and an optional
 * action button, set with the attributes noDataIcon, noDataTitle, noDataMessage and
 * noDataActionText. The button is shown only when it has a text.
 */
public class NoDataView extends LinearLayout {

    private Button actionButton;

    public NoDataView(Context context) {
        // Delegates so that init runs for both constructors; with null attrs every attribute takes
        // its default.
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot is true, so the layout's children become children of this view; the lookups
        // below depend on it.
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);

        final ImageView icon = findViewById(R.id.no_data_icon);
        final TextView title = findViewById(R.id.no_data_title);
        final TextView message = findViewById(R.id.no_data_message);
        actionButton = findViewById(R.id.no_data_action_button);

        final TypedArray args = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        try {
            final int iconRes = args.getResourceId(R.styleable.NoDataView_noDataIcon, 0);
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            } else {
                icon.setVisibility(GONE);
            }
            setText(title, args.getString(R.styleable.NoDataView_noDataTitle));
            final String messageText = args.getString(R.styleable.NoDataView_noDataMessage);
            // Unlike the title and the button, the message is never hidden; it falls back to a
            // default string.
            message.setText(messageText != null ? messageText : context.getString(R.string.no_data_message));
            setText(actionButton, args.getString(R.styleable.NoDataView_noDataActionText));
        } finally {
            // Recycled in finally, so the TypedArray is returned even when a lookup throws.
            args.recycle();
        }
    }

    private static void setText(TextView view, String text) {
        // Only null hides the view; "" keeps it shown but empty. A view hidden here is never shown
        // again.
        if (text == null) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
        }
    }

    public void setActionButtonListener(View.OnClickListener listener) {
        // Has no visible effect when no action text was set, since the button is then GONE.
        actionButton.setOnClickListener(listener);
    }
}
