/*
 * Tracks whether a start is scheduled for one match and lets the screen schedule or cancel it,
 * handing both to a MatchStartSubscriber built over the injected EventStartDao.
 */
package cz.pelvalin.fortuna.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import melnotro.branchoffice2.EventStartDao
import app.home.MatchStartSubscriber
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventStartViewModel(app: Application, private val matchId: String) : AndroidViewModel(app), KoinComponent {
    /**
     * Declared before eventStartRepository because that initializer reads this delegated property,
     * and the delegate must already exist.
     */
    private val sportsRepository: EventStartDao by inject()
    private val eventStartRepository = MatchStartSubscriber(sportsRepository)
    /**
     * True while observeMatch emits a record for matchId, and false when it emits null.
     */
    val eventStart = eventStartRepository.observeMatch(matchId).map {
        it != null
    }

    /** [eventStart], as the match detail screen reads it. */
    fun getEventStartLiveData(): LiveData<Boolean> = eventStart

    fun releaseMatch() {
        eventStartRepository.cancelMatchStart(matchId)
    }

    fun setMatchStartTime(startSec: Long) {
        eventStartRepository.scheduleMatchStart(matchId, startSec)
    }
}
