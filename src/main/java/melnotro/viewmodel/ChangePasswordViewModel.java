/*
 * Forwards a password change to the client repository and returns the repository's cancellable
 * call. The caller can cancel the request with that call while the result goes to the given
 * callback; the view model keeps no other state.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.CancellableCall;
import melnotro.call.ResponseCallback;
import melnotro.account.PasswordChangeResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordViewModel extends ViewModel {
    public final ClientRepository repository;

    /**
     * Both arguments are null-checked before the repository is called; the password's content is
     * not checked here.
     */
    public final CancellableCall<PasswordChangeResponse, PasswordChangeResponse> changePassword(ResponseCallback<PasswordChangeResponse> responseCallback, String newPassword) {
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        return this.repository.changePassword(responseCallback, newPassword);
    }

    public ChangePasswordViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }
}
