/*
 * Fragment that shows the supported languages and switches the app language when one is tapped.
 * onCreate gets ChangeLanguageViewModel from the app's factory, onViewReady builds the adapter
 * with the current language code, and onResume asks the view model to load languages. When a
 * loaded list arrives, localized names from the supported_languages string array are applied by
 * position and the list is handed to the adapter. A selection saves the language and restarts the
 * app at LoginActivity.
 */
package com.pelnorio.android.mycommunity.changeLanguage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.changeLanguage.adapter.LanguagesAdapter;
import com.pelnorio.android.mycommunity.changeLanguage.viewModel.ChangeLanguageViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Language;
import com.pelnorio.android.mycommunity.databinding.FragmentChangeLanguageBinding;

import java.util.List;

public class ChangeLanguageFragment extends BaseNavigationFragment {

    /**
     * ChangeLanguageActivity looks up this tag to avoid adding a second instance.
     */
    public static String TAG = "ChangeLanguageFragment";

    private LanguagesAdapter adapter;

    private ChangeLanguageViewModel changeLanguageViewModel;

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    public static ChangeLanguageFragment newInstance() {
        return new ChangeLanguageFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_language;
    }

    @Override
    protected int getRefreshLayoutId() {
        return 0;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained from the application's view model factory under the "ChangeLanguage" key and
        // scoped to this fragment, so the same instance survives configuration changes.
        changeLanguageViewModel =
                ViewModelProviders.of(this,
                        ((MyCommunityApp) getActivity().getApplication())
                                .getViewModelFactory("ChangeLanguage"))
                        .get(ChangeLanguageViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Languages are reloaded every time the fragment resumes, not only on first creation.
        changeLanguageViewModel.loadLanguages(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeLanguageViewModel.getLanguagesState()
                .observe(this, new Observer<Resource<List<Language>>>() {
                    @Override
                    public void onChanged(Resource<List<Language>> listResource) {
                        handleLanguages(listResource);
                    }

                    private void handleLanguages(Resource<List<Language>> resource) {

                    }
                });
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        changeLanguageViewModel.getLanguagesState()
                .observe(this, new Observer<Resource<List<Language>>>() {
                    @Override
                    public void onChanged(Resource<List<Language>> listResource) {
                        handleLanguages(listResource);
                    }

                    private void handleLanguages(Resource<List<Language>> resource) {
                        // Only a loaded resource updates the list; other states are left alone.
                        if (resource.isLoaded()) {
                            String[] languageStringArray =
                                    getContext().getResources().
                                            getStringArray(R.array.supported_languages);
                            List<Language> languages = resource.data;
                            // Names are applied only when the string array and the list have the
                            // same length. For example, three languages and three names give the
                            // item at index 1 the second name, while a count mismatch leaves every
                            // name unchanged.
                            if (resource.data != null &&
                                    languageStringArray.length == resource.data.size()) {
                                for (Language language : languages) {
                                    int index = languages.indexOf(language);
                                    language.setLanguageName(languageStringArray[index]);
                                }
                            }
                            // The list is handed to the adapter whether or not names were applied.
                            adapter.setLanguages(languages);
                        }
                    }
                });
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // The current language code from the view model decides which row is shown as selected.
        adapter = new LanguagesAdapter(getContext(),
                changeLanguageViewModel.getLanguageCode());
        adapter.setOnSelectLanguageListener(new LanguagesAdapter.OnSelectLanguageListener() {
            @Override
            public void onLanguageSelected(Language language) {
                // The new code is saved before LoginActivity starts. The NEW_TASK and CLEAR_TASK
                // flags clear the existing task, so no screen opened before the change stays in
                // the back stack.
                changeLanguageViewModel.setLanguage(language.getCode(), getContext());
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // getActivity() is null when the fragment is not attached, so finish is only
                // called while an activity exists.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        this.getBinding().languagesRecyclerView.addItemDecoration(new LeadingSpaceItemDecoration(
                getResources().getDimension(
                        R.dimen.property_charges_list_item_margin_top)));
        this.getBinding().languagesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        this.getBinding().languagesRecyclerView.setAdapter(adapter);
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    /**
     * Narrows the base class's binding field to this layout's generated binding type.
     */
    private FragmentChangeLanguageBinding getBinding() {
        return (FragmentChangeLanguageBinding) binding;
    }
}
