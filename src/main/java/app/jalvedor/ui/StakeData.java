/*
 * Value type whose equality covers all three fields. copy$default fills omitted arguments from an
 * existing instance through a bitmask and then calls copy, which null-checks the same two fields
 * as the constructor, so a null settings value passes through any copy.
 */
package app.jalvedor.ui;

import fortuna.core.ticket.data.PaymentKind;

import kotlin.jvm.internal.Intrinsics;
import app.jalvedor.settings.SettingsRepository;
import melnotro.ui.model.TextFieldData;

/**
 * Stake input state: the entered amount, the settings and the chosen payment kind. settingsData is
 * not passed to Intrinsics.checkNotNullParameter, and hashCode treats a null value as 0.
 */
public final class StakeData {
    public final TextFieldData amount;
    public final SettingsRepository.SettingsData settingsData;
    public final PaymentKind selectedPaymentType;

    public StakeData(TextFieldData textFieldData, SettingsRepository.SettingsData settingsData, PaymentKind paymentKind) {
        Intrinsics.checkNotNullParameter(textFieldData, "amount");
        Intrinsics.checkNotNullParameter(paymentKind, "selectedPaymentType");
        this.amount = textFieldData;
        this.settingsData = settingsData;
        this.selectedPaymentType = paymentKind;
    }

    /**
     * Bits 1, 2 and 4 of i keep the current amount, settings and payment kind. Example: i = 5
     * keeps amount and payment kind and takes the new settings argument, which may be null.
     */
    public static StakeData copy$default(StakeData stakeData, TextFieldData textFieldData, SettingsRepository.SettingsData settingsData, PaymentKind paymentKind, int i, Object obj) {
        if ((i & 1) != 0) {
            textFieldData = stakeData.amount;
        }
        if ((i & 2) != 0) {
            settingsData = stakeData.settingsData;
        }
        if ((i & 4) != 0) {
            paymentKind = stakeData.selectedPaymentType;
        }
        return stakeData.copy(textFieldData, settingsData, paymentKind);
    }

    public final StakeData copy(TextFieldData textFieldData, SettingsRepository.SettingsData settingsData, PaymentKind paymentKind) {
        Intrinsics.checkNotNullParameter(textFieldData, "amount");
        Intrinsics.checkNotNullParameter(paymentKind, "selectedPaymentType");
        return new StakeData(textFieldData, settingsData, paymentKind);
    }

    public final TextFieldData getAmount() {
        return this.amount;
    }

    public final PaymentKind getSelectedPaymentType() {
        return this.selectedPaymentType;
    }

    public final SettingsRepository.SettingsData getSettingsData() {
        return this.settingsData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StakeData)) {
            return false;
        }
        StakeData that = (StakeData) other;
        if (!Intrinsics.areEqual(this.amount, that.amount)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both lack settings
        // can still match.
        if (!Intrinsics.areEqual(this.settingsData, that.settingsData)) {
            return false;
        }
        // Payment kinds are compared by identity rather than through equals.
        return this.selectedPaymentType == that.selectedPaymentType;
    }

    @Override
    public int hashCode() {
        // With amount hash a, settings hash s and payment hash p the result is (a*31 + s)*31 + p.
        // Example: a = 1, s = 0, p = 2 gives 963.
        int hashCode = this.amount.hashCode() * 31;
        SettingsRepository.SettingsData settings = this.settingsData;
        return ((hashCode + (settings == null ? 0 : settings.hashCode())) * 31) + this.selectedPaymentType.hashCode();
    }

    @Override
    public String toString() {
        return "StakeData(amount=" + this.amount + ", settingsData=" + this.settingsData + ", selectedPaymentType=" + this.selectedPaymentType + ")";
    }
}
