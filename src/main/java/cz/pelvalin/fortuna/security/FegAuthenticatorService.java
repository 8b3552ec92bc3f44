/*
 * An Android service that creates an account authenticator in onCreate and returns that
 * authenticator's binder to binding clients. Android calls onCreate before onBind, so the field is
 * set when onBind reads it.
 */
package cz.pelvalin.fortuna.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.crypto.keystore.AccountAuthenticator;

public final class FegAuthenticatorService extends Service {
	public AccountAuthenticator authenticator;

	@Override
	public IBinder onBind(Intent intent) {
		return authenticator.getIBinder();
	}

	@Override
	public void onCreate() {
		authenticator = new AccountAuthenticator(this);
	}
}
