/*
 * Offers two IBAN steps backed by the client repository: checking an IBAN, and uploading a bank
 * document together with it. Each result arrives only through its callback, and the view model
 * keeps no state between the two.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.ResponseCallback;
import melnotro.call.UrlCallback;
import melnotro.client.ClientIbanResponse;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class IbanViewModel extends ViewModel {
    public final ClientRepository repository;

    public IbanViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }

    /**
     * The file is not null-checked, unlike url, iban and callback, and it is passed on as given.
     */
    public final void uploadIbanDocument(String url, File file, String iban, UrlCallback<okhttp3.ResponseBody> urlCallback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(iban, "iban");
        Intrinsics.checkNotNullParameter(urlCallback, "callback");
        this.repository.sendBankVerifyScan(url, file, iban, urlCallback);
    }

    /**
     * Only the IBAN is sent; the reply reaches the callback as a ClientIbanResponse.
     */
    public final void verifyIban(String iban, ResponseCallback<ClientIbanResponse> responseCallback) {
        Intrinsics.checkNotNullParameter(iban, "iban");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        this.repository.verifyIban(iban, responseCallback);
    }
}
