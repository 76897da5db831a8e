/*
 * Base fragment that owns a model and a controller and acts as both the controller's view and its
 * Navigator. The model comes from the saved state under model or from createModel, and the
 * controller from createController; a null from either throws. Across a configuration change,
 * onDestroy copies the controller's observables into the activity's cache under the fragment's
 * simple class name, and the next instance copies them back in onCreateView before inflating the
 * data-binding layout. Error messages travel as message 1 through a PauseHandler that is paused in
 * onSaveInstanceState and resumed in onResume.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.dialog.ErrorDialogFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.Map;

import rx.Observable;

public abstract class BaseFragment<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends SupervisingController<VM, V, C>>
        extends Fragment
        implements Navigator, SupervisedView<VM, V, C> {

    protected VM model;
    protected C controller;
    protected ViewDataBinding binding;
    private PauseHandler pauseHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved model takes precedence; createModel runs only when nothing was saved.
            model = (VM) savedInstanceState.getParcelable("model");
        }
        if (model == null) {
            model = createModel();
        }
        Preconditions.checkNotNull(model, "Model can't be null. Check your createModel() implementation.");
        // The controller is created after the model is set, so createController can use it.
        controller = createController();
        Preconditions.checkNotNull(controller, "Controller can't be null. Check your createController() implementation.");
        pauseHandler = new PauseHandler(new PauseHandler.PauseHandlerProcessor() {
            @Override
            public void process(Message msg) {
                handleMessage(msg);
            }
        });
    }

    protected void postMessage(int what, int arg1, int arg2, Object obj) {
        // Routes the message through the PauseHandler, paused in onSaveInstanceState and resumed
        // in onResume, instead of handling it on the spot.
        pauseHandler.obtainMessage(what, arg1, arg2, obj)
                .sendToTarget();
    }

    /**
     * Subclasses can override this to handle more codes, calling super to keep the error dialog.
     */
    protected void handleMessage(Message message) {
        // message 1 carries the error message resource in arg1
        if (1 == message.what) {
            showErrorDialog(message.arg1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores the controller before inflating, so the controller holds any observables kept
        // from the previous instance by the time bindLayout runs.
        onDeleteConfirmed();
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    /**
     * Requires the host to be a BaseActivity. Entries kept under this fragment's simple class name
     * are copied into the controller, then restoreState receives getControllerState, which is null
     * unless a subclass overrides it.
     */
    private void onDeleteConfirmed() {
        Map<String, Observable<?>> observableMap =
                ((BaseActivity) getActivity()).getObservables(this.getClass().getSimpleName());
        if (observableMap != null) {
            controller.unbindObservables(observableMap);
        }
        controller.restoreState(getControllerState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs before bindLayout.
        onViewReady(view);
        bindLayout(binding);
    }

    @Override
    public void onResume() {
        super.onResume();
        pauseHandler.resume();
        // Logs a screen view on every resume, not only on the first one.
        logScreenView(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Observables are handed to the activity's cache only during a configuration change; in
        // every case the controller's subscriptions are cleared afterwards.
        if (getActivity().isChangingConfigurations()) {
            BaseActivity activity = (BaseActivity) getActivity();
            controller.bindObservables(activity.getObservables(this.getClass().getSimpleName()));
        }
        controller.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Paused before super saves state; the model is written afterwards into the same bundle.
        pauseHandler.pause();
        super.onSaveInstanceState(outState);
        // The cast requires the model to implement Parcelable, as BaseModel does.
        outState.putParcelable("model", (Parcelable) model);
    }

    @Override
    public void showErrorMessage(int message) {
        // The string resource id goes in arg1, which handleMessage passes to showErrorDialog.
        postMessage(1, message, 0, null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    void showErrorDialog(int message) {
        // Shows the dialog through getFragmentManager under the tag error_dialog.
        ErrorDialogFragment.newInstance(message)
                .show(getFragmentManager(), "error_dialog");
    }

    protected com.pelnorio.android.mycommunity.Module getModule(String key) {
        return ((MyCommunityApp) getContext().getApplicationContext()).getModule(key);
    }

    protected Session getSession() {
        return ((MyCommunityApp) getContext().getApplicationContext()).getSession();
    }

    protected void onViewReady(View view) {
    }

    protected Bundle getControllerState() {
        return null;
    }

    /**
     * Needs the fragment's view to exist; only the focused view's window token is used, so nothing
     * happens when no view has focus.
     */
    protected void hideKeyboard() {
        View focus = getView().findFocus();
        if (focus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void navigate(String action, Bundle params) {
        Preconditions.checkNotNull(action, "Action can't be null.");
        // makeBasic yields an options bundle with no transition.
        startActivity(buildIntent(action, params), ActivityOptionsCompat.makeBasic().toBundle());
    }

    @Override
    public void navigateWithOptions(String action, Bundle params, Bundle options) {
        Preconditions.checkNotNull(action, "Action can't be null.");
        startActivity(buildIntent(action, params), options);
    }

    @Override
    public void navigateForResult(String action, Bundle params, int requestCode) {
        startActivityForResult(buildIntent(action, params), requestCode);
    }

    public void navigateWithExtrasForResult(
            String action, Bundle params, Bundle extras, int requestCode) {
        startActivityForResult(buildIntent(action, params), requestCode, extras);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP is added only when params are given: navigate(a, null) starts a
     * plain intent, while navigate(a, bundle) also clears activities above an existing instance of
     * the target.
     */
    private Intent buildIntent(String action, Bundle params) {
        Intent intent = new Intent(action);
        if (params != null) {
            intent.putExtras(params);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private void logScreenView(String screenName) {
        // Logs an Enter event whose screen_name is the fragment's simple class name.
        final Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        AnalyticsLogger.logEvent("Enter", bundle);
    }

    protected abstract VM createModel();

    protected abstract C createController();

    protected abstract void bindLayout(ViewDataBinding binding);

    protected abstract int getLayoutResId();
}
