/*
 * Connects the account manager to this app's authenticator. Each bind builds a credential service
 * through ServiceFactory, wraps it in a new MyCommunityAuthenticator and returns that
 * authenticator's binder, which the system then uses for account requests.
 */
package com.pelnorio.android.mycommunity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;

/**
 * Exposes the MyCommunity authenticator to the Android accounts system.
 */

public class MyCommunityAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        AuthenticationService authenticationService = ServiceFactory.createCredentialService(this, AuthenticationService.class);
        MyCommunityAuthenticator authenticator = new MyCommunityAuthenticator(this, authenticationService);
        return authenticator.getIBinder();
    }
}
