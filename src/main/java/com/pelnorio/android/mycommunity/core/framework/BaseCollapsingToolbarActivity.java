/*
 * Activity with a collapsing dashboard header: it finds the header views, fades the logo as the
 * app bar collapses, places the expanded title above the secondary text once layout has run, and
 * tints the toolbar buttons. loadHeaderImages only stores a Runnable, and onResume hands it to a
 * main-thread Handler, so the images load after the activity resumes. When the background loads,
 * the title colour is set and passed to an optional ColorPaletteResolver; if the load fails,
 * fallback colours are used. Subclasses fill the header in initHeader, which runs at the end of
 * onCreate.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.view.BlurredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Provides an abstract base for an activity with a collapsable toolbar like the dashboard.
 * Assumes a layout file with the following identifiers: R.id.dashboard_appbar_layout,
 * R.id.dashboard_collapsing_toolbar, R.id.dashboard_header_container, R.id.dashboard_header_logo_image,
 * R.id.dashboard_header_background_blurred_image_view, R.id.dashboard_header_secondary_text.
 */
public abstract class BaseCollapsingToolbarActivity extends BaseToolbarActivity {

    protected CircleImageView logoImage;
    protected BlurredImageView backgroundImage;
    protected TextView secondaryText;

    private View headerContainer;
    private CollapsingToolbarLayout collapsingToolbar;
    private ColorPaletteResolver paletteResolver;

    private Handler handler;
    /**
     * Holds at most one queued image load; a later loadHeaderImages call replaces an earlier one
     * that has not run yet.
     */
    private Runnable pendingUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to the main looper, so the pending update runs on the UI thread after the current
        // lifecycle callback returns.
        handler = new Handler(Looper.getMainLooper());

        // super.onCreate has already set the layout from getLayoutResId, so these views come from
        // activity_collapsing_toolbar unless a subclass overrides it.
        logoImage = findViewById(R.id.dashboard_header_logo_image);
        backgroundImage = findViewById(R.id.dashboard_header_background_blurred_image_view);
        headerContainer = findViewById(R.id.dashboard_header_container);
        collapsingToolbar = findViewById(R.id.dashboard_collapsing_toolbar);
        secondaryText = findViewById(R.id.dashboard_header_secondary_text);

        AppBarLayout appBarLayout = findViewById(R.id.dashboard_appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps the offset to a fraction from 1 when expanded to 0 when collapsed: with a
                // total scroll range of 300 px and an offset of -150, 1 - 150/300 gives 0.5, so
                // the logo is half transparent.
                float expandedPercentage = 1 - ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
                logoImage.setAlpha(expandedPercentage);
            }
        });

        // Posted so it runs after a layout pass, when getBottom and getTop hold real positions
        // instead of 0.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                // places the expanded title just above the secondary text
                int bottomOffset = (headerContainer.getBottom() - secondaryText.getTop())
                        + getResources().getDimensionPixelSize(R.dimen.dashboard_header_title_text_margin);
                // For a container bottom of 400, a secondary text top of 340 and a margin of 8 px,
                // the bottom margin is 60 + 8 = 68 px.
                collapsingToolbar.setExpandedTitleMarginBottom(bottomOffset);
            }
        });

        // Only ImageButton children present at this point get the filter; SRC_ATOP keeps each
        // icon's alpha and replaces its colour with c1.
        tintToolbarButtons(toolbar, R.color.c1);

        // Called last so subclasses can use every view found above.
        initHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs any image load queued by loadHeaderImages, after super.onResume.
        runPendingUpdate();
    }

    /**
     * Does nothing until onCreate has found the header views. An empty or null secondary text
     * makes that view INVISIBLE rather than GONE, so it keeps its space and the title offset
     * computed from its top still holds.
     */
    public void setTitles(String primaryText, String secondaryText) {
        if (collapsingToolbar != null && this.secondaryText != null) {
            collapsingToolbar.setTitle(primaryText);
            if (TextUtils.isEmpty(secondaryText)) {
                this.secondaryText.setVisibility(View.INVISIBLE);
            } else {
                this.secondaryText.setVisibility(View.VISIBLE);
                this.secondaryText.setText(secondaryText);
            }
        }
    }

    public void setPaletteResolver(ColorPaletteResolver resolver) {
        // Optional; it is read only when the palette callback fires, so it can be set any time
        // before the background image finishes loading.
        this.paletteResolver = resolver;
    }

    /**
     * Clears the field before posting so each stored update runs once; later resumes do nothing
     * until loadHeaderImages is called again. Nothing runs before onCreate has created the
     * handler.
     */
    protected void runPendingUpdate() {
        if (handler != null && pendingUpdate != null) {
            Runnable updateRunnable = pendingUpdate;
            pendingUpdate = null;
            handler.post(updateRunnable);
        }
    }

    /**
     * Loads images for the logo and background and sets the text color for the toolbar.
     * The task runs when the activity is resumed. Remember to call super.onResume() in order for
     * the update to run.
     *
     * @param logoUrl       the url for the logo image
     * @param backgroundUrl the url for the backgroud image
     */
    protected void loadHeaderImages(final String logoUrl, final String backgroundUrl) {
        // Only stores the work. Nothing loads until runPendingUpdate is next called, so a call
        // made while the activity is already resumed waits for the next onResume unless the
        // subclass calls runPendingUpdate itself.
        pendingUpdate = new Runnable() {
            @Override
            public void run() {
                // The logo shows the placeholder while loading and again if loading fails.
                Picasso.with(BaseCollapsingToolbarActivity.this)
                        .load(logoUrl)
                        .placeholder(R.drawable.ic_property_placeholder_dashboard)
                        .error(R.drawable.ic_property_placeholder_dashboard)
                        .into(logoImage);

                Picasso.with(BaseCollapsingToolbarActivity.this)
                        .load(backgroundUrl)
                        .into(backgroundImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                backgroundImage.setBlurRadius(10);
                                // The cast works because the drawable Picasso sets on the view is
                                // a BitmapDrawable. For a 400 px high bitmap the palette region
                                // below covers rows 200 to 400.
                                Bitmap bitmap = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();

                                // Generate a palette from the bottom half of the image
                                Palette.from(bitmap)
                                        .setRegion(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight())
                                        .generate(new Palette.PaletteAsyncListener() {
                                            // Palette generation runs off the UI thread, and this
                                            // listener is called back on the main thread.
                                            @Override
                                            public void onGenerated(Palette palette) {
                                                palette.getDominantColor(-1);
                                                // The title colour is the fixed resource c1, and the
                                                // same value goes to both title states and to the
                                                // resolver.
                                                int color = ContextCompat.getColor(
                                                        BaseCollapsingToolbarActivity.this,
                                                        R.color.c1
                                                );

                                                collapsingToolbar.setExpandedTitleColor(color);
                                                collapsingToolbar.setCollapsedTitleTextColor(color);

                                                // The resolver is optional; without one only the
                                                // title colours change.
                                                if (paletteResolver != null) {
                                                    paletteResolver.onColorResolved(color);
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onError() {
                                // On a failed background load the title uses c4, the image view
                                // gets a c6 background colour, and the resolver is not called.
                                int color = ContextCompat.getColor(
                                        BaseCollapsingToolbarActivity.this,
                                        R.color.c4
                                );

                                backgroundImage.setBackgroundColor(ContextCompat.getColor(
                                        BaseCollapsingToolbarActivity.this,
                                        R.color.c6
                                ));

                                collapsingToolbar.setExpandedTitleColor(color);
                                collapsingToolbar.setCollapsedTitleTextColor(color);
                            }
                        });
            }
        };
    }

    private static void tintToolbarButtons(Toolbar toolbar, int colorRes) {
        // One filter instance is built and shared by every matching button.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(
                ContextCompat.getColor(toolbar.getContext(), colorRes),
                PorterDuff.Mode.SRC_ATOP
        );

        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) {
                ((ImageButton) v).setColorFilter(filter);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every id looked up in onCreate, including those of the toolbar
        // activity.
        return R.layout.activity_collapsing_toolbar;
    }

    protected abstract void initHeader();

    /**
     * Receives the title colour once the background image has loaded and its palette has been
     * generated.
     */
    public interface ColorPaletteResolver {
        void onColorResolved(int color);
    }
}
