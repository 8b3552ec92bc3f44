/*
 * Forwards a non-null message id to the repository's dismiss method; the id is checked before the
 * call, and the repository must be non-null at construction.
 */
package melnotro.webmessage;

import fortuna.core.webmessage.model.WebMessage;

import kotlin.jvm.internal.Intrinsics;

public final class DismissWebMessageUseCase {
    public final WebMessageRepository repository;

    public DismissWebMessageUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.checkNotNullParameter(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    public final void dismiss(WebMessage.Id id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.repository.dismiss(id);
    }
}
