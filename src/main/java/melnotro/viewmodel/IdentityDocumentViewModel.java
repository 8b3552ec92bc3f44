/*
 * Hands up to two identity document scans to the client repository for upload to a given url.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.UrlCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityDocumentViewModel extends ViewModel {
    public final ClientRepository repository;

    public IdentityDocumentViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }

    /**
     * Neither file is null-checked, so one side of the document may arrive as null; the callback
     * receives the raw response body.
     */
    public final void uploadIdentityDocument(String url, File file, File file2, UrlCallback<okhttp3.ResponseBody> urlCallback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(urlCallback, "callback");
        this.repository.uploadIdScans(url, file, file2, urlCallback);
    }
}
