/*
 * Contract for a banner source that callers refresh through a suspending call and read as flows of
 * MarketingBanner lists.
 */
package app.banners;

import melnotro.banner.MarketingBanner;
import kotlin.Unit;

import java.util.List;

public interface BannerRepository {

    Object refresh(boolean force, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.Flow<List<MarketingBanner>> getMenuBanners();

    kotlinx.coroutines.flow.Flow<List<MarketingBanner>> observe();
}
