/*
 * Ten plain constants with no fields or methods; ordinal() follows declaration order, so
 * reordering changes ordinals.
 */
package cz.pelvalin.fortuna.model.popup;

public enum PopupType {
    CONSENT,
    OFFER_BONUS,
    ACTIVATED_BONUS,
    MONEY_BONUS,
    OFFER_BONUS_SUCCESS,
    OFFER_BONUS_FAIL,
    PROGRESS,
    CONSENT_RESULT,
    EXCLUSION,
    UPDATE
}
