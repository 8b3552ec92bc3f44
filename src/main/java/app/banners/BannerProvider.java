package app.banners;

import fortuna.core.marketbanners.model.BannerType;

import melnotro.banner.MarketingBanner;
import melnotro.d00.c;
import melnotro.mz.m;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class BannerProvider {
    public final BannerRepository repository;

    public BannerProvider(BannerRepository repository) {
        m.l(repository, "repository");
        this.repository = repository;
    }

    /**
     * HOMEPAGE uses observe() and MENU uses getMenuBanners(); any other BannerType throws, so a
     * new enum value needs its own case here.
     */
    public final c<List<MarketingBanner>> getBanners(BannerType bannerType) {
        m.l(bannerType, "bannerType");
        switch (bannerType) {
            case HOMEPAGE:
                return this.repository.observe();
            case MENU:
                return this.repository.getMenuBanners();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
