/*
 * Drives the community-picking step of sign-up with two transition scenes over one root, an
 * initial scene and a search scene, both bound to a shared ChooseCommunityViewModel. Typing in the
 * search field asks the view model to search or to clear. LiveData observers then feed results
 * into the list adapter, switch scenes when the screen mode changes, and write a chosen
 * community's name into the initial scene. The fragment keeps its own copy of the screen mode so
 * that a back press in search mode returns to the initial scene instead of leaving.
 */
package com.pelnorio.android.mycommunity.signup.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.adapter.SimpleBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.TextWatcherAdapter;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpChooseCommunityBinding;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpInitialSceneBinding;
import com.pelnorio.android.mycommunity.databinding.FragmentSignUpSearchSceneBinding;
import com.pelnorio.android.mycommunity.signup.payload.Community;
import com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel;

import java.util.List;

public class ChooseCommunityFragment extends BaseFragment {

    private SimpleBindingRecyclerViewAdapter<Community> resultsAdapter;
    private Scene searchScene;
    private Scene initialScene;
    private AutoTransition transition;
    private FragmentSignUpInitialSceneBinding initialBinding;
    private FragmentSignUpSearchSceneBinding searchBinding;
    private ChooseCommunityViewModel viewModel;
    /**
     * Mirror of the last applied mode, read by handleBackPressed and updateTransition; it starts
     * as INITIAL to match the first scene shown.
     */
    private ChooseCommunityViewModel.ScreenMode screenMode = ChooseCommunityViewModel.ScreenMode.INITIAL;

    public static ChooseCommunityFragment newInstance() {
        return new ChooseCommunityFragment();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_up_choose_community;
    }

    /**
     * The base class's supervising controller and model are filled with LegacyContract instances
     * from the overridable factory hooks below; the screen state itself lives in viewModel.
     */
    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createViewModel();
    }

    protected LegacyContract.ViewModel createViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken from the app's factory registered under "SignUp" and scoped to this fragment, so
        // the same instance is returned across configuration changes.
        viewModel = ViewModelProviders.of(this,
                ((MyCommunityApp) getActivity().getApplication()).getViewModelFactory("SignUp"))
                .get(ChooseCommunityViewModel.class);

        // One transition is reused for every scene change; it runs for the platform's short
        // animation time and speeds up as it goes.
        transition = new AutoTransition();
        transition.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        transition.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: it sets the base binding that getBinding casts, and that binding's
        // sceneRoot hosts both scenes below.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to the container, because each scene root is only placed
        // inside sceneRoot when its Scene is entered.
        initialBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_initial_scene, container, false);
        initialBinding.setViewModel(viewModel);

        searchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_search_scene, container, false);
        searchBinding.setViewModel(viewModel);
        searchBinding.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 19 is the data binding variable id of the community item
        resultsAdapter = new SimpleBindingRecyclerViewAdapter<>(19, R.layout.list_item_community);
        // A tapped row passes its community to the view model as the selection.
        resultsAdapter.setOnItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<Community>() {
            @Override
            public void onItemClick(View view, Community community) {
                viewModel.selectCommunity(community);
            }
        });
        searchBinding.resultsRecyclerView.setAdapter(resultsAdapter);
        searchBinding.searchEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Example with a threshold of 3: "ab" clears the results, while "abc" and every
                // longer edit trigger a new search with the whole text.
                if (s != null && s.length() >= getResources().getInteger(R.integer.auto_complete_threshold)) {
                    viewModel.search(s.toString());

                } else {
                    viewModel.clearResults();
                }
            }
        });

        initialScene = new Scene(getBinding().sceneRoot, initialBinding.getRoot());
        // Entering the initial scene hides the keyboard that the search scene's enter action
        // opened.
        initialScene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) searchBinding.searchEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchBinding.searchEditText.getWindowToken(), 0);
            }
        });

        searchScene = new Scene(getBinding().sceneRoot, searchBinding.getRoot());
        // Focus comes first so the keyboard opens on the search field.
        searchScene.setEnterAction(new Runnable() {
            @Override
            public void run() {
                searchBinding.searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) searchBinding.searchEditText.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchBinding.searchEditText, 0);
            }
        });

        // Shows the initial scene at once, without the animated transition.
        TransitionManager.go(initialScene);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each observer uses this fragment as its lifecycle owner and ignores null emissions.
        viewModel.getSearchResults().observe(this, new Observer<Resource<List<Community>>>() {
            @Override
            public void onChanged(Resource<List<Community>> result) {
                handleResource(result);
            }

            public void handleResource(Resource<List<Community>> resource) {
                if (resource != null) {
                    showResults(resource);
                }
            }
        });
        viewModel.getScreenMode().observe(this, new Observer<ChooseCommunityViewModel.ScreenMode>() {
            @Override
            public void onChanged(ChooseCommunityViewModel.ScreenMode result) {
                handleScreenMode(result);
            }

            public void handleScreenMode(ChooseCommunityViewModel.ScreenMode screenMode) {
                if (screenMode != null) {
                    setScreenMode(screenMode);
                }
            }
        });
        viewModel.getSelectedCommunity().observe(this, new Observer<Community>() {
            @Override
            public void onChanged(Community result) {
                handleCommunity(result);
            }

            public void handleCommunity(Community community) {
                if (community != null) {
                    // Writes the name into the initial scene's search field and leaves the search
                    // scene's field untouched.
                    initialBinding.searchEditText.setText(community.getCommunityName());
                }
            }
        });
    }

    /**
     * Pushes the resource into the search layout and flushes the bindings at once, so the layout's
     * state matches before the list changes; on error the message is shown and the adapter keeps
     * its previous items.
     */
    private void showResults(Resource<List<Community>> result) {
        searchBinding.setResource(result);
        searchBinding.executePendingBindings();
        if (result.isError()) {
            showErrorMessage(result.errorMessage);
        } else {
            resultsAdapter.updateItems(result.data);
        }
    }

    private void setScreenMode(ChooseCommunityViewModel.ScreenMode screenMode) {
        this.screenMode = screenMode;
        updateTransition();
    }

    private void updateTransition() {
        // SEARCH selects the search scene; any other mode falls back to the initial scene.
        TransitionManager.go(screenMode == ChooseCommunityViewModel.ScreenMode.SEARCH ? searchScene : initialScene, transition);
    }

    /**
     * Called by the host activity on back press. It returns true when it consumed the press by
     * leaving search mode, and false in the initial mode so the default handling runs.
     */
    public boolean handleBackPressed() {
        if (screenMode == ChooseCommunityViewModel.ScreenMode.SEARCH) {
            // Switches the scene directly through the local mode, without going through the view
            // model.
            setScreenMode(ChooseCommunityViewModel.ScreenMode.INITIAL);
            return true;
        }
        return false;
    }

    /**
     * Casts the base class's binding field to this layout's generated binding type.
     */
    private FragmentSignUpChooseCommunityBinding getBinding() {
        return (FragmentSignUpChooseCommunityBinding) binding;
    }

}
