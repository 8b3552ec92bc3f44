package app.banners;

import melnotro.banner.MarketingBanner;
import melnotro.util.l;

import java.util.List;

/**
 * Source of marketing banner lists and their refresh, which completes through a continuation.
 */
public interface BannerRepository {

    Object refresh(boolean force, melnotro.dz.c<? super l> continuation);

    melnotro.d00.c<List<MarketingBanner>> getMenuBanners();

    melnotro.d00.c<List<MarketingBanner>> observe();
}
