package melnotro.home;

import melnotro.d00.Flow;
import melnotro.coroutines.Continuation;
import app.home.model.KycBanner;
import melnotro.util.Unit;

/**
 * The banner is read through observeBanner(), and refresh() suspends.
 */
public interface KycBannerRepository {
    Flow<KycBanner> observeBanner();
    Object refresh(Continuation<? super Unit> continuation);
}
