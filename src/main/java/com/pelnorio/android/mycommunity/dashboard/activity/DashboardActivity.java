/*
 * Dashboard screen with a collapsing header that shows a circular logo, a blurred copy of it as
 * background, a title and secondary text. onCreate binds the header views, fades the logo and
 * title as the app bar scrolls, and sizes the expanded title margin after layout. refresh and
 * onNewIntent look up the DashboardFragment by the tag from initObservableCache: refresh adds one
 * when none exists, and onNewIntent refreshes an existing one. loadHeaderImage loads the logo
 * through Picasso with PaletteTransformation, which caches a Palette per bitmap for the success
 * callback to read back. A failed load resets the header background.
 */
package com.pelnorio.android.mycommunity.dashboard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.core.util.UrlUtils;
import com.pelnorio.android.mycommunity.core.view.BlurredImageView;
import com.pelnorio.android.mycommunity.dashboard.fragment.DashboardFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DashboardActivity extends DrawerBaseActivity {

    private CircleImageView logoImage;
    private BlurredImageView backgroundImage;
    private CollapsingToolbarLayout collapsingToolbar;
    private TextView titleText;
    /**
     * Last title passed to setHeaderTitle, restored to the collapsed toolbar once the header has
     * fully faded.
     */
    private String title;
    private TextView secondaryText;
    private View headerContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logoImage = (CircleImageView) findViewById(R.id.dashboard_header_logo_image);
        backgroundImage = (BlurredImageView) findViewById(R.id.dashboard_header_background_blurred_image_view);
        headerContainer = findViewById(R.id.dashboard_header_container);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.dashboard_collapsing_toolbar);
        secondaryText = (TextView) findViewById(R.id.dashboard_header_secondary_text);
        titleText = (TextView) findViewById(R.id.dashboard_header_title);

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.dashboard_appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha falls linearly with scroll: a total scroll range of 300 and an offset of
                // -150 give 1 - 150/300 = 0.5, and full collapse at -300 gives 0.
                float headerAlpha = 1F - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                logoImage.setAlpha(headerAlpha);
                titleText.setAlpha(headerAlpha);

                // The toolbar title stays blank while any part of the header shows, so the title
                // appears only in the collapsed bar; an empty stored title leaves the toolbar
                // title as it was.
                if (headerAlpha > 0F) {
                    collapsingToolbar.setTitle("");
                } else if (!TextUtils.isEmpty(title)) {
                    collapsingToolbar.setTitle(title);
                }
            }
        });

        // Posted so it runs after layout, when getBottom() and getTop() hold real positions
        // instead of 0. With a container bottom of 400, a secondary text top of 340 and a
        // dimension of 8 px, the margin is 68.
        collapsingToolbar.post(new Runnable() {
            @Override
            public void run() {
                int margin = headerContainer.getBottom() - secondaryText.getTop()
                        + getResources().getDimensionPixelSize(R.dimen.dashboard_header_title_text_margin);
                collapsingToolbar.setExpandedTitleMarginBottom(margin);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Refreshes the selected property only when the dashboard fragment already exists and the
        // intent marks a property change.
        if (loadProperties() != null
                && intent.getBooleanExtra("com.pelnorio.MyCommunity.PearlIsland.param.is.property.changed", false)) {
            refreshSelectedProperty();
        }
    }

    @Override
    public void refresh() {
        super.refresh();

        // Adds a fragment only when none is tagged yet, so repeated refreshes do not stack
        // fragments. The property-changed flag comes from the launching intent and is false when
        // absent.
        if (loadProperties() == null) {
            Intent intent = getIntent();
            boolean isPropertyChanged = intent.getBooleanExtra(
                    "com.pelnorio.MyCommunity.PearlIsland.param.is.property.changed", false);
            DashboardFragment fragment = DashboardFragment.newInstance(isPropertyChanged);

            postFragment(fragment);
        }
    }

    private DashboardFragment loadProperties() {
        // Returns null when no fragment with that tag is in the fragment manager.
        return (DashboardFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
    }

    @Override
    public String initObservableCache() {
        return DashboardFragment.class.getSimpleName();
    }

    public void setHeaderTitle(String title) {
        // Both views are set in onCreate, so calls made before then are ignored. The toolbar title
        // set here lasts only until an offset callback, with the header still visible, blanks it.
        if (collapsingToolbar != null && secondaryText != null) {
            this.title = title;
            collapsingToolbar.setTitle(title);
            titleText.setText(title);
        }
    }

    public void setSecondaryText(String propertyId) {
        if (collapsingToolbar != null && secondaryText != null) {
            // A null or empty id hides the text with INVISIBLE, which keeps its layout position.
            if (TextUtils.isEmpty(propertyId)) {
                secondaryText.setVisibility(View.INVISIBLE);
            } else {
                String text = getString(R.string.currently_reviewing_unit, propertyId);
                secondaryText.setText(text);
                secondaryText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void loadHeaderImage(String propertyImage) {
        // Appends the logo's current pixel size, which is 0 before the view has been laid out.
        String url = UrlUtils.appendDimensions(propertyImage, logoImage.getWidth(), logoImage.getHeight());
        Picasso.with(this)
                .load(url)
                .transform(PaletteTransformation.getInstance())
                .placeholder(R.drawable.ic_property_placeholder_dashboard)
                .error(R.drawable.ic_property_placeholder_dashboard)
                .into(logoImage, new Callback() {
                       @Override
                       public void onSuccess() {
                           Drawable drawable = logoImage.getDrawable();

                           // The background shows the same drawable as the logo, blurred with
                           // radius 20.
                           backgroundImage.setImageDrawable(drawable);
                           backgroundImage.setBlurRadius(20F);

                           // The cast expects a BitmapDrawable. The palette is looked up by this
                           // Bitmap, so it is found only if this is the object the transformation
                           // stored.
                           Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                           applyPaletteColors(bitmap);
                       }

                       @Override
                       public void onError() {
                           selectItemFromIntent();
                       }
                   });
    }

    /**
     * Fallback for a failed image load: clears the background drawable so the default background
     * colour shows.
     */
    private void selectItemFromIntent() {
        ContextCompat.getColor(this, R.color.dashboard_header_default_title_color);

        backgroundImage.setImageDrawable(null);
        int backgroundColor = ContextCompat.getColor(this, R.color.dashboard_header_default_background);
        backgroundImage.setBackgroundColor(backgroundColor);
    }

    private void applyPaletteColors(Bitmap bitmap) {
        Palette palette = PaletteTransformation.getPalette(bitmap);
        Palette.Swatch titleSwatch = palette.getDominantSwatch();
        if (titleSwatch != null) {
            int titleColor;
            if (!isLightColor(titleSwatch.getRgb())) {
                titleColor = ContextCompat.getColor(this, R.color.c1);
            } else {
                titleColor = ContextCompat.getColor(this, R.color.c4);
            }
        }
    }

    public void animateOfflineBanner(boolean animateOfflineBanner) {
        // true lets the toolbar scroll off until it reaches its collapsed height. false leaves
        // only SNAP, which has no effect without the SCROLL flag, so the toolbar no longer scrolls
        // with the content.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();

        if (animateOfflineBanner) {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }

        // Reassigning the params makes the view apply the new flags.
        collapsingToolbar.setLayoutParams(layoutParams);
    }

    private static boolean isLightColor(int color) {
        // Counting the perceptive luminance - human eye favors green color...
        double a = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // a is 1 minus the luminance share: black gives 1 and returns true, white gives 0 and
        // returns false, so true means luminance at or below half of 255.
        return a >= 0.5;
    }

    /**
     * Picasso transformation used only for its side effect. It computes a Palette from part of
     * each loaded bitmap, caches it under that bitmap, and returns the bitmap untouched. The
     * WeakHashMap lets an entry drop once its bitmap is no longer strongly held.
     */
    private static final class PaletteTransformation implements Transformation {

        private static final PaletteTransformation INSTANCE = new PaletteTransformation();
        private static final Map<Bitmap, Palette> paletteCache = new WeakHashMap<Bitmap, Palette>();

        private static PaletteTransformation getInstance() {
            return INSTANCE;
        }

        private static Palette getPalette(Bitmap bitmap) {
            return paletteCache.get(bitmap);
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Samples the middle half of the width and a third of the height, starting halfway
            // down: a 400x300 source gives a 200x100 region at (100, 150).
            Bitmap bitmap = Bitmap.createBitmap(
                    source,
                    source.getWidth() / 4,
                    source.getHeight() / 2,
                    source.getWidth() / 2,
                    source.getHeight() / 3);
            Palette palette = new Palette.Builder(bitmap).generate();

            paletteCache.put(source, palette);

            return source;
        }

        @Override
        public String key() {
            // A fixed key is enough because the output is always the unchanged source.
            return "palette_transformation";
        }
    }

    /**
     * Selects the navigation entry for the property charges action, stopping at the first match;
     * nothing changes when no item has that action.
     */
    public void refreshNavigation() {
        List<NavigationItem> navigationItems = getModel().getNavigationItems();
        for (NavigationItem item : navigationItems) {
            if (item.getAction().equals("com.pelnorio.MyCommunity.PearlIsland.action.property.propertycharges")) {
                setSelectedItem(navigationItems.indexOf(item));
                break;
            }
        }
    }
}
