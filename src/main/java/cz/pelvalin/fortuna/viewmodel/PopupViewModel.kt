/*
 * Exposes popup state to the UI and forwards every action to the shared PopupRepository object.
 * Each value written to popupTrigger makes popups switch to the LiveData that preparePopups
 * returns for that value, so writing the trigger again rebuilds the popups. The auto-reminder
 * timer is chosen once, when the view model is built.
 */
package cz.pelvalin.fortuna.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.model.popup.AutoReminderPopup
import cz.pelvalin.fortuna.repository.PopupRepository
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import melnotro.livedata.SessionTimerLiveData
import melnotro.popup.PopupData

class PopupViewModel(application: Application) : AndroidViewModel(application) {
    var popupTrigger = MutableLiveData<Boolean>()
    /**
     * switchMap drops the previous source on each new trigger value, and nothing is prepared until
     * popups has an active observer.
     */
    val popups: LiveData<PopupData?> = popupTrigger.switchMap {
        PopupRepository.preparePopups(it, getApplication())
    }
    /**
     * Checked only at construction, so null means no reminder for the life of this view model.
     */
    val autoReminderPopup: SessionTimerLiveData? = if (AutoReminderPopup.isAvailable()) {
        PopupRepository.autoReminder
    } else {
        null
    }

    fun deactivateBenefit(benefitId: String) {
        PopupRepository.deactivateBenefit(benefitId)
    }

    fun setConsentStatus(status: ConsentStatus) {
        PopupRepository.sendConsent2(status)
    }

    fun activateBenefit(benefitId: String) {
        PopupRepository.activateBenefit(benefitId)
    }

    fun isNextPopupBonus(): Boolean = PopupRepository.isNextPopupBonus()

    fun resetPopupTrigger() {
        // setValue must be called on the main thread, and even false starts a fresh preparePopups
        // call.
        popupTrigger.setValue(false)
    }

    fun dismissPopup() {
        PopupRepository.dismissPopup(getApplication())
    }

    fun clearPopups() {
        PopupRepository.reset()
    }

    /** A blocked client: the popups are prepared again, which puts the exclusion popup first. */
    fun showBlockedPopup() = resetPopupTrigger()
}
