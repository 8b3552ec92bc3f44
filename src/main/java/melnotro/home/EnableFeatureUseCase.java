package melnotro.home;

import app.banners.BannerRepository;
import melnotro.coroutines.Continuation;
import melnotro.mz.Intrinsics;
import melnotro.util.Unit;

public final class EnableFeatureUseCase {
    public final BannerRepository repository;

    public EnableFeatureUseCase(BannerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
    }

    /**
     * Always refreshes with true. The result is passed back only when it equals a_2.d(), otherwise
     * Unit.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object refresh = repository.refresh(true, continuation);
        return refresh == melnotro.ez.a_2.d() ? refresh : Unit.INSTANCE;
    }
}
