/*
 * Exposes the repository's flow of message id lists unchanged, with no filtering or mapping; the
 * repository must be non-null when the use case is built.
 */
package melnotro.webmessage;

import fortuna.core.webmessage.model.WebMessage;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserveWebMessagesUseCase {
    public final WebMessageRepository repository;

    public ObserveWebMessagesUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.checkNotNullParameter(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    public final Flow<List<WebMessage.Id>> observeMessages() {
        return this.repository.observeMessages();
    }
}
