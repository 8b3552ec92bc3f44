package melnotro.home;

import app.banners.BannerRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EnableFeatureUseCase {
    public final BannerRepository repository;

    public EnableFeatureUseCase(BannerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
    }

    /**
     * Always refreshes with true. The result is passed back only when it equals COROUTINE_SUSPENDED, otherwise
     * Unit.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object refresh = repository.refresh(true, continuation);
        return refresh == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
