/*
 * Shows one marathon in a legacy XML layout through view binding. The marathon arrives as a
 * Marathon2 Parcelable under the "marathon" argument, which create() writes and onViewCreated
 * reads back. onViewCreated tracks the screen with the marathon id, then compares the start and
 * end with a single "now" to decide which rings, status banner, prize, date and counter rows
 * appear. A row is hidden when its data is null or its show flag is not exactly true. If the
 * argument is missing, nothing is filled in and the layout stays as inflated.
 */
package cz.pelvalin.fortuna.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import cz.pelvalin.fortuna.databinding.FragmentMarathonDetailBinding
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import app.home.model2.Marathon2
import app.util.ListTagHandler
import app.util.PictureLoader
import app.util.ScreenUtils
import app.util.TextFormatter
import org.joda.time.DateTime

/**
 * Marathon detail fragment based on legacy layout XML.
 */
class MarathonDetailFragment :
    ToolbarThemedFragment(R.layout.fragment_marathon_detail) {

    companion object {
        /**
         * Creates an instance of this fragment.
         *
         * @param marathon marathon
         */
        fun create(marathon: Marathon2) =
            MarathonDetailFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back with getParcelable in onViewCreated.
                    putParcelable("marathon", marathon)
                }
            }
    }
    override val titleKey: String = "marathon.detail.title"
    /**
     * The Nothing? type allows only null here.
     */
    override val webMessageSource: Nothing? = null
    override var ticketKind: TicketKind? = null

    private val binding by viewBinding(FragmentMarathonDetailBinding::bind)

    /**
     * @suppress
     */
    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.MARATHON_DETAIL)
    }

    /**
     * @suppress
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is null when the fragment was built without create(). In that case only the
        // analytics call below runs.
        val dataMarathon = arguments?.getParcelable<Marathon2>("marathon")

        // The marathon id fills the %1$s slot of the format, or "unknown" when there is no
        // argument.
        Analytics.trackScreen(
            activity,
            "marathon%1\$sdetail",
            dataMarathon?.id ?: "unknown"
        )

        dataMarathon?.let {
            // One timestamp serves every comparison below, so all rows agree on whether the
            // marathon has started or ended.
            val now = DateTime()
            val start = it.start
            val end = it.end

            it.picture?.let { picture ->
                Glide.with(requireContext())
                    .load(PictureLoader.buildPictureUrl(context, picture))
                    .into(binding.imageBackground)
                // The height is 2/5 of the screen width, and the integer division happens first.
                // For example, 1080 / 5 * 2 = 432, and 1079 / 5 * 2 = 215 * 2 = 430.
                val params = binding.imageBackground.layoutParams
                val width =
                    ScreenUtils.getScreenWidth(context)
                params.width = width
                params.height = width / 5 * 2
                binding.imageBackground.layoutParams = params
            } ?: run {
                // With no picture, the background image is removed from the layout and its size is
                // left unchanged.
                binding.imageBackground.visibility = View.GONE
            }

            // The player ring needs showPlayerChart to be true (null counts as false), a start in
            // the past, and both players and playersTotal to be non-null.
            if (it.showPlayerChart == true && start != null && start.isBefore(now) && it.players != null && it.playersTotal != null) {
                binding.ringPlayer.bottomLabel = (
                    TextFormatter.formatNumberWithSpaces(it.players)
                )
                // actualValue is zeroed before setValue is called. A null remainingPlayersPercent
                // becomes 0.
                binding.ringPlayer.actualValue = 0
                binding.ringPlayer.setValue(it.remainingPlayersPercent ?: 0, it.isEnabledAnimation)
                binding.textPlayer.text = translations.lookup("marathon.detail.players")
            } else {
                binding.ringPlayer.visibility = View.GONE
                binding.textPlayer.visibility = View.GONE
            }

            // The time ring shows only while the marathon is running, with start strictly before
            // now and end strictly after now. If the start is in the future or the end has passed,
            // the ring and its caption are hidden.
            if (it.showTimeChart == true && start != null && start.isBefore(now) && end != null && end.isAfter(
                    now
                )
            ) {
                binding.ringDay.bottomLabel = (
                    it.remainingDays(now)?.toString()
                )
                binding.ringDay.actualValue = 0
                binding.ringDay.setValue(it.remainingDaysPercent(now) ?: 0, it.isEnabledAnimation)
                binding.textDay.text = translations.lookup("marathon.detail.days")
            } else {
                binding.ringDay.visibility = View.GONE
                binding.textDay.visibility = View.GONE
            }

            // When clientQualified is null, the whole status layout is hidden. Otherwise "not
            // started yet" is checked first, then "already ended", and only then the qualification
            // result.
            if (it.clientQualified != null) {
                if (start != null && start.isAfter(now)) {
                    binding.layoutPlayer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ftn_yellow))
                    binding.imageStatus.setImageResource(R.drawable.ic_info_rounded_inverse)
                    binding.textStatus.text = translations.lookup("marathon.detail.unbegun")
                    binding.textStatus.setTextColor(Color.BLACK)
                } else if (end != null && end.isBefore(now)) {
                    binding.layoutPlayer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ftn_yellow))
                    binding.imageStatus.setImageResource(R.drawable.ic_info_rounded_inverse)
                    binding.textStatus.text = translations.lookup("marathon.detail.ended")
                    binding.textStatus.setTextColor(Color.BLACK)
                } else {
                    // The green or red state is reached while the marathon is running, and also
                    // when start or end is null and so cannot rule it out. The text colour is not
                    // set here, so it keeps the layout's colour.
                    if (it.clientQualified == true) {
                        binding.layoutPlayer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ftn_green))
                        binding.imageStatus.setImageResource(R.drawable.ic_marathon_qualified)
                        binding.textStatus.text =
                            translations.lookup("marathon.detail.qualified")
                    } else {
                        binding.layoutPlayer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ftn_red))
                        binding.imageStatus.setImageResource(R.drawable.ic_clear)
                        binding.textStatus.text =
                            translations.lookup("marathon.detail.unqualified")
                    }
                }
            } else {
                binding.layoutPlayer.visibility = View.GONE
            }

            // This is the only row that is explicitly made VISIBLE. The others rely on the
            // layout's default visibility and are only ever hidden.
            binding.textTitle.visibility =
                if (it.title != null) View.VISIBLE else View.GONE
            binding.textTitle.text = it.title

            binding.textSummary.text = translations.lookup("marathon.detail.summary")

            if (it.totalPrize != null) {
                binding.textPrizeLabel.text =
                    translations.lookup("marathon.detail.prize.total")
                // The total prize is formatted with digit grouping, while the minimal prize below
                // is printed as a raw number.
                binding.textPrizeValue.text =
                    "${TextFormatter.formatNumberWithSpaces(it.totalPrize)} ${translations.lookup("currency")}"
            } else {
                binding.textPrizeLabel.visibility = View.GONE
                binding.textPrizeValue.visibility = View.GONE
            }

            if (it.minimalPrize != null) {
                binding.textMinPrizeLabel.text =
                    translations.lookup("marathon.detail.prize.min")
                binding.textMinPrizeValue.text =
                    "${it.minimalPrize} ${translations.lookup("currency")}"
            } else {
                binding.textMinPrizeLabel.visibility = View.GONE
                binding.textMinPrizeValue.visibility = View.GONE
            }

            if (it.showStart == true && start != null) {
                binding.textDateStartLabel.text =
                    translations.lookup("marathon.detail.start")
                // The "d.M.yyyy" pattern writes day and month without leading zeros. The row needs
                // showStart to be true and a non-null start.
                binding.textDateStartValue.text = TimeFormatter.formatDateTime(
                    "d.M.yyyy",
                    start
                )
            } else {
                binding.textDateStartLabel.visibility = View.GONE
                binding.textDateStartValue.visibility = View.GONE
            }

            if (it.showEnd == true && end != null) {
                binding.textDateEndLabel.text = translations.lookup("marathon.detail.end")
                binding.textDateEndValue.text = TimeFormatter.formatDateTime(
                    "d.M.yyyy",
                    end
                )
            } else {
                binding.textDateEndLabel.visibility = View.GONE
                binding.textDateEndValue.visibility = View.GONE
            }

            // The remaining-days, remaining-players and prize-share rows appear only after the
            // start. Before the start, or when the start is null, all three are hidden by the else
            // branch.
            if (start != null && start.isBefore(now)) {
                // Remaining days also need a future end and showEnd set to true. After the end,
                // the row is hidden even though the marathon has started.
                if (end != null && end.isAfter(now) && it.showEnd == true) {
                    binding.textRemainDaysLabel.text =
                        translations.lookup("marathon.detail.remain.day")
                    binding.textRemainDaysValue.text = it.remainingDays(now)?.toString()
                } else {
                    binding.textRemainDaysLabel.visibility = View.GONE
                    binding.textRemainDaysValue.visibility = View.GONE
                }

                if (it.showPlayers == true && it.players != null) {
                    binding.textRemainPlayerLabel.text =
                        translations.lookup("marathon.detail.remain.player")
                    // This is printed with plain toString, while the player ring label above uses
                    // formatNumberWithSpaces.
                    binding.textRemainPlayerValue.text = it.players.toString()
                } else {
                    binding.textRemainPlayerLabel.visibility = View.GONE
                    binding.textRemainPlayerValue.visibility = View.GONE
                }

                if (it.approxPrize != null) {
                    binding.textPriceLabel.text =
                        translations.lookup("marathon.detail.prize.share")
                    binding.textPriceValue.text =
                        "${TextFormatter.formatNumberWithSpaces(it.approxPrize)} ${translations.lookup("currency")}"
                } else {
                    binding.textPriceLabel.visibility = View.GONE
                    binding.textPriceValue.visibility = View.GONE
                }
            } else {
                binding.textRemainDaysLabel.visibility = View.GONE
                binding.textRemainDaysValue.visibility = View.GONE

                binding.textRemainPlayerLabel.visibility = View.GONE
                binding.textRemainPlayerValue.visibility = View.GONE

                binding.textPriceLabel.visibility = View.GONE
                binding.textPriceValue.visibility = View.GONE
            }

            // The label reads "jokers" before the start and "remainingJokers" otherwise, including
            // when the start is null. The value is the same number in both cases.
            if (it.remainingJokers != null) {
                binding.textJokersLabel.text =
                    if (start != null && start.isAfter(now)) {
                        translations.lookup("marathon.detail.jokers")
                    } else {
                        translations.lookup("marathon.detail.remainingJokers")
                    }

                binding.textJokersValue.text = it.remainingJokers.toString()
            } else {
                binding.textJokersLabel.visibility = View.GONE
                binding.textJokersValue.visibility = View.GONE
            }

            if (it.info != null) {
                binding.textMarathonInfoTitle.text =
                    translations.lookup("marathon.detail.description")
                // The info HTML is parsed with no image getter and with ListTagHandler for list
                // tags. LinkMovementMethod makes the links in it respond to taps.
                binding.textMarathonInfo.text =
                    Html.fromHtml(it.info, null, ListTagHandler())
                binding.textMarathonInfo.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.textMarathonInfoTitle.visibility = View.GONE
                binding.textMarathonInfo.visibility = View.GONE
            }
        }
    }

    /**
     * @suppress
     * Scrolls the content back to the top.
     */
    override fun popBackStack() {
        // This overrides the superclass behaviour without calling super, so a back-stack pop here
        // only scrolls the content to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
