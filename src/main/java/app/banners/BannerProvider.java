/*
 * Picks which banner stream of a BannerRepository to return for a BannerType: HOMEPAGE maps to
 * observe() and MENU maps to getMenuBanners(). The repository is required at construction and is
 * only read afterwards.
 */
package app.banners;

import fortuna.core.marketbanners.model.BannerType;

import melnotro.banner.MarketingBanner;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class BannerProvider {
    public final BannerRepository repository;

    public BannerProvider(BannerRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<List<MarketingBanner>> getBanners(BannerType bannerType) {
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        switch (bannerType) {
            case HOMEPAGE:
                return this.repository.observe();
            case MENU:
                return this.repository.getMenuBanners();
            default:
                // Reached only for a BannerType constant other than HOMEPAGE or MENU; it throws
                // instead of returning a null flow.
                throw new NoWhenBranchMatchedException();
        }
    }
}
