/*
 * Immutable value that pairs a shop bonuses response with the bonus action state and compares by
 * both fields. The constructor and copy reject null for either field through Intrinsics, so
 * equals, hashCode and toString can use the fields without null guards. copy$default fills omitted
 * arguments from an existing instance and then delegates to copy.
 */
package app.jalvedor.ui;

import fortuna.core.jalvedor.ui.JalvedorAction;

import kotlin.jvm.internal.Intrinsics;
import app.jalvedor.data.ShopBonusesDataResponse;

public final class Shop58BonusesData {
    public final JalvedorAction bonusActionState;
    public final ShopBonusesDataResponse shop58BonusesDataResponse;

    public Shop58BonusesData(ShopBonusesDataResponse shopBonusesDataResponse, JalvedorAction jalvedorAction) {
        Intrinsics.checkNotNullParameter(shopBonusesDataResponse, "shop58BonusesDataResponse");
        Intrinsics.checkNotNullParameter(jalvedorAction, "bonusActionState");
        this.shop58BonusesDataResponse = shopBonusesDataResponse;
        this.bonusActionState = jalvedorAction;
    }

    /**
     * Bit 1 of i keeps the current response and bit 2 keeps the current action state. Example: i =
     * 2 with a new response yields that new response paired with the old action state.
     */
    public static Shop58BonusesData copy$default(Shop58BonusesData shop58BonusesData, ShopBonusesDataResponse shopBonusesDataResponse, JalvedorAction jalvedorAction, int i, Object obj) {
        if ((i & 1) != 0) {
            shopBonusesDataResponse = shop58BonusesData.shop58BonusesDataResponse;
        }
        if ((i & 2) != 0) {
            jalvedorAction = shop58BonusesData.bonusActionState;
        }
        return shop58BonusesData.copy(shopBonusesDataResponse, jalvedorAction);
    }

    /**
     * Repeats the null checks because copy can be called directly, not only through copy$default.
     */
    public final Shop58BonusesData copy(ShopBonusesDataResponse shopBonusesDataResponse, JalvedorAction jalvedorAction) {
        Intrinsics.checkNotNullParameter(shopBonusesDataResponse, "shop58BonusesDataResponse");
        Intrinsics.checkNotNullParameter(jalvedorAction, "bonusActionState");
        return new Shop58BonusesData(shopBonusesDataResponse, jalvedorAction);
    }

    public final JalvedorAction getBonusActionState() {
        return this.bonusActionState;
    }

    public final ShopBonusesDataResponse getShop58BonusesDataResponse() {
        return this.shop58BonusesDataResponse;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof Shop58BonusesData)) {
            return false;
        }
        Shop58BonusesData that = (Shop58BonusesData) other;
        if (!Intrinsics.areEqual(this.shop58BonusesDataResponse, that.shop58BonusesDataResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.bonusActionState, that.bonusActionState);
    }

    @Override
    public int hashCode() {
        // Gives 31 times the response hash plus the action hash, over the same two fields that
        // equals compares.
        return (this.shop58BonusesDataResponse.hashCode() * 31) + this.bonusActionState.hashCode();
    }

    @Override
    public String toString() {
        return "Shop58BonusesData(shop58BonusesDataResponse=" + this.shop58BonusesDataResponse + ", bonusActionState=" + this.bonusActionState + ")";
    }
}
