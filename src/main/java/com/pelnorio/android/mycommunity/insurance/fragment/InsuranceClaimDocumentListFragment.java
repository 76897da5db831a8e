package com.pelnorio.android.mycommunity.insurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.fragment.BaseArchComponentsDownloadableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimDocumentListBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.InsuranceClaimDocumentAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimDocumentListViewModel;

/**
 * Lists the documents of one claim; a tap downloads or opens a document, and the add button lets
 * the user attach a photo from the camera or the gallery.
 */
public class InsuranceClaimDocumentListFragment
        extends BaseArchComponentsDownloadableFragment<InsuranceClaimDocument, InsuranceClaimDocumentListViewModel> {
    private InsuranceClaimDocumentAdapter adapter;

    /**
     * The reference number is required. It is read back under the same key in onCreate on every
     * creation.
     */
    public static InsuranceClaimDocumentListFragment newInstance(String referenceNumber) {
        Preconditions.checkNotNull(referenceNumber, "Claim reference can't be null");

        Bundle args = new Bundle();
        args.putString("arg_reference_number", referenceNumber);

        InsuranceClaimDocumentListFragment fragment = new InsuranceClaimDocumentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is restored first and the reference number from the arguments is set after
        // it, whether or not there is saved state.
        if (savedInstanceState != null) {
            getViewModel().restoreState(savedInstanceState);
        }
        getViewModel().setReferenceNumber(getArguments().getString("arg_reference_number"));

        // These observers use the fragment as owner, so each is registered once per fragment and
        // survives view recreation.
        getViewModel().getDocuments().observe(this, new Observer<Resource<PagedList<InsuranceClaimDocument>>>() {
            @Override
            public void onChanged(Resource<PagedList<InsuranceClaimDocument>> resource) {
                if (resource != null) {
                    showResource(resource);
                }
            }
        });
        getViewModel().getChooserRequests().observe(this, new Observer<Resource<UploadDelegate.ChooserRequest>>() {
            @Override
            public void onChanged(Resource<UploadDelegate.ChooserRequest> resource) {
                if (resource == null) {
                    return;
                }
                // An error only shows its message. Otherwise the chooser intent is started, and
                // its result returns through onActivityResult to the view model.
                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                } else {
                    startActivityForResult(resource.data.intent, resource.data.requestCode);
                }
            }
        });
        getViewModel().getUploadStatus().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource == null) {
                    return;
                }
                // Any state other than loading hides the progress indicator; only an error also
                // shows a message.
                if (resource.isLoading()) {
                    showLoading();
                } else {
                    hideLoading();
                    if (resource.isError()) {
                        showErrorMessage(resource.errorMessage);
                    }
                }
            }
        });
    }

    /**
     * The list is submitted in every state, loading and error included, and a null list clears the
     * adapter. The empty view shows when the list is null or has no items.
     */
    private void showResource(Resource<PagedList<InsuranceClaimDocument>> resource) {
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
        }
        adapter.submitList(resource.data);
        getBinding().emptyView.setVisibility(
                resource.data == null || resource.data.isEmpty() ? View.VISIBLE : View.GONE);

        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    @Override
    protected void onViewReady(View view) {
        adapter = new InsuranceClaimDocumentAdapter(getContext());
        adapter.setOnItemClickListener(new InsuranceClaimDocumentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, InsuranceClaimDocument document) {
                // A tap goes through the inherited permission check with the tapped document.
                checkPermission(document);
            }
        });
        getBinding().documentList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().documentList.setAdapter(adapter);

        view.findViewById(R.id.insurance_claim_document_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                // The add button only hands the context to the view model. A chooser request, or
                // an error, comes back through the getChooserRequests observer.
                getViewModel().attachContext(getContext());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its request code.
        getViewModel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate.
        getViewModel().saveState(outState);
    }

    @Override
    public void loadData() {
    }

    @Override
    protected void onRefresh() {
        // A pull to refresh does not reload anything; it only clears the loading indicator.
        hideLoading();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    private FragmentInsuranceClaimDocumentListBinding getBinding() {
        return (FragmentInsuranceClaimDocumentListBinding) binding;
    }

    @Override
    protected String getViewModelKey() {
        return "Insurance";
    }

    @Override
    protected Class<InsuranceClaimDocumentListViewModel> getViewModelClass() {
        return InsuranceClaimDocumentListViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_claim_document_list;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.insurance_claim_documents_container;
    }
}
