package app.banners;

import melnotro.coroutines.c;
import melnotro.mz.m;
import melnotro.util.l;

public final class RefreshBanners {
    public final BannerRepository repository;

    public RefreshBanners(BannerRepository repository) {
        m.l(repository, "repository");
        this.repository = repository;
    }

    /**
     * Always passes force = false. The refresh result is returned only when it equals a_2.d(); any
     * other result becomes l.a.
     */
    public final Object invoke(c<? super l> continuation) {
        Object refresh = this.repository.refresh(false, continuation);
        return refresh == melnotro.ez.a_2.d() ? refresh : l.a;
    }
}
