/*
 * Supplies the attachment part of a claim wizard step: an image-picker options menu whose pick
 * action goes to the wizard view model, and a horizontal thumbnail list of the view model's
 * attachment URIs whose delete action removes that file from the view model. The host fragment
 * calls enableOptionsMenu while it is being created so the menu callbacks reach inflateMenu and
 * handleMenuItem. It calls bind once its view exists, since bind uses the view lifecycle owner.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.upload.adapter.ThumbnailAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

import java.util.List;

final class AttachmentStepBehavior {

    void enableOptionsMenu(Fragment fragment) {
        fragment.setHasOptionsMenu(true);
    }

    void bind(final Fragment fragment, final ViewDataBinding binding, final RaiseClaimWizardViewModel viewModel) {

        final ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter();
        // A deletion only tells the view model; the thumbnail disappears when the attachments
        // LiveData emits the shortened list.
        thumbnailAdapter.setOnThumbnailDeletedListener(new ThumbnailAdapter.OnThumbnailDeletedListener() {
            @Override
            public void onThumbnailDeleted(Uri uri) {
                viewModel.removeFile(uri);
            }
        });

        // The layout bound here must contain a RecyclerView with id attachments_list.
        RecyclerView attachmentsList = binding.getRoot().findViewById(R.id.attachments_list);
        attachmentsList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false));
        attachmentsList.setAdapter(thumbnailAdapter);

        // Observing with the view as owner stops updates once the fragment's view is destroyed.
        viewModel.getAttachments().observe(fragment.getViewLifecycleOwner(), new Observer<List<Uri>>() {
            @Override
            public void onChanged(List<Uri> uris) {
                applyAttachments(uris);
            }

            public void applyAttachments(List<Uri> items) {
                thumbnailAdapter.setUris(items);
            }
        });
    }

    void inflateMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_image_picker, menu);
    }

    /**
     * Returns true only for the pick-image item, so the host falls back to its default handling
     * for every other item.
     */
    boolean handleMenuItem(MenuItem item, Context context, RaiseClaimWizardViewModel viewModel) {

        if (R.id.action_pick_image == item.getItemId()) {
            viewModel.launchImagePicker(context);

            return true;
        }

        return false;
    }
}
