/*
 * Passes a document scan upload to the client repository: up to four files tagged with two scan
 * types, sent to a given url. The outcome arrives only through the callback.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.model.account.DocumentScanType;
import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.UrlCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentScanViewModel extends ViewModel {
    public final ClientRepository repository;

    public DocumentScanViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }

    /**
     * Only url, the two types and the callback are null-checked. The four files are passed on
     * unchecked, so any of them may be null here, and the repository decides what a missing file
     * means.
     */
    public final void uploadScans(String url, DocumentScanType type1, DocumentScanType type2, File file, File file2, File file3, File file4, UrlCallback<okhttp3.ResponseBody> urlCallback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(type1, "type1");
        Intrinsics.checkNotNullParameter(type2, "type2");
        Intrinsics.checkNotNullParameter(urlCallback, "callback");
        this.repository.sendDocumentVerifyScan(url, type1, type2, file, file2, file3, file4, urlCallback);
    }
}
