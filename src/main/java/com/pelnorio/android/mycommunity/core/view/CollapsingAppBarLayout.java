package com.pelnorio.android.mycommunity.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An app bar with a collapsing header like the one of BaseCollapsingToolbarActivity: a round logo
 * over a blurred copy of an image, a title and a secondary text. Assumes children with the ids
 * R.id.toolbar, R.id.dashboard_collapsing_toolbar, R.id.dashboard_header_logo_image,
 * R.id.dashboard_header_background_blurred_image_view and R.id.dashboard_header_secondary_text.
 */
public class CollapsingAppBarLayout extends AppBarLayout {

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private CircleImageView logoImage;
    private BlurredImageView backgroundImage;
    private TextView secondaryText;

    public CollapsingAppBarLayout(Context context) {
        super(context);
    }

    public CollapsingAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Found only after inflation. A missing child leaves its field null, and the methods below
        // then throw NullPointerException.
        toolbar = findViewById(R.id.toolbar);
        collapsingToolbar = findViewById(R.id.dashboard_collapsing_toolbar);
        logoImage = findViewById(R.id.dashboard_header_logo_image);
        backgroundImage = findViewById(R.id.dashboard_header_background_blurred_image_view);
        secondaryText = findViewById(R.id.dashboard_header_secondary_text);

        // verticalOffset is 0 fully expanded and -totalScrollRange fully collapsed. With a range
        // of 200 and an offset of -50, alpha is 1 - 0.25 = 0.75.
        addOnOffsetChangedListener(new OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The logo fades out as the header collapses.
                float expandedPercentage = 1 - ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
                logoImage.setAlpha(expandedPercentage);
            }
        });
    }

    /**
     * Tints the toolbar's buttons and the title with the given colour resource.
     */
    public void setToolbarIconColor(int colorRes) {
        // colorRes is a resource id, not a colour value; an unknown id throws
        // Resources.NotFoundException.
        final int color = ContextCompat.getColor(getContext(), colorRes);
        final PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // Only direct ImageButton children are tinted. Buttons inside other children, such as the
        // menu view, and buttons added after this call keep their colour.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) {
                ((ImageButton) v).setColorFilter(filter);
            }
        }
        // Both are set, so the title keeps one colour while it moves between the two states.
        collapsingToolbar.setExpandedTitleColor(color);
        collapsingToolbar.setCollapsedTitleTextColor(color);
    }

    /**
     * Loads the logo and the blurred background of the header.
     */
    public void loadImages(Activity activity, String logoUrl, String backgroundUrl) {
        Picasso.with(activity)
                .load(logoUrl)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .error(R.drawable.ic_avatar_placeholder)
                .into(logoImage);

        Picasso.with(activity)
                .load(backgroundUrl)
                .into(backgroundImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The blur waits for onSuccess because setBlurRadius only acts on a bitmap
                        // already in the view; called earlier, it leaves the view unchanged.
                        backgroundImage.setBlurRadius(10);
                    }

                    @Override
                    public void onError() {
                        // On failure the view shows a plain colour in place of an image.
                        backgroundImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c6));
                    }
                });
    }

    /**
     * Shows the title and, when there is one, the secondary text in the header.
     */
    public void bindHeader(Activity activity, String title, String subtitle) {
        collapsingToolbar.setTitle(title);
        // isEmpty covers null and ""; a whitespace-only subtitle is shown as it is.
        if (TextUtils.isEmpty(subtitle)) {
            // INVISIBLE keeps the space the title is placed above.
            secondaryText.setVisibility(View.INVISIBLE);
        } else {
            secondaryText.setVisibility(View.VISIBLE);
            secondaryText.setText(subtitle);
        }
    }
}
