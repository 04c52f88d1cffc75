/*
 * Bound Android service that serves an account authenticator for this app's account type. onBind
 * returns the authenticator's binder only for the AccountAuthenticator action; the authenticator
 * is created once and kept in a static field. addAccount makes sure the user config has a user
 * name, requesting an update if it does not. It then creates an account named by the user identity
 * and copies four config values into its user data. On success it returns the account name and
 * type, otherwise null. Every other authenticator operation returns null.
 */
package com.evrizo.mobile.android.auth;

import android.util.Log;
import logging.Logger2;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.evrizo.mobile.android.MobileConfig;
import com.evrizo.mobile.android.UserConfigManager;

public class AccountAuthenticatorService extends Service {

    /**
     * Static, so it outlives a single service instance; its service field points at the instance
     * that first bound.
     */
    public static AccountAuthenticatorService.AccountAuthenticator authenticator;

    @Override
    public final IBinder onBind(Intent intent) {
        // Assumes the intent has an action; a null action throws a NullPointerException here.
        if (intent.getAction().equals("android.accounts.AccountAuthenticator")) {
            if (authenticator == null) {
                authenticator = new AccountAuthenticatorService.AccountAuthenticator(this);
                authenticator.service = this;
            }

            return authenticator.getIBinder();
        } else {
            return null;
        }
    }

    public static final class AccountAuthenticator extends AbstractAccountAuthenticator {
        public AccountAuthenticatorService service;

        @Override
        public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
            Bundle result = null;
            Logger2.log(Log.DEBUG, "com.evrizo.mobile.android.auth.AccountAuthenticatorService", "Going to add account");
            UserConfigManager manager = UserConfigManager.getInstance();
            // The flag is read again after the request, so the account is added in this call only
            // if the request has filled in a user name by the time it returns; otherwise null is
            // returned.
            if (!manager.hasUserName) {
                manager.requestUpdate();
            }
            if (manager.hasUserName) {
                // The account is named by the user identity and has the fixed type
                // com.evrizo.mobile.android.tele2.
                final Account account = new Account(MobileConfig.getInstance().getUserIdentity(), "com.evrizo.mobile.android.tele2");
                AccountManager accountManager = AccountManager.get(service.getApplicationContext());

                Bundle userData = new Bundle();
                // Each config key is stored under its enum name; a missing value is stored as an
                // empty string.
                userData.putString(MobileConfig.Keys.UserDomain.name(), MobileConfig.getInstance().getString(MobileConfig.Keys.UserDomain, ""));
                userData.putString(MobileConfig.Keys.ServerAddress.name(), MobileConfig.getInstance().getString(MobileConfig.Keys.ServerAddress, ""));
                userData.putString(MobileConfig.Keys.Ticket.name(), MobileConfig.getInstance().getString(MobileConfig.Keys.Ticket, ""));
                userData.putString(MobileConfig.Keys.UserName.name(), MobileConfig.getInstance().getString(MobileConfig.Keys.UserName, ""));
                // No password is set; AccountManager returns false if the account already exists
                // or cannot be added, and then null is returned.
                boolean status = accountManager.addAccountExplicitly(account, null, userData);

                if (status) {
                    result = new Bundle();
                    // These keys match AccountManager.KEY_ACCOUNT_NAME and KEY_ACCOUNT_TYPE.
                    result.putString("authAccount", account.name);
                    result.putString("accountType", account.type);
                }
            }
            return result;
        }

        public AccountAuthenticator(Context context) {
            super(context);
        }

        /**
         * This operation and those below it return null.
         */
        @Override
        public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) 
                throws NetworkErrorException {
            return null;
        }

        @Override
        public final String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) 
                throws NetworkErrorException {
            return null;
        }

        @Override
        public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

    }
}
