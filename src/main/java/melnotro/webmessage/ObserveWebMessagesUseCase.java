package melnotro.webmessage;

import fortuna.core.webmessage.model.WebMessage;

import melnotro.d00.Flow;
import melnotro.mz.Intrinsics;

import java.util.List;

public final class ObserveWebMessagesUseCase {
    public final WebMessageRepository repository;

    public ObserveWebMessagesUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.l(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    /**
     * Passes the repository flow through as is; it emits lists of message ids, not whole messages.
     */
    public final Flow<List<WebMessage.Id>> observeMessages() {
        return this.repository.observeMessages();
    }
}
