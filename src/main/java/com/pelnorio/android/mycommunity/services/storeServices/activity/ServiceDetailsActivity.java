/*
 * Shows the details of one service package passed in through the launching intent, inside a
 * collapsing toolbar header. onCreate reads the package and its category extras, narrows the
 * header subtext, sets the title and subtitle, loads the large and small package images, then adds
 * the details fragment. The activity registers itself as the palette resolver, so a colour
 * resolved from the header is forwarded to that fragment through the tag shared by
 * addDetailsFragment and onColorResolved.
 */
package com.pelnorio.android.mycommunity.services.storeServices.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseCollapsingToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.services.storeServices.fragment.ServiceDetailsFragment;

public class ServiceDetailsActivity extends BaseCollapsingToolbarActivity
        implements BaseCollapsingToolbarActivity.ColorPaletteResolver {


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // We are going to need the extras set
        Intent data = getIntent();

        // The package extra must be present, since its name, pricing and images are read below
        // without a null check and a missing one throws NullPointerException.
        ServicePackage servicePackage = data
                .getParcelableExtra("com.pelnorio.android.mycommunity.SERVICEPACKAGE");

        String serviceCategoryId = data.getStringExtra("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_ID");

        // Missing category extras fall back to -1, -1L and false, and these defaults are handed to
        // the fragment unchanged.
        int serviceCategoryTypeCode = data.getIntExtra("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_TYPE_CODE", -1);

        long serviceCategoryLocalId = data.getLongExtra("com.pelnorio.android.mycommunity.SERVICE_CATEGORY_LOCAL_ID", -1L);

        boolean persisted = data
                .getBooleanExtra("com.pelnorio.android.mycommunity.SERVICE_DETAILS_PERSISTED", false);




        // Update the subtext/description view width to allow space for the logo layout
        ViewGroup.LayoutParams params =
                secondaryText.getLayoutParams();

        // The cast assumes the subtext sits in a LinearLayout; any other layout params type throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams
                = (LinearLayout.LayoutParams) params;

        layoutParams.width = (int) getResources()
                .getDimension(R.dimen.service_details_header_subtext_width);

        secondaryText.setLayoutParams(layoutParams);

        // Set titles
        setTitles(servicePackage.getDisplayName(), buildSubtitle(this, servicePackage));

        // Initialise and load images
        loadHeaderImages(servicePackage.getLargePackageImage().getUrl(), servicePackage.getSmallPackageImage().getUrl());

        // Add the fragment that will host the details
        addDetailsFragment(serviceCategoryLocalId, serviceCategoryTypeCode, serviceCategoryId, servicePackage, persisted);

        // Set a resolver class that can receive the result from the Palette API
        setPaletteResolver(this);
    }

    /**
     * Left empty because the header is filled directly in onCreate through setTitles and
     * loadHeaderImages.
     */
    @Override
    protected void initHeader() {

    }

    /**
     * Builds the subtitle from the package price label and its tagline, substituting an empty
     * string when the tagline is null or empty.
     */
    private String buildSubtitle(Context context, ServicePackage servicePackage) {
        // 1. Get priceLabel
        String priceLabel = servicePackage.priceTitle(context, servicePackage.getPackagePricingModel());
        // 2. Get tagline

        String tagline =
                (!TextUtils.isEmpty(servicePackage.getTagLine())) ? servicePackage.getTagLine() : "";
        // For example, a price label of "$20" and a null tagline are formatted as ("$20", ""), so
        // the text "null" never appears in the subtitle.
        return String.format(context.getString(R.string.service_details_subtitle), priceLabel, tagline);
    }

    /**
     * Function that adds the service details fragment if it is not attached yet
     */
    protected void addDetailsFragment(long serviceCategoryLocalId, int serviceCategoryTypeCode, String serviceCategoryId,
                                      ServicePackage servicePackage, boolean persisted) {

        // Check if a fragment exists already
        ServiceDetailsFragment fragment = (ServiceDetailsFragment) getSupportFragmentManager()
                .findFragmentByTag(getFragmentTag());

        // A new fragment is created and posted only when none is found under the tag, so an
        // existing fragment is kept with its original arguments.
        if (fragment == null) {
            // Create the details fragment from the values passed in the intent
            fragment = ServiceDetailsFragment.newInstance(serviceCategoryLocalId, serviceCategoryTypeCode, serviceCategoryId,
                    servicePackage, persisted);

            postFragment(fragment);
        }
    }

    /**
     * Both the lookup in addDetailsFragment and onColorResolved must use this same tag, or the
     * resolved colour would never reach the fragment.
     */
    private String getFragmentTag() {
        return ServiceDetailsFragment.class.getSimpleName();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button simply finishes this activity, and every other item goes to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onColorResolved(int color) {

        ServiceDetailsFragment fragment = (ServiceDetailsFragment) getSupportFragmentManager()
                .findFragmentByTag(getFragmentTag());

        // If no fragment is found under the tag yet, the resolved colour is dropped.
        if (fragment != null) {
            fragment.setActionTextColor(color);
        }
    }
}
