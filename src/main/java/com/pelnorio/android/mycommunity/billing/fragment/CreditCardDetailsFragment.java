/*
 * Shows the user's saved credit card and lets them delete it after confirmation. The card loads in
 * onStart and again with true on refresh, then is bound from getCard; the delete menu item is
 * enabled only while the card has data. Choosing delete calls confirmDelete. An emission on
 * getDeleted shows DeleteCreditCardConfirmationDialog with this fragment as listener, and the
 * dialog's Delete button calls back onDeleteConfirmed, which runs deleteCard.
 */
package com.pelnorio.android.mycommunity.billing.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.billing.dialog.DeleteCreditCardConfirmationDialog;
import com.pelnorio.android.mycommunity.billing.viewModel.CreditCardDetailsViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.databinding.FragmentCreditCardDetailsBinding;

public class CreditCardDetailsFragment
        extends BaseRefreshableFragment
        implements DeleteCreditCardConfirmationDialog.OnDeleteConfirmedListener {

    private CreditCardDetailsViewModel viewModel;

    /**
     * Null until onCreateOptionsMenu runs; the menu and the card can arrive in either order, so
     * both paths set its enabled state.
     */
    private MenuItem deleteMenuItem;

    public static CreditCardDetailsFragment newInstance() {
        return new CreditCardDetailsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, application.getViewModelFactory("Billing"))
                                      .get(CreditCardDetailsViewModel.class);

        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observing with getViewLifecycleOwner ties these observers to the view, so a recreated
        // view does not stack extra observers.
        viewModel.getCard().observe(getViewLifecycleOwner(), new Observer<Resource<CreditCard>>() {
            @Override
            public void onChanged(@Nullable Resource<CreditCard> resource) {
                handleCard(resource);
            }

            private void handleCard(@Nullable Resource<CreditCard> resource) {
                if (resource == null) {
                    return;
                }

                binding().setCreditCard(resource.data);
                binding().setResource(resource);
                binding().executePendingBindings();

                if (deleteMenuItem != null) {
                    // Enabled only when the resource holds a card, so a resource with no card
                    // disables delete.
                    deleteMenuItem.setEnabled(resource.data != null);
                }

                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }

        });

        viewModel.getDeleted().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                handleDeleted(aVoid);
            }

            // The value carries nothing and is ignored; any emission, even null, opens the
            // confirmation.
            private void handleDeleted(@Nullable Void aVoid) {
                showDeleteConfirmation();
            }

        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_credit_card_details, menu);

        deleteMenuItem = menu.findItem(R.id.action_delete_credit_card);

        // Reads the latest card directly because the observer may have fired before this menu
        // existed; with no value yet, delete starts disabled.
        final Resource<CreditCard> resource = viewModel.getCard().getValue();

        if (resource != null) {
            deleteMenuItem.setEnabled(resource.data != null);
        } else {
            deleteMenuItem.setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (R.id.action_delete_credit_card == item.getItemId()) {
            // Does not delete yet; the dialog opens only once the view model emits on getDeleted.
            viewModel.confirmDelete();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads each time the fragment starts, while onRefresh makes the same call with true.
        viewModel.loadCard(false);
    }

    @Override
    protected void onRefresh() {
        viewModel.loadCard(true);
    }

    @NonNull
    @Override
    protected LegacyContract.ViewModel createModel() {
        return new LegacyContract.ViewModel();
    }

    @NonNull
    @Override
    protected LegacyContract.Controller createController() {
        return new LegacyContract.Controller();
    }

    private void showDeleteConfirmation() {
        // Passes this fragment as the listener, so the dialog's Delete button ends in
        // onDeleteConfirmed; the tag names the dialog in the fragment manager.
        DeleteCreditCardConfirmationDialog.newInstance(this)
                                          .show(getFragmentManager(), "delete_credit_card_confirmation_dialog");
    }

    @Override
    public void onDeleteConfirmed() {
        // In this code it is reached from the dialog's Delete button, not directly from the menu.
        viewModel.deleteCard();
    }

    private FragmentCreditCardDetailsBinding binding() {
        return (FragmentCreditCardDetailsBinding) binding;
    }

    /**
     * Empty because the observers bind the card and the resource themselves.
     */
    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_credit_card_details;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.credit_card_details_container;
    }

}
