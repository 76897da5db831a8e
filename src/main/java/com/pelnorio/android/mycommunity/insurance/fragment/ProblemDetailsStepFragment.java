/*
 * Collects problem details for a claim in the raise-claim wizard, showing one of four input groups
 * chosen by the callout type of the claim description held in the shared wizard view model.
 * onActivityCreated records the step, binds the date pickers and attachment handling through
 * helper behaviors, and observes the description into the layout. It then branches once on the
 * callout type. Each branch hides the other containers, wires its inputs so every pick is written
 * to the wizard view model, and observes that group's option lists. When options arrive, the
 * branch restores the choice saved in the description.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.databinding.FragmentProblemDetailsStepBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.RaiseClaimOptionAdapter;

import java.util.Arrays;

public class ProblemDetailsStepFragment extends RaiseClaimStepFragment {
    /**
     * Helper objects holding the date picker and attachment logic that other step fragments in
     * this package also use; each fragment instance owns its own pair.
     */
    private final DatePickerStepBehavior datePickerBehavior = new DatePickerStepBehavior();
    private final AttachmentStepBehavior attachmentBehavior = new AttachmentStepBehavior();

    public static ProblemDetailsStepFragment newInstance() {
        return new ProblemDetailsStepFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate so the attachment behavior can switch on the options menu before it is
        // first built, which is when onCreateOptionsMenu below delegates back to it.
        attachmentBehavior.enableOptionsMenu(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The base class assigns the wizard view model in this super call, so everything below
        // must come after it.
        super.onActivityCreated(savedInstanceState);

        // Records in the shared wizard view model which step is current.
        getWizardViewModel().setStep("problem_details");
        // Binds the view model into the layout and flushes at once, so the views reflect it before
        // the behaviors and branches below touch them.
        getBinding().setWizardViewModel(getWizardViewModel());
        getBinding().executePendingBindings();

        // Date pickers and attachments are wired by helpers that receive the binding and the view
        // model, leaving only the callout-specific fields to this fragment.
        datePickerBehavior.bindDatePickers(getContext(), getBinding(), getWizardViewModel());

        attachmentBehavior.bind(this, getBinding(), getWizardViewModel());

        // Once a description got selected, update the UI
        getWizardViewModel().getDescription().observe(getViewLifecycleOwner(), new Observer<ClaimDescription>() {
            @Override
            public void onChanged(ClaimDescription description) {
                showDescription(description);
            }

            private void showDescription(ClaimDescription description) {
                // Every later description change re-renders the bound fields, but the callout
                // branch below is chosen only once.
                getBinding().setClaimDescription(description);
                getBinding().executePendingBindings();
            }
        });

        // Reads the current value synchronously, so a description must already be in the view
        // model when this step is created; the branch methods keep this snapshot to restore saved
        // choices.
        ClaimDescription description = getWizardViewModel().getDescription().getValue();
        // The callout type selects one branch. A value other than these five strings matches none
        // and leaves all four containers as the layout declares them, while "power" hides all
        // four.
        String calloutType = description.getCalloutType();
        if ("water".equals(calloutType)) {
            showWaterProblemSpinners(description);
        } else if ("glass".equals(calloutType)) {
            showGlassTypeSpinner(description);
        } else if ("security".equals(calloutType)) {
            showLocksmithOptions(description);
        } else if ("structuralDamage".equals(calloutType)) {
            showIncidentCategory(description);
        } else if ("power".equals(calloutType)) {
            hideAllFields();
        }
    }

    /**
     * Used for callouts that need none of the four extra input groups.
     */
    private void hideAllFields() {
        getBinding().waterProblemContainer.setVisibility(View.GONE);
        getBinding().locksmithContainer.setVisibility(View.GONE);
        getBinding().glassTypeContainer.setVisibility(View.GONE);
        getBinding().incidentCategoryContainer.setVisibility(View.GONE);
    }

    /**
     * Like the other show methods, it hides the three other containers before revealing its own,
     * so one group is visible at a time.
     */
    private void showIncidentCategory(ClaimDescription description) {
        getBinding().waterProblemContainer.setVisibility(View.GONE);
        getBinding().locksmithContainer.setVisibility(View.GONE);
        getBinding().glassTypeContainer.setVisibility(View.GONE);
        getBinding().incidentCategoryContainer.setVisibility(View.VISIBLE);

        // The raw NomenclatureAdapter type is used here, so the listeners cast each item to
        // RaiseClaimOption.
        final NomenclatureAdapter adapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().incidentCategorySpinner.setAdapter(adapter);
        getBinding().incidentCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection reaches this listener, whether the user made it or setSelection
                // below triggered it, and each one writes the picked option back as the category.
                getWizardViewModel().setCategory((RaiseClaimOption) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getWizardViewModel().getOptions(ClaimDescription.IncidentCategory.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        // A null options array clears the adapter items instead of failing in
                        // Arrays.asList.
                        adapter.setItems(options == null ? null : Arrays.asList(options));
                        // Finds the option whose value equals the category saved in the
                        // description snapshot. A result of -1 means no match, for example before
                        // anything was chosen, and the spinner then keeps its current position.
                        int index = adapter.indexOf(new NomenclatureAdapter.Predicate<RaiseClaimOption>() {
                            @Override
                            public boolean test(RaiseClaimOption element) {
                                return element != null && element.value.equals(description.getCategory());
                            }
                        });
                        if (index > -1) {
                            getBinding().incidentCategorySpinner.setSelection(index);
                        }
                    }
                });
    }

    /**
     * Uses a tappable RecyclerView list rather than a spinner, so the saved answer is restored by
     * marking a selected position instead of calling setSelection.
     */
    private void showLocksmithOptions(final ClaimDescription description) {
        getBinding().waterProblemContainer.setVisibility(View.GONE);
        getBinding().glassTypeContainer.setVisibility(View.GONE);
        getBinding().incidentCategoryContainer.setVisibility(View.GONE);
        getBinding().locksmithContainer.setVisibility(View.VISIBLE);

        getBinding().locksmithOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list scrolls together with its enclosing scrolling
        // parent instead of on its own.
        getBinding().locksmithOptions.setNestedScrollingEnabled(false);
        final RaiseClaimOptionAdapter adapter = new RaiseClaimOptionAdapter(getContext());
        adapter.setOnItemClickListener(new RaiseClaimOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RaiseClaimOption option) {
                // Each tapped option is stored in the wizard view model as the locksmith answer.
                getWizardViewModel().setNeedLocksmith(option);
            }
        });
        getBinding().locksmithOptions.setAdapter(adapter);

        getWizardViewModel().getOptions(ClaimDescription.Locksmith.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        // This adapter takes the array as it is, without converting it to a list.
                        adapter.setItems(options);
                        int index = adapter.indexOf(new RaiseClaimOptionAdapter.Predicate() {
                            @Override
                            public boolean matches(RaiseClaimOption element) {
                                // Matches by value against the saved locksmith answer; when
                                // nothing matches, no position is marked.
                                return element != null && element.value.equals(description.getNeedLocksmith());
                            }
                        });
                        if (index > -1) {
                            adapter.setSelectedPosition(index);
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as the incident category: one spinner whose selection is stored as
     * the glass type and restored from the snapshot when options arrive.
     */
    private void showGlassTypeSpinner(ClaimDescription description) {
        getBinding().waterProblemContainer.setVisibility(View.GONE);
        getBinding().locksmithContainer.setVisibility(View.GONE);
        getBinding().incidentCategoryContainer.setVisibility(View.GONE);
        getBinding().glassTypeContainer.setVisibility(View.VISIBLE);

        final NomenclatureAdapter adapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().glassTypeSpinner.setAdapter(adapter);
        getBinding().glassTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getWizardViewModel().setGlassType((RaiseClaimOption) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getWizardViewModel().getOptions(ClaimDescription.GlassType.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        adapter.setItems(options == null ? null : Arrays.asList(options));
                        int index = adapter.indexOf(new NomenclatureAdapter.Predicate<RaiseClaimOption>() {
                            @Override
                            public boolean test(RaiseClaimOption element) {
                                return element != null && element.value.equals(description.getGlassType());
                            }
                        });
                        if (index > -1) {
                            getBinding().glassTypeSpinner.setSelection(index);
                        }
                    }
                });
    }

    /**
     * Two independent spinners, one for the cause and one for the action taken, each with its own
     * adapter, listener and options observer, so either option list can arrive first.
     */
    private void showWaterProblemSpinners(final ClaimDescription description) {
        getBinding().glassTypeContainer.setVisibility(View.GONE);
        getBinding().locksmithContainer.setVisibility(View.GONE);
        getBinding().incidentCategoryContainer.setVisibility(View.GONE);
        getBinding().waterProblemContainer.setVisibility(View.VISIBLE);

        final NomenclatureAdapter causeAdapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().waterCauseSpinner.setAdapter(causeAdapter);
        getBinding().waterCauseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cause goes to setCause, while the action spinner below stores its pick
                // through setCalled.
                getWizardViewModel().setCause((RaiseClaimOption) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        final NomenclatureAdapter actionAdapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().waterActionSpinner.setAdapter(actionAdapter);
        getBinding().waterActionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getWizardViewModel().setCalled((RaiseClaimOption) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getWizardViewModel().getOptions(ClaimDescription.WaterProblemCause.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        causeAdapter.setItems(options == null ? null : Arrays.asList(options));
                        // Selection is restored right after each options update, because
                        // setSelection can only point at items the adapter already holds.
                        selectWaterCause(description, causeAdapter);
                    }
                });
        getWizardViewModel().getOptions(ClaimDescription.WaterProblemAction.class)
                .observe(getViewLifecycleOwner(), new Observer<RaiseClaimOption[]>() {
                    @Override
                    public void onChanged(RaiseClaimOption[] options) {
                        showOptions(options);
                    }

                    private void showOptions(RaiseClaimOption[] options) {
                        actionAdapter.setItems(options == null ? null : Arrays.asList(options));
                        selectWaterAction(description, actionAdapter);
                    }
                });
    }

    /**
     * Looks up the saved cause by value, and a -1 result leaves the spinner where it is;
     * selectWaterAction does the same with the called value on the action spinner.
     */
    private void selectWaterCause(final ClaimDescription description, NomenclatureAdapter<RaiseClaimOption> adapter) {
        int index = adapter.indexOf(new NomenclatureAdapter.Predicate<RaiseClaimOption>() {
            @Override
            public boolean test(RaiseClaimOption element) {
                return element != null && element.value.equals(description.getCause());
            }
        });
        if (index > -1) {
            getBinding().waterCauseSpinner.setSelection(index);
        }
    }

    private void selectWaterAction(final ClaimDescription description, NomenclatureAdapter<RaiseClaimOption> adapter) {
        int index = adapter.indexOf(new NomenclatureAdapter.Predicate<RaiseClaimOption>() {
            @Override
            public boolean test(RaiseClaimOption element) {
                return element != null && element.value.equals(description.getCalled());
            }
        });
        if (index > -1) {
            getBinding().waterActionSpinner.setSelection(index);
        }
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) { }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        attachmentBehavior.inflateMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The attachment behavior gets the first chance at the item; only items it does not handle
        // reach the base implementation.
        return attachmentBehavior.handleMenuItem(item, getContext(), getWizardViewModel()) || super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_problem_details_step;
    }

    /**
     * Casts the base class binding field, which is valid because getLayoutResId returns the layout
     * that generates this binding class.
     */
    private FragmentProblemDetailsStepBinding getBinding() {
        return (FragmentProblemDetailsStepBinding) binding;
    }
}
