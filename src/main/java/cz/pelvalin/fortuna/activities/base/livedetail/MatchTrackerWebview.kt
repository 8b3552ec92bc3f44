package cz.pelvalin.fortuna.activities.base.livedetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator
import app.stream2.StreamAuthToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.abs

class MatchTrackerWebview(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs), KoinComponent {

    private val ufcHtmlGenerator by inject<UfcHtmlGenerator>()

    // When set, the parent may not intercept touches on down or on mostly horizontal moves.
    var parentTouchDisabled = true

    fun loadLiveMatch(matchTrackerData: MatchTrackerData,
                      trackerLanguageCode: String,
                      streamAuthToken: StreamAuthToken?,
                      theme: UfcHtmlGenerator.Theme) {

        // loadData is told the content is base64, so getLiveMatch must return base64-encoded HTML.
        // Without a token, null auth and timestamp are passed.
        this.loadData(ufcHtmlGenerator.getLiveMatch(trackerLanguageCode, matchTrackerData.eventId, matchTrackerData.fightId, streamAuthToken?.stream?.auth, streamAuthToken?.stream?.timestamp, theme), "text/html", "base64")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Super still runs so the page can scroll and handle clicks, but its result is ignored.
        super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disallow the parent scroll view to intercept the event when touching the Live Match webview
                // as we're needed to resolve the scrolling direction.
                parent.requestDisallowInterceptTouchEvent(parentTouchDisabled)
            }
            MotionEvent.ACTION_MOVE -> {
                // This is the most recent historical sample in the batch. historySize is 0 when
                // there is none, so the move is skipped.
                val pointerIndex = ev.historySize - 1
                if (pointerIndex >= 0) {
                    // Vertical moves always stay with the webview; horizontal ones only while parentTouchDisabled is set.
                    val mDiffX = abs(ev.x - ev.getHistoricalX(pointerIndex))
                    val mDiffY = abs(ev.y - ev.getHistoricalY(pointerIndex))
                    parent.requestDisallowInterceptTouchEvent(if (mDiffX > mDiffY) parentTouchDisabled else true)
                }
            }

            // Reset the flag to let the parent scrollview intercept the events.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }

        // Always true, so this view receives the rest of the gesture, including UP.
        return true
    }

    companion object

}
