/*
 * Drives a multi-step insurance claim wizard in which one ClaimDescription is filled in by setter
 * calls from each screen. The current step key selects a registered StepDelegate, which decides
 * whether Next is enabled, which options the screen shows, which step follows and which fields a
 * reset clears. The Next button state is recomputed whenever the step or the description changes.
 * Picked photos are uploaded through UploadDelegate, and their server metadata is kept per local
 * Uri. The summary step then submits the claim together with the session's property reference.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import bg.dalexiev.bender.util.Preconditions;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimUnit;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimDocumentRepository;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimRepository;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimUnitRepository;
import com.pelnorio.android.mycommunity.insurance.util.ClaimDescriptionSummaryUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RaiseClaimWizardViewModel extends BaseViewModel {

    /**
     * Key of the current step. Every value must be a key registered in delegates, because
     * getDelegate throws IllegalStateException for anything else, including null.
     */
    private final MutableLiveData<String> step;
    /**
     * The one ClaimDescription that all setters mutate. It stays null until the first setter call
     * or a restore stores one, and getOrCreateDescription covers that gap.
     */
    private final MutableLiveData<ClaimDescription> description;
    private final MediatorLiveData<NextButtonState> nextButtonState;
    private final LiveData<Boolean> notFirstStep;
    private final SingleLiveEvent<NavigationEvent> navigation;
    /**
     * Fired with a null payload by submit() after the current step's fields are cleared.
     */
    private final SingleLiveEvent<Void> resetEvent;
    /**
     * Step key to delegate, filled once in the constructor.
     */
    private final ArrayMap<String, StepDelegate> delegates;

    private final InsuranceClaimUnitRepository unitRepository;
    /**
     * Always starts with the placeholder entry, both before loadUnits and after it succeeds.
     */
    private final MutableLiveData<List<InsuranceClaimUnit>> units;

    private final InsuranceClaimDocumentRepository documentRepository;
    private final InsuranceClaimRepository claimRepository;
    /**
     * Maps each picked local Uri to the metadata its upload returned. The keys feed attachments
     * and the values feed the summary and the submitted claim. Uploading the same Uri again
     * replaces its entry.
     */
    private final Map<Uri, FileMetaDataBean> uploadedFiles;

    private final UploadDelegate uploadDelegate;
    /**
     * Copy of the uploadedFiles keys, rebuilt after every add or remove. Its order follows HashMap
     * iteration, not the order in which files were picked.
     */
    private final MutableLiveData<List<Uri>> attachments;

    private final MutableLiveData<Resource<InsuranceClaim>> submitResult;
    /**
     * Passed unchanged to createClaim. It stays null unless setPolicyNumber or a restore sets it,
     * and it is written into the saved instance state.
     */
    private String policyNumber;

    /**
     * Looks up the step's delegate, so an unknown or null step throws instead of returning false.
     */
    private boolean isStepValid(ClaimDescription description, String step) {
        StepDelegate delegate = getDelegate(step);
        return delegate.isValid(description);
    }

    public RaiseClaimWizardViewModel(Application application,
                                     InsuranceClaimUnitRepository unitRepository,
                                     InsuranceClaimDocumentRepository documentRepository,
                                     FileFromUriCreator fileCreator, ImagePickerHelper imagePickerHelper,
                                     InsuranceClaimRepository claimRepository) {
        super(application);
        // All five collaborators are required, and Preconditions rejects a null before any state
        // is built.
        Preconditions.checkNotNull(unitRepository, "Unit Repo can't be null");
        Preconditions.checkNotNull(documentRepository, "Document Repo can't be null");
        Preconditions.checkNotNull(fileCreator, "File creator can't be null");
        Preconditions.checkNotNull(imagePickerHelper, "Image Picker Helper can't be null");
        Preconditions.checkNotNull(claimRepository, "Claim Repo can't be null");


        step = new MutableLiveData<>();
        description = new MutableLiveData<>();

        nextButtonState = new MediatorLiveData<>();
        // Re-evaluated on a step change. The summary step shows the submit label and every other
        // step the next label. The button is enabled when the new step's delegate accepts the
        // current description. Example: moving to request_repair with no claim category gives the
        // next label, disabled.
        nextButtonState.addSource(step, new Observer<String>() {
            @Override
            public void onChanged(String step) {
                updateState(step);
            }

            void updateState(String step) {
                NextButtonState nextState = new NextButtonState("summary".equals(step) ?
                        R.string.insurance_claim_raise_claim_submit :
                        R.string.insurance_claim_raise_claim_next, isStepValid(getOrCreateDescription(), step));
                nextButtonState.setValue(nextState);
            }
        });
        // Re-evaluated on every description setValue, including when a setter stores the same
        // mutated instance again. It reads the current step, so a description change while this
        // mediator is active and before setStep would look up a null step and throw.
        nextButtonState.addSource(description, new Observer<ClaimDescription>() {
            @Override
            public void onChanged(ClaimDescription def) {
                updateState(def);
            }

            void updateState(ClaimDescription description) {
                String s = step.getValue();
                NextButtonState nextState = new NextButtonState("summary".equals(s) ?
                        R.string.insurance_claim_raise_claim_submit :
                        R.string.insurance_claim_raise_claim_next, isStepValid(getOrCreateDescription(), s));
                nextButtonState.setValue(nextState);
            }
        });
        // True for every step except the first one, choose_unit_and_emergency.
        notFirstStep = Transformations.map(step, new Function<String, Boolean>() {
            @Override
            public Boolean apply(String input) {
                return !"choose_unit_and_emergency".equals(input);
            }
        });

        navigation = new SingleLiveEvent<>();
        resetEvent = new SingleLiveEvent<>();

        delegates = new ArrayMap<>();

        // Each key is a step name used by setStep and returned by getNextStep. The strings must
        // match exactly, since a name with no delegate makes getDelegate throw.
        registerDelegate("choose_unit_and_emergency", new ChooseUnitStepDelegate());
        registerDelegate("choose_problem_type", new ChooseProblemTypeStepDelegate());
        registerDelegate("problem_details", new ProblemDetailsStepDelegate());
        registerDelegate("choose_repair_type", new ChooseRepairTypeStepDelegate());
        registerDelegate("repair_details", new CompletedRepairDetailsStepDelegate());
        registerDelegate("request_repair", new RequestRepairStepDelegate());
        registerDelegate("geyser_pipe_repair_details", new GeyserLeakRepairDetailsStepDelegate());
        registerDelegate("different_repair_details", new DifferentRepairDetailsStepDelegate());
        registerDelegate("repair_description", new RepairDescriptionStepDelegate());
        registerDelegate("user_details", new UserDetailsStepDelegate());
        registerDelegate("summary", new SummaryStepDelegate());

        this.unitRepository = unitRepository;
        units = new MutableLiveData<>();
        // The placeholder is in the list from the start, so a unit picker has its prompt entry
        // even if loadUnits is never called or fails.
        units.setValue(Collections.singletonList(createPlaceholderUnit()));

        this.documentRepository = documentRepository;
        uploadedFiles = new HashMap<>();

        this.claimRepository = claimRepository;
        submitResult = new MutableLiveData<>();

        uploadDelegate = new UploadDelegate(application, imagePickerHelper, fileCreator);
        attachments = new MutableLiveData<>();
        // Starts as an empty list rather than null.
        attachments.setValue(new ArrayList<Uri>());
    }

    /**
     * A second registration for the same page replaces the earlier delegate.
     */
    void registerDelegate(String page, StepDelegate delegate) {
        Preconditions.checkNotNull(page, "Page can't be null");
        Preconditions.checkNotNull(delegate, "Delegate can't be null");
        delegates.put(page, delegate);
    }

    // Entry with id "-1" that prompts the user to pick a unit
    private InsuranceClaimUnit createPlaceholderUnit() {
        InsuranceClaimUnit placeholder = new InsuranceClaimUnit();
        placeholder.setUnitId("-1");
        placeholder.setUnitName(getApplication().getString(R.string.
                insurance_claim_raise_claim_select_unit_label));
        return placeholder;
    }

    public LiveData<ClaimDescription> getDescription() {
        return description;
    }

    public LiveData<NextButtonState> getNextButtonState() {
        return nextButtonState;
    }

    public LiveData<NavigationEvent> getNavigation() {
        return navigation;
    }

    public LiveData<Void> getResetEvent() {
        return resetEvent;
    }

    public LiveData<Boolean> getNotFirstStep() {
        return notFirstStep;
    }

    public LiveData<List<InsuranceClaimUnit>> getUnits() {
        return units;
    }

    /**
     * Each call builds a new LiveData that follows step and asks that step's delegate for the
     * options of the given annotation type. Steps without choices return an empty array, and a
     * delegate may throw for a type it does not support.
     */
    public LiveData<RaiseClaimOption[]> getOptions(final Class<? extends Annotation> type) {
        return Transformations.map(step, new Function<String, RaiseClaimOption[]>() {
            @Override
            public RaiseClaimOption[] apply(String input) {
                StepDelegate delegate = getDelegate(input);
                return delegate.getOptions(getApplication(), type);
            }
        });
    }

    public LiveData<Resource<UploadDelegate.ChooserRequest>> getChooserRequest() {
        return uploadDelegate.getChooserRequests();
    }

    public LiveData<Resource<Void>> getUploadStatus() {
        return uploadDelegate.getUploadState();
    }

    public LiveData<List<Uri>> getAttachments() {
        return attachments;
    }

    public LiveData<Resource<InsuranceClaim>> getSubmitResult() {
        return submitResult;
    }

    /**
     * Builds the summary text each time the returned LiveData becomes active, from the description
     * and uploaded file metadata at that moment. It does not update while it stays active, and
     * each call returns a separate instance.
     */
    public LiveData<String> getSummary(final Context context) {
        return new LiveData<String>() {
            @Override
            protected void onActive() {
                setValue(ClaimDescriptionSummaryUtil.buildSummary(context,
                        description.getValue(), uploadedFiles.values()));
            }
        };
    }

    /**
     * Observers of step then recompute the Next button, notFirstStep and any options LiveData.
     */
    public void setStep(String step) {
        Preconditions.checkNotNull(step, "Step can't be null");
        this.step.setValue(step);
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * The subscription is added to the disposables, so it stops delivering into units once the
     * view model is cleared. The placeholder is put first so index 0 always prompts for a unit.
     */
    public void loadUnits() {
        // The property reference from the current session scopes the unit fetch.
        Session session = ((MyCommunityApp) getApplication()).getSession();
        addDisposable(unitRepository.fetchInsuranceClaimUnits(session.getPropertyRef())
                .map(new io.reactivex.functions.Function<List<InsuranceClaimUnit>,
                        List<InsuranceClaimUnit>>() {
                    @Override
                    public List<InsuranceClaimUnit> apply(List<InsuranceClaimUnit> input)
                            throws Exception {
                        // Inserts into the list the repository emits rather than into a copy.
                        input.add(0, createPlaceholderUnit());
                        return input;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InsuranceClaimUnit>>() {
                    @Override
                    public void accept(List<InsuranceClaimUnit> units) throws Exception {
                        RaiseClaimWizardViewModel.this.units.setValue(units);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Keep the current list, which holds at least the placeholder.
                    }
                }));
    }

    public void selectUnit(InsuranceClaimUnit unit) {
        Preconditions.checkNotNull(unit, "Unit can't be null");
        ClaimDescription description = getOrCreateDescription();
        // The placeholder entry means no unit is selected
        description.setUnit("-1".equals(unit.getUnitId()) ? null : unit);
        this.description.setValue(description);
    }

    /**
     * Every setter below follows the same pattern. It mutates the shared description, creating one
     * if none exists, then calls setValue with that same instance, which makes the Next button
     * state re-evaluate. Here the option value goes to the emergency field.
     */
    public void setProblemType(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setEmergency(option.value);
        this.description.setValue(description);
    }

    public void setProblemSubtype(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setCalloutType(option.value);
        this.description.setValue(description);
    }

    public void setRepairType(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setClaimCategory(option.value);
        this.description.setValue(description);
    }

    public void setEventDate(Calendar date) {
        Preconditions.checkNotNull(date, "Event Date can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setEventDate(date);
        this.description.setValue(description);
    }

    public void setDiscoveryDate(Calendar date) {
        Preconditions.checkNotNull(date, "Discovery Date can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setDiscoveredDate(date);
        this.description.setValue(description);
    }

    public void setCategory(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setCategory(option.value);
        this.description.setValue(description);
    }

    /**
     * Unlike the option setters, the text setters accept null and store it as given.
     */
    public void setRepairDescription(String repairDescription) {
        ClaimDescription description = getOrCreateDescription();
        description.setDescriptionText(repairDescription);
        this.description.setValue(description);
    }

    public void setDamageSize(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setDamageSize(option.value);
        this.description.setValue(description);
    }

    public void setUsername(String username) {
        ClaimDescription description = getOrCreateDescription();
        description.setContactNameText(username);
        this.description.setValue(description);
    }

    public void setMobile(String mobile) {
        ClaimDescription description = getOrCreateDescription();
        description.setCellText(mobile);
        this.description.setValue(description);
    }

    public void setPhone(String phone) {
        ClaimDescription description = getOrCreateDescription();
        description.setPhoneText(phone);
        this.description.setValue(description);
    }

    public void setEmail(String email) {
        ClaimDescription description = getOrCreateDescription();
        description.setEmailText(email);
        this.description.setValue(description);
    }

    /**
     * The option value is stored as payWho.
     */
    public void setLocation(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setPayWho(option.value);
        this.description.setValue(description);
    }

    public void setCause(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setCause(option.value);
        this.description.setValue(description);
    }

    public void setCalled(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setCalled(option.value);
        this.description.setValue(description);
    }

    /**
     * The street text is stored in the calledText field.
     */
    public void setStreet(String street) {
        ClaimDescription description = getOrCreateDescription();
        description.setCalledText(street);
        this.description.setValue(description);
    }

    public void setGlassType(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setGlassType(option.value);
        this.description.setValue(description);
    }

    /**
     * The suburb text is stored in the guardsNumber field.
     */
    public void setSuburb(String suburb) {
        ClaimDescription description = getOrCreateDescription();
        description.setGuardsNumber(suburb);
        this.description.setValue(description);
    }

    public void setNeedLocksmith(RaiseClaimOption option) {
        Preconditions.checkNotNull(option, "Option can't be null");
        ClaimDescription description = getOrCreateDescription();
        description.setNeedLocksmith(option.value);
        this.description.setValue(description);
    }

    /**
     * On the summary step, Next submits the claim. On any other step, the current delegate picks
     * the following step from the description and a navigation event carries it. Example: on
     * request_repair with claim category different, the event targets different_repair_details.
     */
    public void next() {
        String s = step.getValue();

        if ("summary".equals(s)) {
            submitClaim();
        } else {
            StepDelegate stepDelegate = getDelegate(s);
            navigation.setValue(new NavigationEvent(
                    stepDelegate.getNextStep(getOrCreateDescription()), null));
        }
    }

    /**
     * Sends the current description, the session property reference and the metadata of every
     * uploaded file. The LinkedList copy fixes the attachment set at submit time.
     */
    private void submitClaim() {
        long propertyRef = ((MyCommunityApp) getApplication()).getSession().getPropertyRef();
        ClaimDescription description = this.description.getValue();
        List<FileMetaDataBean> attachments = new LinkedList<>(uploadedFiles.values());
        addDisposable(claimRepository.createClaim(policyNumber, propertyRef, description, attachments)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        submitResult.postValue(Resource.loading());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<InsuranceClaim>>() {
                    @Override
                    public void accept(Resource<InsuranceClaim> resource) throws Exception {
                        submitResult.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        submitResult.setValue(Resource.<InsuranceClaim>error(
                                R.string.insurance_claim_raise_claim_error));
                    }
                }));
    }

    /**
     * Clears the fields that the current step sets, through its delegate, and then fires
     * resetEvent.
     */
    public void submit() {
        StepDelegate delegate = getDelegate(step.getValue());
        delegate.clearStep(getOrCreateDescription());
        resetEvent.setValue(null);
    }

    public void launchImagePicker(Context context) {
        uploadDelegate.requestChooser(context);
    }

    /**
     * A null Uri from handleActivityResult means there is nothing to upload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = uploadDelegate.handleActivityResult(requestCode, resultCode, data);
        if (uri != null) {
            addDisposable(uploadDelegate.upload(uri, new UploadDelegate.Callback() {
                @Override
                public Completable uploadFile(final Uri fileUri, File file) {
                    return documentRepository.uploadPhoto(file)
                            .flatMapCompletable(new io.reactivex.functions.Function<FileMetaDataBean, CompletableSource>() {
                                @Override
                                public CompletableSource apply(final FileMetaDataBean bean) throws Exception {
                                    return Completable.fromRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadedFiles.put(fileUri, bean);
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void onUploaded(Uri uri) {
                    // Republishes a fresh list of all uploaded Uris, not just the new one.
                    attachments.setValue(new ArrayList<>(uploadedFiles.keySet()));
                }
            }));
        }
    }

    /**
     * Removing an unknown Uri leaves the map as it was but still republishes attachments.
     */
    public void removeFile(Uri uri) {
        uploadedFiles.remove(uri);
        attachments.setValue(new ArrayList<>(uploadedFiles.keySet()));
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        uploadDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Saves the upload state, the description (an empty one if none exists yet) and the policy
     * number. onRestoreInstanceState reads back the same keys.
     */
    public void onSaveInstanceState(Bundle outState) {
        uploadDelegate.saveState(outState);
        outState.putParcelable("description", getOrCreateDescription());
        outState.putString("policy_number", policyNumber);
    }

    /**
     * A missing description key restores null, which getOrCreateDescription treats as a fresh
     * description.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        uploadDelegate.restoreState(savedInstanceState);
        description.setValue((ClaimDescription) savedInstanceState.getParcelable("description"));
        policyNumber = savedInstanceState.getString("policy_number");
    }

    /**
     * Returns the stored description or a new unsaved one. A caller that changes the new one must
     * setValue it to keep it.
     */
    private ClaimDescription getOrCreateDescription() {
        ClaimDescription description = this.description.getValue();
        return description != null ? description : new ClaimDescription();
    }

    /**
     * ArrayMap.get returns null for an unregistered or null key, which becomes an
     * IllegalStateException naming the step.
     */
    private StepDelegate getDelegate(String step) {
        StepDelegate result = delegates.get(step);
        if (result == null) {
            throw new IllegalStateException("No delegate registered for " + step);
        }
        return result;
    }

    /**
     * Label resource and enabled flag for the wizard's Next button. Only the view model builds it.
     */
    public static final class NextButtonState {
        public final int titleRes;
        public final boolean enabled;

        private NextButtonState(int titleRes, boolean enabled) {
            this.titleRes = titleRes;
            this.enabled = enabled;
        }
    }

    /**
     * Per-step behaviour: isValid gates the Next button, getOptions supplies choices for an
     * annotation type, getNextStep names the registered step that follows, and clearStep nulls the
     * fields the step sets.
     */
    interface StepDelegate {
        boolean isValid(ClaimDescription description);

        RaiseClaimOption[] getOptions(Context context, Class<? extends Annotation> type);

        String getNextStep(ClaimDescription description);

        void clearStep(ClaimDescription description);
    }
}
