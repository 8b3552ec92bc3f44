package melnotro.webmessage;

import fortuna.core.webmessage.model.WebMessage;

import melnotro.mz.Intrinsics;

public final class DismissWebMessageUseCase {
    public final WebMessageRepository repository;

    public DismissWebMessageUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.l(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    /**
     * Delegates straight to the repository; unlike refresh, this call does not suspend.
     */
    public final void dismiss(WebMessage.Id id) {
        Intrinsics.l(id, "id");
        this.repository.dismiss(id);
    }
}
