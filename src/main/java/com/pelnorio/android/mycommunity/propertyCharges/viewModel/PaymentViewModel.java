package com.pelnorio.android.mycommunity.propertyCharges.viewModel;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the mobile payment URI from the session.
 */
public class PaymentViewModel extends BaseViewModel {

    private final Session session;
    /**
     * Payment URI returned by getPaymentUri(), rebuilt whenever a URL is pushed to urlInput.
     */
    private final MediatorLiveData<Uri> paymentUri;
    /**
     * loadPaymentUrl(String) input goes here.
     */
    private final MutableLiveData<String> urlInput;

    /**
     * PaymentViewModel.
     *
     * @param application Application
     */
    public PaymentViewModel(final Application application) {
        super(application);
        session = ((MyCommunityApp) application).getSession();
        paymentUri = new MediatorLiveData<>();
        urlInput = new MutableLiveData<>();

        // MediatorLiveData only observes urlInput while paymentUri has an active observer. A URL
        // pushed earlier is applied as the latest value once something observes getPaymentUri().
        paymentUri.addSource(urlInput, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                updatePaymentUri(url);
            }

            public void updatePaymentUri(String url) {
                // postValue hands the URI to the main thread later. Of several posts made before
                // it runs, only the last one is delivered.
                paymentUri.postValue(buildPaymentUri(url));
            }
        });
    }

    /**
     * Pushes the payment system base URL into urlInput.
     *
     * @param url URL of the Payment Service provider.
     */
    public void loadPaymentUrl(String url) {
        // postValue lets this be called from any thread. A second URL posted before the first is
        // delivered replaces it.
        urlInput.postValue(url);
    }

    /**
     * Builds payment url from session params.
     *
     * @param url Payment service provider URL
     * @return URI encoded payment call
     */
    private Uri buildPaymentUri(String url) {
        // An unmapped role becomes "", which leaves the role path segment empty and drops the role
        // from the hashed text.
        String propertyRole = mapRoleToDisplayName(session.getPropertyUserRole());
        // The text is "MOBILE", role, lot ref, property ref id, community id, "MOBILE", in that
        // order. Changing the order or the wrapper changes every passcode.
        String passcode = md5Hash(
                "MOBILE"
                        + propertyRole
                        + session.getLotRef()
                        + session.getPropertyId().getPropertyRefId()
                        + session.getPropertyCommunityId()
                        + "MOBILE");

        // The segment order is part of the URI. The role and passcode segments must stay last, in
        // that order.
        return Uri.parse(url)
                .buildUpon()
                .appendPath("myaccount")
                .appendPath("financials")
                .appendPath("mobilepayment")
                .appendPath(session.getPropertyCommunityId())
                .appendPath(String.valueOf(session.getPropertyManagerId()))
                .appendPath(String.valueOf(session.getPropertyId().getPropertyRefId()))
                .appendPath(String.valueOf(session.getLotRef()))
                .appendPath(propertyRole)
                .appendPath(passcode)
                .build();
    }

    /**
     * Maps the unit role to the display name used by the payment service provider.
     *
     * @param role Role of user
     * @return Display name string
     */
    private String mapRoleToDisplayName(String role) {
        // role must not be null, because equals is called on it. Matching is exact and
        // case-sensitive.
        if (role.equals("OA_MANAGER")) {
            return "oaManager";
        } else if (role.equals("BOARD")) {
            return "oaBoardMember";
        } else if (role.equals("PROXY_BOARD_MEMBER")) {
            return "Proxy Board Member";
        } else if (role.equals("LOT_OWNER")) {
            return "Lot Owner";
        } else if (role.equals("TENANT")) {
            return "Tenant";
        } else if (role.equals("OCCUPIER")) {
            return "Occupier";
        } else if (role.equals("PEDIT")) {
            return "pedit";
        } else {
            return "";
        }
    }

    /**
     * Creates md5 hash string from input.
     *
     * @param s String to hash
     * @return MD5 string
     */
    private String md5Hash(String s) {
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII session values hash by
            // that encoding.
            md5.update(s.getBytes());
            byte[] digest = md5.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF stops sign extension. Without it, byte -1 would give
                // "ffffffff" instead of "ff".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & digest[i]));
                // Pads one-digit values, e.g. byte 0x0A gives "a" and becomes "0a". The result is
                // always 32 lowercase hex characters.
                while (h.length() < 2) {
                    h.insert(0, "0");
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If MD5 is unavailable, the passcode segment is empty instead of an exception being
            // thrown.
            return "";
        }
    }

    /**
     * Payment URI built from the loaded URL.
     */
    public MutableLiveData<Uri> getPaymentUri() {
        // The value is posted through the mediator, so callers should observe it rather than set
        // it.
        return paymentUri;
    }
}
