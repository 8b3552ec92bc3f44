package melnotro.webmessage;

import melnotro.coroutines.Continuation;
import melnotro.ez.IntrinsicsKt;
import melnotro.mz.Intrinsics;
import melnotro.util.l;

public final class RefreshWebMessagesUseCase {
    public final WebMessageRepository repository;

    public RefreshWebMessagesUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.l(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    public final Object refresh(Continuation<? super l> continuation) {
        Object refresh = this.repository.refresh(continuation);
        // The suspension marker is returned unchanged so the caller suspends; once the repository
        // has finished, l.a is returned instead.
        if (refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return refresh;
        }
        return l.a;
    }
}
