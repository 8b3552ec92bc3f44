/*
 * Gives the platform account manager an authenticator that does no real work. Each callback first
 * checks its arguments for null, then either throws UnsupportedOperationException or returns null
 * without using the response. No state is kept beyond what the superclass holds, and no callback
 * depends on another having run.
 */
package app.crypto.keystore;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

// Stub authenticator: token and feature lookups are unsupported, adding and confirming accounts return no result.
public final class AccountAuthenticator extends AbstractAccountAuthenticator {

    public AccountAuthenticator(Context context) {
        super(context);
        // The check runs after super(context), so a null context has already reached the
        // superclass constructor before this throws.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response,
                                 String accountType) {
        // The labels in these null checks differ from the parameter names, so an exception message
        // names "r", "s" and similar labels rather than the Java names.
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(accountType, "s");
        // The framework's authenticator transport reports an UnsupportedOperationException to the
        // calling app as an unsupported-operation error.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(accountType, "s");
        Intrinsics.checkNotNullParameter(authTokenType, "s2");
        Intrinsics.checkNotNullParameter(requiredFeatures, "strings");
        // options is never read, yet a null bundle still throws here before the null result is
        // returned.
        Intrinsics.checkNotNullParameter(options, "bundle");
        // Null is returned without calling the response, so no result bundle is produced for the
        // add request.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                     Account account, Bundle options) {
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(options, "bundle");
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(authTokenType, "s");
        Intrinsics.checkNotNullParameter(options, "bundle");
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        Intrinsics.checkNotNullParameter(authTokenType, "s");
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(authTokenType, "s");
        Intrinsics.checkNotNullParameter(options, "bundle");
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) {
        Intrinsics.checkNotNullParameter(response, "r");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(features, "strings");
        // The call throws for any features array, including an empty one.
        throw new UnsupportedOperationException();
    }
}
