/*
 * Shows documents inside the drawer base activity, setting the title from documents_title and
 * using DocumentsFragment's simple class name as the key initObservableCache returns.
 */
package com.pelnorio.android.mycommunity.documents.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.drawer.activity.DrawerBaseActivity;
import com.pelnorio.android.mycommunity.documents.fragment.DocumentsFragment;

public class DocumentsActivity extends DrawerBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.documents_title);
    }

    @Override
    public String initObservableCache() {
        return DocumentsFragment.class.getSimpleName();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Looks the fragment up by the tag initObservableCache returns; a new instance is shown
        // only when no fragment with that tag exists, so repeated refreshes reuse it.
        final DocumentsFragment fragment = (DocumentsFragment) getSupportFragmentManager().findFragmentByTag(initObservableCache());
        if (fragment == null) {
            showFragment(DocumentsFragment.newInstance());
        }
    }
}
