/*
 * Draws a bar split between two or three StakeDistribution entries, with a row of colored labels,
 * a row of formatted values, or a numbered placeholder row when no entry has a percentage.
 * setEntries checks the entry count, stores entries, labels and count in fields, clears and
 * rebuilds the rows, then updateBarLayout places two guidelines from calculateWeight and starts
 * the progress animations. The main progress bar fills first; then the second and third bars fill
 * together, and when the third ends the rows are shown and the caller's callback runs. Every
 * builder reads the shared fields, so setEntries assigns them before building.
 */
package cz.pelvalin.fortuna.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import cz.pelvalin.fortuna.ro.R
import fortuna.core.log.FortunaLogger
import fortuna.core.numberFormat.presentation.FractionDigits
import melnotro.format.NumberFormatter
import androidx.core.content.ContextCompat
import melnotro.stake.StakeDistribution
import app.util.AmountFormatter
import melnotro.viewbinding.StakeSplitSectionBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Widget for displaying stake split for teams to win as a visual way.
 */
class StakeSplitSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this widget during
     * construction.
     */
    val binding: StakeSplitSectionBinding = StakeSplitSectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Together with labels and entryCount, this is replaced only by setEntries, and every builder
     * and calculateWeight reads it.
     */
    private var entries: List<StakeDistribution> = ArrayList()
    private var labels: List<String> = ArrayList()
    private var entryCount = 0
    /**
     * Holds the caller's callback only between setEntries and constructAnimations, which takes it
     * and clears it.
     */
    private var animationEndCallback: (() -> Unit)? = null

    private val stakeSplitValueFormat: AmountFormatter by inject()
    private val numberFormat: NumberFormatter by inject()

    /**
     * Colors are read by entry index with colors[i], so each list's size must equal the entry
     * count it serves.
     */
    private val twoEntryColors =
        listOf(
            R.color.stake_split_team_1_win,
            R.color.stake_split_team_2_win,
        )

    private val threeEntryColors =
        listOf(
            R.color.stake_split_team_1_win,
            R.color.stake_split_draw,
            R.color.stake_split_team_2_win,
        )

    /**
     * setEntries rejects any other size, so the when branches on 2 and 3 cover every count that
     * reaches the builders.
     */
    private val validEntryCounts = listOf(2, 3)

    init {
        attrs?.let {
            // Index 0 of the styleable array is shown as the title; setEntries overwrites it with
            // its own title argument.
            val a = context.obtainStyledAttributes(attrs, R.styleable.StakeSplitSection, 0, 0)
            binding.titleText.text = a.getString(0)
            a.recycle()
        }
    }

    private fun showLoading() {
        // INVISIBLE keeps the rows' space in the layout while the main progress bar runs.
        binding.resultMapper.visibility = INVISIBLE
        binding.shareToEvlaFenUseCase.visibility = INVISIBLE
        binding.mainProgressbar.visibility = VISIBLE
    }

    private fun showEmptyMessage(message: String) {
        binding.resultMapper.visibility = GONE
        binding.shareToEvlaFenUseCase.visibility = GONE
        binding.emptyMessageText.text = message
        // The numbers list is indexed per entry by addEmptyItems, so it must be at least as long
        // as entries.
        when (entryCount) {
            2 -> addEmptyItems(listOf(1, 2))
            3 -> addEmptyItems(listOf(1, 0, 2))
        }
        binding.emptyLayout.visibility = VISIBLE
    }

    /**
     * Both guidelines use the same weights as the label cells. For example, three entries of 50,
     * 30 and 20 give weights 0.5, 0.3 and 0.2, so the guidelines sit at 0.5 and 0.8; two entries
     * of 60 and 40 put both guidelines at 0.6.
     */
    private fun updateBarLayout() {
        (binding.errorMapper.layoutParams as LayoutParams).also {
            it.guidePercent = calculateWeight(entries[0])
            // Reassigning layoutParams makes the new guidePercent take effect; changing the object
            // alone would not request a layout.
            binding.errorMapper.layoutParams = it
        }

        when (entryCount) {
            2 -> {
                (binding.secondGuideline.layoutParams as LayoutParams).also {
                    it.guidePercent = calculateWeight(entries[0])
                    binding.secondGuideline.layoutParams = it
                }
            }
            3 -> {
                (binding.secondGuideline.layoutParams as LayoutParams).also {
                    it.guidePercent = calculateWeight(entries[0]) + calculateWeight(entries[1])
                    binding.secondGuideline.layoutParams = it
                }
            }
        }
        // The animations start only after both guidelines have been placed.
        constructAnimations()
    }

    private fun addEmptyItem(
        number: Int,
        hideSeparator: Boolean,
    ) {
        val item =
            LayoutInflater.from(context).inflate(
                R.layout.rates_section_empty_item,
                this,
                false,
            )
        item.findViewById<AppCompatTextView>(R.id.rates_section_empty_item_number).text =
            number.toString()

        if (hideSeparator) {
            item.findViewById<View>(R.id.rates_section_empty_separator).visibility = View.GONE
        }

        // Placeholders get an equal share of the row; for example, three entries give each one a
        // weight of 1/3.
        binding.otpGetUrlUseCase.addView(
            item,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = 1f / entryCount
            },
        )
    }

    /**
     * The label cell's weight comes from calculateWeight, so cell widths follow the same
     * proportions as the guidelines.
     */
    private fun addPrematchItem(
        text: String,
        colorRes: Int,
        entry: StakeDistribution,
    ) {
        val item =
            LayoutInflater.from(context).inflate(
                R.layout.rates_section_prematch_item,
                this,
                false,
            ).apply {
                id = R.id.graph_rate_section_item
            }
        val itemNumber = item.findViewById<AppCompatTextView>(R.id.rates_section_item_number)
        val parent = item.findViewById<ConstraintLayout>(R.id.rates_section_item_parent)
        itemNumber.text = text
        parent.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        binding.resultMapper.addView(
            item,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = calculateWeight(entry)
            },
        )
    }

    private fun addPrematchValue(
        entry: StakeDistribution,
        colorRes: Int,
    ) {
        val item =
            LayoutInflater.from(context).inflate(
                R.layout.rates_section_prematch_value,
                this,
                false,
            )
        val itemValue = item.findViewById<AppCompatTextView>(R.id.rates_section_item_rate)
        val itemIcon = item.findViewById<ImageView>(R.id.rates_section_item_circle_icon)

        // A stake takes precedence over a percentage; if both are null the text stays as it was
        // inflated.
        if (entry.stake != null) {
            itemValue.text = stakeSplitValueFormat.formatWithCurrency(entry.stake!!)
        } else if (entry.percentage != null) {
            itemValue.text = formatPercent(entry.percentage!!)
        }
        // The value's circle icon is tinted with the same color as the entry's label cell.
        itemIcon.setColorFilter(ContextCompat.getColor(context, colorRes))

        binding.shareToEvlaFenUseCase.addView(
            item,
            LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ).apply {
                weight = 1f / entryCount
            },
        )
    }

    private fun addPrematchItems(colors: List<Int>) {
        entries.forEachIndexed { i, entry ->
            addPrematchItem(labels.getOrNull(i) ?: "", colors[i], entry)
        }
    }

    private fun addPrematchValues(colors: List<Int>) {
        entries.forEachIndexed { i, entry ->
            addPrematchValue(entry, colors[i])
        }
    }

    private fun addEmptyItems(numbers: List<Int>) {
        entries.forEachIndexed { i, _ ->
            addEmptyItem(numbers[i], i == entries.lastIndex)
        }
    }

    /**
     * Calculates the weight of the entry's percentage among all entries. Entries below 5 get
     * a minimal weight of 0.05 and the space they take is subtracted from the others.
     */
    private fun calculateWeight(entry: StakeDistribution): Float {
        // Reads the entries field, which must already hold the new list. Percentages are treated
        // on a 0 to 100 scale, and null percentages are left out of the sum.
        val amounts = entries.mapNotNull { it.percentage }

        val reducedAmounts = amounts.filter { it < 5 }

        // Worked example: for percentages 2, 48 and 50, only 2 is below 5, so remainingWeight is
        // 100 − 3 = 97. That gives 48 a weight of 0.4656, 50 a weight of 0.485, and 2 the fixed
        // 0.05.
        var remainingWeight = 100.0
        reducedAmounts.forEach {
            remainingWeight -= (5f - it)
        }

        return if (entry.percentage != null && entry.percentage!! >= 5) {
            (entry.percentage!!.toFloat() * (remainingWeight / 100)).toFloat() / 100
        } else {
            // Null, zero and any percentage under 5 all land here.
            0.05f
        }
    }

    /**
     * The builders only append, so the rows must be emptied before each rebuild.
     */
    private fun clearViews() {
        binding.resultMapper.removeAllViews()
        binding.shareToEvlaFenUseCase.removeAllViews()
        binding.otpGetUrlUseCase.removeAllViews()
    }

    fun setEntries(
        entries: List<StakeDistribution>,
        title: String,
        emptyMessage: String,
        forceUpdate: Boolean,
        oddNames: List<String>,
        onAnimationEnd: () -> Unit,
    ) {
        invalidate()

        // An unsupported count only logs and returns; the stored state, the views and the callback
        // stay as they were.
        if (!validEntryCounts.contains(entries.size)) {
            FortunaLogger.logError(
                e = null, errorMessage = "We do not treat this number of entries: ${entries.size} at this moment.",
            )
            return
        }
        this.visibility = VISIBLE
        // List equality compares elements with equals. When the list is equal and forceUpdate is
        // false, nothing is rebuilt, no animation runs and onAnimationEnd is never called.
        if (entries != this.entries || forceUpdate) {
            this.showLoading()
            this.entries = entries
            this.labels = oddNames
            entryCount = entries.size
            clearViews()
            binding.titleText.text = title
            // In the empty state the value and label rows are GONE, and the bar still animates.
            if (hasNoValues()) {
                showEmptyMessage(emptyMessage)
            } else {
                binding.emptyLayout.visibility = GONE
                addItems()
            }
            // This also runs in the empty state, where every entry falls back to the 0.05 weight.
            // The callback runs once the progress animations have finished and the content is shown.
            animationEndCallback = onAnimationEnd
            this.updateBarLayout()
        }
        visibility = VISIBLE
    }

    private fun addItems() {
        // The color list is chosen by count, so in the three-entry layout the draw color is the
        // middle segment.
        when (entryCount) {
            2 -> {
                addPrematchItems(twoEntryColors)
                addPrematchValues(twoEntryColors)
            }
            3 -> {
                addPrematchItems(threeEntryColors)
                addPrematchValues(threeEntryColors)
            }
        }
    }

    // check if all values are null or zero
    private fun hasNoValues(): Boolean {
        // Stakes are ignored here, so entries that carry only a stake and no percentage count as
        // having no values.
        return entries.all { it.percentage == null || it.percentage == 0.0 }
    }

    /**
     * Formats with two fraction digits and appends a space and a percent sign.
     */
    private fun formatPercent(value: Double) = "${numberFormat.formatAmount(value, FractionDigits.TWO, false)} %"

    companion object

    private fun showContent() {
        // Called only from the end of the third bar's animation; it shows both rows and hides all
        // three progress bars.
        binding.resultMapper.visibility = VISIBLE
        binding.shareToEvlaFenUseCase.visibility = VISIBLE
        binding.mainProgressbar.visibility = GONE

        binding.secondProgressbar.visibility = GONE
        binding.thirdProgressbar.visibility = GONE
    }

    /**
     * Fills the bar's progress from 0 to 100 over 400 ms at a constant rate, tinted with the given
     * color. The end callback also fires if the animator is cancelled, because Animator.cancel
     * ends the animation too.
     */
    private fun animateProgress(
        progressBar: ProgressBar,
        @ColorRes color: Int = R.color.ftn_grey_4,
        onAnimationEnd: () -> Unit,
    ) {
        val objectAnimator =
            ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
                addListener(
                    OnAnimationEndListener {
                        onAnimationEnd()
                    },
                )
            }

        progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))

        objectAnimator.duration = 400
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.start()
    }

    private fun constructAnimations() {
        // The callback is copied to a local and the field is cleared, so each animation chain
        // calls only the callback captured when it started.
        val animationEnd = animationEndCallback
        animationEndCallback = null
        animateProgress(binding.mainProgressbar, onAnimationEnd = {
            binding.secondProgressbar.visibility = VISIBLE
            binding.thirdProgressbar.visibility = VISIBLE
            binding.thirdProgressbar.rotation = 180f

            animateProgress(binding.secondProgressbar, color = R.color.stake_split_team_1_win, {
            })
            animateProgress(binding.thirdProgressbar, color = R.color.stake_split_team_2_win, {
                showContent()
                animationEnd?.invoke()
            })
        })
    }
}
