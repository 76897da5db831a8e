/*
 * Finds a device account of a given type by name and fetches an auth token for it through
 * AccountManager. getAuthToken calls findAccount, which checks the accounts permission on older
 * platforms, lists the accounts of that type and hands them to findAccountByName for the name
 * match. fetchAuthToken then asks AccountManager for a token and waits for the answer. A missing
 * account gives a null token rather than an exception, while authenticator failures and
 * cancellation both reach the caller as IOException.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.pelnorio.android.mycommunity.core.permission.PermissionCheck;
import com.pelnorio.android.mycommunity.core.retrofit.MissingPermissionException;

import java.io.IOException;

public final class AccountUtils {
    public static Account findAccountByName(Account[] accounts, String name) {
        Preconditions.checkNotNull(accounts, "Accounts can't be null");
        Preconditions.checkNotNull(name, "Name can't be null");

        // The match is exact and case-sensitive, and the first account with that name wins; an
        // empty array or no match gives null.
        for (Account account : accounts) {
            if (name.equals(account.name)) {
                return account;
            }
        }

        return null;
    }

    public static String getAuthToken(@NonNull final Context context,
                                      @NonNull final String accountName,
                                      @NonNull final String authTokenType,
                                      @NonNull final String accountType) throws IOException {
        final AccountManager accountManager = AccountManager.get(context);
        final Account account =
                findAccount(context, accountManager, accountName, accountType);

        // No matching account is reported as a null token, not as an error, so callers must check
        // for null.
        if (account == null) {
            return null;
        }
        return fetchAuthToken(context, account, authTokenType, accountType);
    }

    /**
     * Return the account associated with the given alias, for the given account type.
     *
     * @param accountManager       The AccountManager to get accounts from.
     * @param selectedAccountAlias The account alias to find.
     * @param accountType          The account type that should be searched.
     * @return The Account associated with the alias, or null if it doesn't exist.
     * @throws MissingPermissionException Thrown if the {@code android.Manifest.permission.GET_ACCOUNTS}
     *                                    has not been granted.
     */
    public static Account findAccount(@NonNull final Context context,
                                      @NonNull final AccountManager accountManager,
                                      @NonNull final String selectedAccountAlias,
                                      @NonNull final String accountType) throws MissingPermissionException {
        if (selectedAccountAlias == null) {
            return null;
        }
        // The GET_ACCOUNTS check runs only on API 22 and lower; on newer platforms the lookup goes
        // ahead without it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            final PermissionCheck permissionCheck =
                    new PermissionCheck.Builder(context).addPermission(Manifest.permission.GET_ACCOUNTS).build();

            if (!permissionCheck.hasPermissions(false)) {
                throw new MissingPermissionException("The " + Manifest.permission.GET_ACCOUNTS + " has not been granted.");
            }
        }
        final Account[] accounts = accountManager.getAccountsByType(accountType);
        // An empty list returns null at once, before the name search.
        if (accounts.length == 0) {
            return null;
        }

        return findAccountByName(accounts, selectedAccountAlias);
    }

    private static String fetchAuthToken(@NonNull final Context context,
                                         @NonNull final Account account,
                                         @NonNull final String tokenType,
                                         @NonNull final String accountType) throws IOException {
        String token = AccountManager.get(context).peekAuthToken(account, tokenType);

        if (token == null) {
            AccountManager.get(context).invalidateAuthToken(accountType, token);
        }

        try {
            // This call blocks until the authenticator answers, so it must run off the main
            // thread; with notifyAuthFailure set to true, a case that needs user input posts a
            // notification instead of returning an intent.
            token = AccountManager.get(context).blockingGetAuthToken(account, tokenType, true);
            return token;
        } catch (OperationCanceledException ex) {
            throw new IOException("Authentication operation cancelled", ex);
        } catch (IOException ex) {
            throw ex;
        } catch (AuthenticatorException ex) {
            throw new IOException("Couldn't connect to authenticator", ex);
        }
    }
}
