/*
 * Shows the responsible-gaming screen with a translated disclaimer and, for a logged-in user, a
 * live session-duration line. A ClockTimer is built in onCreate, started in onResume only when the
 * user is logged in, stopped in onPause and released in onDestroy. Each tick reformats the
 * duration, so ticks run only while the screen is resumed.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.View
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.utils.ClockTimer
import melnotro.viewbinding.ActivityResponsibleGamingBinding
import java.util.concurrent.TimeUnit

class ResponsibleGamingFragment : AccountMenuFragment(R.layout.activity_responsible_gaming) {

    companion object {
        fun create(): ResponsibleGamingFragment {
            return ResponsibleGamingFragment()
        }
    }

    private val binding by viewBinding(ActivityResponsibleGamingBinding::bind)
    private lateinit var clockTimer: ClockTimer
    override val ticketKind: TicketKind? = null
    override val webMessageSource: Nothing? = null
    override val titleKey: String = "responsiblegaming.title"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first argument evaluates to 1000; each tick redraws the text from the view model
        // rather than counting ticks itself.
        clockTimer = object : ClockTimer(360000 / 360, 0) {
            override fun onTick(tick: Int) {
                updateLoginTime()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clockTimer.release()
    }

    private fun updateLoginTime() {
        // The duration is read as seconds and split into whole hours, then leftover minutes, then
        // leftover seconds. For 3725 this gives 1 hour with 125 seconds left, so 2 minutes and 5
        // seconds, passed to the format key in that order.
        val loginTime = userViewModel.getLoginDuration()
        TimeUnit.SECONDS.run {
            val hours = toHours(loginTime)
            val minutes = toMinutes(loginTime - TimeUnit.HOURS.toSeconds(hours))
            val seconds = TimeUnit.SECONDS.toSeconds(loginTime - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(toMinutes(loginTime - TimeUnit.HOURS.toSeconds(hours))))
            binding.loginTime.text = translations.translateFormatted("navigation.logintime", hours, minutes, seconds)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the text once before the timer first ticks; whether it is visible is decided later
        // in onResume.
        updateLoginTime()
    }

    override fun onPause() {
        super.onPause()
        clockTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        if (userViewModel.isLoggedIn()) {
            binding.loginTime.visibility = View.VISIBLE
            clockTimer.start()
        } else {
            binding.loginTime.visibility = View.GONE
        }
        setChatScreen(ScreenName.RESPONSIBLE_GAMING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.disclaimer.text = translations.translate("responsiblegaming.disclaimer")
        Analytics.trackScreen(activity, "responsibleGaming")
    }
}
