/*
 * Acts as a thin suspending facade over BonusesApi. It reads a bonus detail by id and variant, and
 * it reads or writes the shop bonus data. Each method passes its arguments and continuation
 * straight through and returns the API's value. Under Kotlin's convention, that value is either
 * the result or the suspension marker.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.BonusesApi;

import melnotro.betslipmodel.BonusDetail;
import melnotro.betslipmodel.ShopBonusesData;
import app.jalvedor.data.ShopBonusesDataResponse;

import java.util.List;

public final class BonusesRepository {
    public static final int $stable = 8;
    private final BonusesApi api;

    public BonusesRepository(BonusesApi api) {
        this.api = api;
    }

    public final Object getBonusDetail(String bonusId, String variant, kotlin.coroutines.Continuation<? super BonusDetail> continuation) {
        return this.api.getBonusDetail(bonusId, variant, continuation);
    }

    public final Object getShop58Bonuses(kotlin.coroutines.Continuation<? super List<ShopBonusesDataResponse>> continuation) {
        return this.api.getShop58Bonuses(continuation);
    }

    public final Object setShop58Bonuses(ShopBonusesData shop58BonusesRequest, kotlin.coroutines.Continuation<Object> continuation) {
        return this.api.setShop58Bonuses(shop58BonusesRequest, continuation);
    }
}
