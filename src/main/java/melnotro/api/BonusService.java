/*
 * Adapts BonusApi to two calling styles. Activate, deactivate and loadAll wrap a Retrofit Call in
 * a CancellableCall that delivers to the caller's ResponseCallback. The Jalvedor enhancement
 * methods are suspending calls driven by a Kotlin Continuation instead.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.BonusApi;

import melnotro.jalvedor.JalvedorEnhancementInfo;
import melnotro.bonus.BonusesResponse;
import melnotro.call.CancellableCall;
import melnotro.call.ResponseCallback;
import melnotro.result.ApiHolder;
import kotlin.Unit;

import java.util.List;

import retrofit2.Call;

public final class BonusService extends ApiHolder<BonusApi> {
    public static final int $stable = 0;

    public BonusService(BonusApi bonusApi) {
        super(bonusApi);
    }

    public final CancellableCall<?, ?> activate(String bonusId, ResponseCallback<Void> callback) {
        // The second argument to activate is always null here, and deactivate does the same.
        Call activate = getApi().activate(bonusId, null);
        return CancellableCall.Companion.create(activate, callback);
    }

    public final Object activateJalvedorEnhancement(String enhancementId, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object activateJalvedorEnhancement = getApi().activateJalvedorEnhancement(enhancementId, continuation);
        // A suspended call hands back the suspension marker; a finished one yields Unit.
        return activateJalvedorEnhancement == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? activateJalvedorEnhancement : Unit.INSTANCE;
    }

    public final CancellableCall<?, ?> deactivate(String bonusId, ResponseCallback<Void> callback) {
        Call deactivate = getApi().deactivate(bonusId, null);
        return CancellableCall.Companion.create(deactivate, callback);
    }

    /**
     * Returns the API's own value untouched, so the caller receives either the suspension marker
     * or the enhancement list.
     */
    public final Object getJalvedorEnhancements(kotlin.coroutines.Continuation<? super List<JalvedorEnhancementInfo>> continuation) {
        return getApi().getJalvedorEnhancements(continuation);
    }

    /**
     * Loads every bonus in one request, and the parsed BonusesResponse reaches the callback.
     */
    public final CancellableCall<?, ?> loadAll(ResponseCallback<BonusesResponse> callback) {
        Call all = getApi().getAll();
        return CancellableCall.Companion.create(all, callback);
    }
}
