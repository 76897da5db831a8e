package com.pelnorio.android.mycommunity.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and, when asked to, requests the missing ones from the user through
 * the fragment or activity it was built for. The result of the request has to be handed back
 * through {@link #onRequestPermissionsResult(int, int[])}.
 */
public class PermissionCheck {

    /**
     * Called when all permissions are granted, with the payload the check was started with.
     */
    public interface OnPermissionGrantedListener {
        void onPermissionGranted(Object payload);
    }

    /**
     * Called when the user refuses a permission.
     */
    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    /**
     * Exactly one of fragment and context is set, by whichever Builder constructor was used.
     */
    private final Fragment fragment;
    private final Context context;
    private final int requestCode;
    private final String[] permissions;
    private final OnPermissionGrantedListener grantedListener;
    private final OnPermissionDeniedListener deniedListener;

    /**
     * Kept for the granted listener, which may only be told later, after the user answers the
     * request.
     */
    private Object payload;

    private PermissionCheck(Builder builder) {
        this.fragment = builder.fragment;
        this.context = builder.context;
        this.requestCode = builder.requestCode;
        // Copied, so later changes to the builder do not affect this check.
        this.permissions = builder.permissions.toArray(new String[0]);
        this.grantedListener = builder.grantedListener;
        this.deniedListener = builder.deniedListener;
    }

    /**
     * Same as {@link #check(boolean, Object)} with no payload.
     */
    public void check(boolean request) {
        check(request, null);
    }

    /**
     * Tells the granted listener when all permissions are granted. Otherwise the missing ones are
     * requested when {@code request} is true, and the denied listener is told when it is false.
     */
    public void check(boolean request, Object payload) {
        // A later check replaces the payload even while an earlier request is still waiting for
        // its result.
        this.payload = payload;
        if (hasPermissions(request)) {
            notifyGranted();
        } else if (!request) {
            notifyDenied();
        }
    }

    /**
     * Same as {@link #check(boolean)}: the granted listener is told at once when nothing is
     * missing.
     */
    public void requestPermission(boolean request) {
        check(request, null);
    }

    /**
     * @param request whether the missing permissions are requested from the user.
     * @return true when all permissions are granted.
     */
    public boolean hasPermissions(boolean request) {
        // With no permissions added, everything counts as granted.
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (request) {
            final String[] toRequest = missing.toArray(new String[0]);
            if (fragment != null) {
                // The fragment receives the result in its own onRequestPermissionsResult, which
                // has to pass it on here.
                fragment.requestPermissions(toRequest, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, toRequest, requestCode);
            }
        }
        return false;
    }

    /**
     * Handles the result of a request made by this check; results for other request codes are
     * ignored.
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return;
        }
        // An empty result array counts as denied, as does any single refusal.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            notifyGranted();
        } else {
            notifyDenied();
        }
    }

    /**
     * Same as {@link #onRequestPermissionsResult(int, int[])}.
     */
    public void handleResult(int requestCode, int[] grantResults) {
        onRequestPermissionsResult(requestCode, grantResults);
    }

    private Context getContext() {
        return fragment != null ? fragment.getContext() : context;
    }

    private void notifyGranted() {
        if (grantedListener != null) {
            grantedListener.onPermissionGranted(payload);
        }
    }

    private void notifyDenied() {
        if (deniedListener != null) {
            deniedListener.onPermissionDenied();
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private final Context context;
        private final List<String> permissions = new ArrayList<>();
        /**
         * Left unset, the request code is 0; checks sharing a host need different codes to tell
         * their results apart.
         */
        private int requestCode;
        private OnPermissionGrantedListener grantedListener;
        private OnPermissionDeniedListener deniedListener;

        /**
         * Permissions are requested through the fragment, which receives the result.
         */
        public Builder(Fragment fragment) {
            Preconditions.checkNotNull(fragment, "Fragment can't be null");
            this.fragment = fragment;
            this.context = null;
        }

        /**
         * Permissions are requested through the context when it is an activity, which receives the
         * result.
         */
        public Builder(Context context) {
            Preconditions.checkNotNull(context, "Context can't be null");
            this.fragment = null;
            this.context = context;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder addPermission(String permission) {
            permissions.add(permission);
            return this;
        }

        /**
         * Makes the given permission the only one checked.
         */
        public Builder setPermission(String permission) {
            permissions.clear();
            permissions.add(permission);
            return this;
        }

        public Builder setOnPermissionGrantedListener(OnPermissionGrantedListener listener) {
            this.grantedListener = listener;
            return this;
        }

        public Builder setOnPermissionDeniedListener(OnPermissionDeniedListener listener) {
            this.deniedListener = listener;
            return this;
        }

        public Builder onGranted(OnPermissionGrantedListener listener) {
            return setOnPermissionGrantedListener(listener);
        }

        public Builder onDenied(OnPermissionDeniedListener listener) {
            return setOnPermissionDeniedListener(listener);
        }

        public PermissionCheck build() {
            return new PermissionCheck(this);
        }
    }
}
