package melnotro.webmessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshWebMessagesUseCase {
    public final WebMessageRepository repository;

    public RefreshWebMessagesUseCase(WebMessageRepository webMessageRepository) {
        Intrinsics.checkNotNullParameter(webMessageRepository, "repository");
        this.repository = webMessageRepository;
    }

    public final Object refresh(Continuation<? super Unit> continuation) {
        Object refresh = this.repository.refresh(continuation);
        // The suspension marker is returned unchanged so the caller suspends; once the repository
        // has finished, Unit.INSTANCE is returned instead.
        if (refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return refresh;
        }
        return Unit.INSTANCE;
    }
}
