/*
 * Pairs an arbitrary payload typed Any with its PopupType.
 */
package melnotro.popup

import cz.pelvalin.fortuna.model.popup.PopupType

data class PopupData(val data: Any, val type: PopupType) {
    override fun toString() = "Popup(data=$data, type=$type)"
}
