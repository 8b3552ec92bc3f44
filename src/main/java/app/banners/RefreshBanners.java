package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshBanners {
    public final BannerRepository repository;

    public RefreshBanners(BannerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Always passes force = false. The refresh result is returned only when it is COROUTINE_SUSPENDED; any
     * other result becomes Unit.INSTANCE.
     */
    public final Object invoke(Continuation<? super kotlin.Unit> continuation) {
        Object refresh = this.repository.refresh(false, continuation);
        return refresh == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
