/*
 * Streams the KYC banner and offers a suspending refresh to reload it.
 */
package melnotro.home;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import app.home.model.KycBanner;
import kotlin.Unit;

public interface KycBannerRepository {
    Flow<KycBanner> observeBanner();
    Object refresh(Continuation<? super Unit> continuation);
}
