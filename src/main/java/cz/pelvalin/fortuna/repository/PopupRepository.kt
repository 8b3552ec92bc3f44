/*
 * Keeps one process-wide queue of popup entries and publishes the entry at its head through a
 * LiveData that the UI observes. preparePopups creates that LiveData and seeds the queue with
 * exclusion or consent entries. startQueue marks the queue ready and appends bonus popups from a
 * server response that loadAllBonuses stored earlier. dismissPopup saves the shown bonus to
 * persistent data before it moves on to the next entry. Benefit and consent requests add a
 * progress or result entry, and the nested callbacks rewrite the queue when the server answers.
 * All state lives in the object's fields, so preparePopups must run before any method that touches
 * livePopup.
 */
package cz.pelvalin.fortuna.repository

import android.content.Context
import android.text.format.DateFormat
import android.util.Pair
import androidx.lifecycle.LiveData
import cz.pelvalin.fortuna.model.bonus.BonusStatus
import cz.pelvalin.fortuna.model.navipro.client.ConsentStatus
import cz.pelvalin.fortuna.model.popup.PopupType
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.ClientService
import melnotro.api.BonusService
import melnotro.bonus.Bonus
import melnotro.bonus.BonusBenefitStatus
import melnotro.bonus.BonusesResponse
import melnotro.call.ResponseCallback
import melnotro.livedata.SessionTimerLiveData
import okhttp3.ResponseBody
import app.home.MoneyBonus
import melnotro.popup.PopupData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Call

/**
 * Singleton that holds ordered queue of information to show in popups.
 * Use [preparePopups] to create the queue and get the live data to observe.
 * New popup is shown using the live data after [dismissPopup] is called.
 */
object PopupRepository : KoinComponent {

    /**
     * Koin resolves each of these three on first access, not when the object is initialised.
     */
    private val persistentData: PersistentData by inject()
    private val userRepository: UserRepository by inject()
    private val bonusService: BonusService by inject()
    /**
     * Built on first access and bound to userRepository.
     */
    val autoReminder by lazy {
        SessionTimerLiveData(userRepository)
    }

    /**
     * Index 0 is the entry being shown, and entries behind it wait until dismissPopup removes the
     * head.
     */
    private val queue = ArrayList<PopupData>()

    /**
     * Any method that reads this before preparePopups has run throws, because the property is
     * lateinit.
     */
    lateinit var livePopup: MutableLiveData<PopupData?>

    /**
     * Set by startQueue and cleared only by reset. While false, refreshCurrentPopup does nothing
     * and the logged-user branch of preparePopups rebuilds the queue.
     */
    private var ready: Boolean = false
    /**
     * Limits the exclusion entry to once between two reset calls.
     */
    private var exclusionShown: Boolean = false
    /**
     * Holds the response stored by LoadAllCallback until startQueue appends it. A load that
     * finishes after startQueue waits here for the next startQueue.
     */
    private var pendingBonuses: BonusesResponse? = null

    /**
     * The remaining limit from the server's remaining-limit header, in milliseconds; -1 when none (RemainingLimitInterceptor).
     */
    var remainingLimit: Long = -1L

    /**
     * Create queue of popups and return the live data to observe it.
     */
    fun preparePopups(showConsent: Boolean, context: Context): LiveData<PopupData?> {
        // Each call replaces livePopup.Observers of an earlier instance get no further values.
        livePopup = MutableLiveData()

        // Only the first matching branch runs, so exclusion wins over consent and consent wins
        // over the logged-user queue. When none matches, nothing is published.
        when {
            //show exclusion info only once
            userRepository.isStateExcluded() && !exclusionShown -> {
                queue.add(PopupData(data = "null", type = PopupType.EXCLUSION))
                // postValue hands the value to the main thread later. It publishes queue[0], which
                // is this new entry only if the queue was empty before.
                livePopup.postValue(queue[0])
                exclusionShown = true
            }
            //show consent at first place
            showConsent      -> {
                queue.add(PopupData(data = "null", type = PopupType.CONSENT))
                livePopup.postValue(queue[0])
            }
            //generate queue for logged user
            userRepository.isLogged() -> {
                when {
                    // Leftover or prepared entries are kept as they are and only the head is
                    // republished, so startQueue and its bonus appending do not run again.
                    ready || queue.isNotEmpty() -> {
                        if (queue.isNotEmpty()) livePopup.setValue(queue[0])
                    }
                    else                        -> {
                        // Added before startQueue so that the consent entry comes ahead of the
                        // bonus entries appended there.
                        if (userRepository.isConsentPending()) {
                            queue.add(PopupData(data = "null", type = PopupType.CONSENT))
                        }

                        startQueue()
                    }
                }
            }
        }

        // Callers must observe this new instance, because later methods publish only to it.
        return livePopup
    }

    /**
     * Call API to send the consent status.
     * Message is shown as popup inside the queue after response.
     */
    fun sendConsent2(consentStatus: ConsentStatus) {
        // Drops the head before the request. ConsentCallback then appends the result at the end
        // rather than in front.
        if (queue.isNotEmpty()) queue.removeAt(0)
        get<ClientService>().sendConsent(
                userRepository.clientId,
                userRepository.nickname,
                consentStatus,
                ConsentCallback())
    }

    /**
     * Call API to activate the bonus benefit.
     * Message is shown as popup inside the queue after response.
     */
    fun activateBenefit(benefitId: String) {
        // PROGRESS goes in front of the current popup. BonusActivateCallback later removes two
        // entries: the progress entry and the popup beneath it.
        queue.add(0, PopupData(data = "null", type = PopupType.PROGRESS))
        livePopup.setValue(queue[0])

        bonusService.activate(benefitId, BonusActivateCallback())
    }

    /**
     * Call API to deactivate the bonus benefit.
     * Message is shown as popup inside the queue after response.
     */
    fun deactivateBenefit(benefitId: String) {
        // Same queue handling as activateBenefit. Only the callback's data flag differs.
        queue.add(0, PopupData(data = "null", type = PopupType.PROGRESS))
        livePopup.setValue(queue[0])

        bonusService.deactivate(benefitId, BonusDeactivateCallback())
    }

    /**
     * Show the first popup of the queue, or the update popup when the queue is empty.
     */
    fun refreshCurrentPopup() {
        // When the queue is empty, the UPDATE entry is published without being queued, so a later
        // dismissPopup ignores it.
        if (ready) {
            if (queue.isNotEmpty()) livePopup.setValue(queue[0]) else livePopup.setValue(
                    PopupData(data = "null", type = PopupType.UPDATE))
        }
    }

    /**
     * Record the current popup, remove it from the queue and show the next one.
     */
    fun dismissPopup(context: Context) {
        // An empty queue is ignored. Recording has to come before removal because recordPopupBonus
        // reads queue[0]. Null is published after the last entry goes.
        if (queue.isNotEmpty()) {
            recordPopupBonus(context)
            queue.removeAt(0)
            if (queue.isNotEmpty()) {
                livePopup.setValue(queue[0])
            } else {
                livePopup.setValue(null)
            }
        }
    }

    /**
     * Mark the queue as ready, add pending bonuses to it and refresh the current popup.
     */
    fun startQueue() {
        // Set before queueing so that refreshCurrentPopup below publishes the head.
        ready = true

        if (pendingBonuses != null) queueBonuses(pendingBonuses!!)
        // Cleared so that a later startQueue does not append the same bonuses again.
        pendingBonuses = null

        refreshCurrentPopup()
    }

    /**
     * Leaves pendingBonuses, livePopup and remainingLimit as they are.
     */
    fun reset() {
        queue.clear()
        ready = false
        exclusionShown = false
    }

    /**
     * On success the response is both handed to finishedCallback and stored for startQueue. On
     * error or exception the callback receives null and pendingBonuses is left unchanged.
     */
    fun loadAllBonuses(finishedCallback: (BonusesResponse?) -> Unit) {
        bonusService.loadAll(LoadAllCallback(finishedCallback))
    }

    fun recordBonusStatus(bonus: Bonus, status: BonusStatus, context: Context) {
        // Reads the whole stored list, appends one record and writes it back. Existing records are
        // not checked, so duplicates can build up. A null bonus id throws.
        var viewedBonuses = persistentData.getViewedBonusItems()
        if (viewedBonuses == null) viewedBonuses = ArrayList()

        viewedBonuses.add(BonusBenefitStatus(status, bonus.id!!))
        persistentData.setViewedBonusItems(viewedBonuses)
    }

    fun recordMoneyBonusStatus(moneyBonus: MoneyBonus, status: BonusStatus, context: Context) {
        var viewedBonuses = persistentData.getViewedBonusItems()
        if (viewedBonuses == null) viewedBonuses = ArrayList()

        // Writes one record with the same status for each non-null benefit id.
        moneyBonus.benefitIds.forEach {
            if (it != null) viewedBonuses.add(BonusBenefitStatus(status, it))
        }

        persistentData.setViewedBonusItems(viewedBonuses)
    }

    private fun recordPopupBonus(context: Context) {
        // Casts data to the class that matches the popup type. Types other than these three record
        // nothing.
        when (queue[0].type) {
            PopupType.OFFER_BONUS     -> recordBonusStatus(
                    queue[0].data as Bonus,
                    BonusStatus.OFFERED,
                    context)
            PopupType.ACTIVATED_BONUS -> recordBonusStatus(
                    queue[0].data as Bonus,
                    BonusStatus.ACTIVATED,
                    context)
            PopupType.MONEY_BONUS     -> recordMoneyBonusStatus(
                    queue[0].data as MoneyBonus,
                    BonusStatus.PAID_FIRST,
                    context)
            else                      -> {
            }
        }
    }

    /**
     * Viewed bonuses are removed from the response lists themselves, so the caller's object
     * changes.
     */
    private fun queueBonuses(b: BonusesResponse) {

        //find viewed bonuses and remove them from list
        val viewedBonuses = persistentData.getViewedBonusItems()
        if (viewedBonuses != null) {

            val offeredCopy = ArrayList<Bonus>()
            b.offered?.let { offeredCopy.addAll(it) }
            // Loops over a copy so that removing from b.offered does not disturb the iteration.
            offeredCopy.forEach { item ->
                viewedBonuses.forEach {
                    // A match needs both the same status and the same id. A bonus recorded only as
                    // OFFERED can therefore still be queued as ACTIVATED.
                    if (it.type == BonusStatus.OFFERED && it.benefitId == item.id)
                        b.offered?.remove(item)
                }
            }

            val activatedCopy = ArrayList<Bonus>()
            b.activated?.let { activatedCopy.addAll(it) }
            activatedCopy.forEach { item ->
                viewedBonuses.forEach {
                    if (it.type == BonusStatus.ACTIVATED && it.benefitId == item.id)
                        b.activated?.remove(item)
                }
            }

            val moneyCopy = ArrayList<Bonus>()
            b.moneyBonuses?.let { moneyCopy.addAll(it) }
            moneyCopy.forEach { item ->
                viewedBonuses.forEach {
                    if (it.type == BonusStatus.PAID_FIRST && it.benefitId == item.id)
                        b.moneyBonuses?.remove(item)
                }
            }
        }

        // Queue order is every offered bonus, then every activated bonus, then at most one money
        // entry.
        b.offered?.forEach { queue.add(PopupData(it, PopupType.OFFER_BONUS)) }
        b.activated?.forEach { queue.add(PopupData(it, PopupType.ACTIVATED_BONUS)) }

        // All remaining money bonuses are merged into one popup entry.
        b.moneyBonuses?.let {
            if (it.isNotEmpty()) {
                // These arrays line up by position. amounts holds each assign date formatted as
                // dd.MM.yy, and bonuses holds bonusAmount, or -1 when it is null. A null
                // assignDate throws.
                val amounts = arrayOfNulls<String>(it.size)
                val bonuses = arrayOfNulls<Float>(it.size)
                // LinkedHashSet keeps the order but drops repeated ids, so ids can be smaller than
                // the arrays. For example, ids a, a, b give arrays of size 3 and a set of size 2.
                val ids = it.mapIndexedTo(LinkedHashSet()) { index, item: Bonus ->
                    val amount = DateFormat.format("dd.MM.yy", item.assignDate!!.toDate()).toString()
                    val bonus = item.bonusAmount ?: -1f
                    amounts[index] = amount
                    bonuses[index] = bonus
                    item.id
                }
                val moneyBonus = MoneyBonus(Pair(amounts, bonuses), ids)
                queue.add(PopupData(moneyBonus, PopupType.MONEY_BONUS))
            }
        }
    }

    /**
     * Whether the popup following the current one is a bonus popup.
     */
    fun isNextPopupBonus(): Boolean {
        // Checks index 1 because index 0 is the popup on screen.
        return queue.size > 1 && (queue[1].type == PopupType.MONEY_BONUS
                || queue[1].type == PopupType.ACTIVATED_BONUS || queue[1].type == PopupType.OFFER_BONUS)
    }

    /**
     * All three outcomes handle the queue the same way. data = true marks the result as belonging
     * to an activation.
     */
    class BonusActivateCallback : ResponseCallback<Void>() {

        override fun onData(data: Void?) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            // For example, [PROGRESS, A, B] loses two entries to become [B], then becomes
            // [OFFER_BONUS_SUCCESS, B], with the result shown.
            PopupRepository.queue.add(0, PopupData(data = true, type = PopupType.OFFER_BONUS_SUCCESS))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onError(code: Int, response: ResponseBody?, message: String) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            PopupRepository.queue.add(0, PopupData(data = true, type = PopupType.OFFER_BONUS_FAIL))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onException(call: Call<Void>?, t: Throwable) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            PopupRepository.queue.add(0, PopupData(data = true, type = PopupType.OFFER_BONUS_FAIL))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }
    }

    /**
     * Mirrors BonusActivateCallback, with data = false marking a deactivation.
     */
    class BonusDeactivateCallback : ResponseCallback<Void>() {

        override fun onData(data: Void?) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            PopupRepository.queue.add(0, PopupData(data = false, type = PopupType.OFFER_BONUS_SUCCESS))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onError(code: Int, response: ResponseBody?, message: String) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            PopupRepository.queue.add(0, PopupData(data = false, type = PopupType.OFFER_BONUS_FAIL))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onException(call: Call<Void>?, t: Throwable) {
            if (PopupRepository.queue.isNotEmpty()) {
                PopupRepository.queue.removeAt(0)
                PopupRepository.queue.removeAt(0)
            }
            PopupRepository.queue.add(0, PopupData(data = false, type = PopupType.OFFER_BONUS_FAIL))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

    }

    /**
     * Only onData stores the response. Error paths pass null to the caller and leave
     * pendingBonuses unchanged.
     */
    class LoadAllCallback(private val finishedCallback: (BonusesResponse?) -> Unit) : ResponseCallback<BonusesResponse>() {

        override fun onData(data: BonusesResponse?) {
            PopupRepository.pendingBonuses = data
            finishedCallback(data)
        }

        override fun onError(code: Int, response: ResponseBody?, message: String) {
            finishedCallback(null)
        }

        override fun onException(call: Call<BonusesResponse>?, t: Throwable) {
            finishedCallback(null)
        }

    }

    /**
     * The result is appended at the end while the head is republished. For example, [CONSENT,
     * OFFER_BONUS] becomes [OFFER_BONUS] in sendConsent2 and then [OFFER_BONUS, CONSENT_RESULT],
     * so the bonus shows first. From [CONSENT] alone the result is shown at once.
     */
    class ConsentCallback : ResponseCallback<Any>() {

        override fun onData(data: Any?) {
            // data = true means the request succeeded. Both failure paths below send false.
            PopupRepository.queue.add(PopupData(data = true, type = PopupType.CONSENT_RESULT))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onError(code: Int, response: ResponseBody?, message: String) {
            PopupRepository.queue.add(PopupData(data = false, type = PopupType.CONSENT_RESULT))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

        override fun onException(call: Call<Any>?, t: Throwable) {
            PopupRepository.queue.add(PopupData(data = false, type = PopupType.CONSENT_RESULT))
            PopupRepository.livePopup.setValue(PopupRepository.queue[0])
        }

    }

}
