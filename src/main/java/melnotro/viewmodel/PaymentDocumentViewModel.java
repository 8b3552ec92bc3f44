/*
 * Forwards an alternative payment method check to the client repository: one file with its payment
 * method type, uploaded to a given url.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.UrlCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDocumentViewModel extends ViewModel {
    public final ClientRepository repository;

    public PaymentDocumentViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }

    /**
     * The file may be null, since only url, type and callback are checked; the outcome reaches the
     * callback as a raw response body.
     */
    public final void uploadPaymentDocument(String url, File file, String paymentMethodType, UrlCallback<okhttp3.ResponseBody> urlCallback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(paymentMethodType, "paymentMethodType");
        Intrinsics.checkNotNullParameter(urlCallback, "callback");
        this.repository.sendAlternativeVerifyScan(url, file, paymentMethodType, urlCallback);
    }
}
