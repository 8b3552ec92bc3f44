/*
 * Lets a forum message field hold ticket badges among ordinary text and turns them into link
 * tokens. insertTicketSpans puts each ticket in as one ':' placeholder character carrying a
 * TicketBadgeSpan. buildTicketLinkText later walks the text and swaps each distinct badge for a
 * TICKET_LINK_ID_ token. LengthLimitFilter, added by setMaxLength, counts length in grapheme
 * clusters, weights each badge as TICKET_CHARACTER_COUNT characters, and reports a full or
 * overflowing field through TextLimitListener. setAffixes stores a prefix and suffix, then either
 * focuses the field or hands its window token to the ViewWindowCallback.
 */
package melnotro.forum

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.widget.EditText

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics

import app.ticket.LightTicketPreview
import app.callbacks.ViewWindowCallback
import app.util.ScreenUtils
import melnotro.ticket3.TicketSpanFormatter
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import java.text.BreakIterator

class TicketLinkEditor(
    private val editText: EditText,
    private val listener: ViewWindowCallback,
    private val textLimitReachedListener: TextLimitListener,
    private val translations: TranslationsRepository
) {

    /**
     * Stored only for callers via getPrefix and getSuffix. buildTicketLinkText does not add them
     * to its output.
     */
    private var prefix: String? = null
    private var suffix: String? = null

    /**
     * Walks the text one UTF-16 index at a time and copies plain characters. Each badge-covered
     * character becomes a space-padded token: TICKET_LINK_ID_, then the kind's firstLetter and an
     * underscore only when origin is null, the ticket code, "_origin" only when origin is set, and
     * finally "_" plus the visibility name.
     */
    fun buildTicketLinkText(): String {
        val buildText = StringBuilder()
        // Ticket codes already emitted. A later badge with the same code is dropped entirely,
        // placeholder included, so each ticket is written and logged once.
        val found: MutableSet<String> = mutableSetOf()
        for (x in 0 until editText.text.length) {
            val spans = editText.text.getSpans(x, x + 1, TicketBadgeSpan::class.java)
            if (spans.isNotEmpty()) {
                val text = spans[0].getTicketCode().orEmpty()
                if (text in found) {
                    continue
                }
                found.add(text)
                val origin = spans[0].getOrigin()
                val visibility = spans[0].getVisibility()
                buildText.append(" TICKET_LINK_ID_")
                if(origin == null){
                    buildText.append("${spans[0].getKind()?.firstLetter}_")
                }
                buildText.append("${spans[0].getTicketCode()}")
                if(origin!=null){
                    buildText.append("_$origin")
                }
                buildText.append("_${visibility.name}")
                // Logs one share event per distinct ticket, tagged with the span's origin text.
                Analytics.logEvent("share_ticket_toCommunity", Bundle().apply { putString("location", spans[0].getOriginText()) })
                buildText.append(" ")
            } else {
                buildText.append(editText.text[x])
            }
        }
        return buildText.toString()
    }

    fun insertTicketSpans(tickets: List<LightTicketPreview>) {
        val densitySize = ScreenUtils.getWidth(editText.context)
        val editTextSize = editText.context.resources.getDimensionPixelSize(R.dimen.forum_edit_text_padding) * 4
        // This is the widest a badge may draw: screen width minus the share and send icon widths
        // and four times the forum edit-text padding.
        val maxSpanWidth = densitySize - VectorDrawableCompat.create(editText.context.resources, R.drawable.ic_share_36, null)!!.intrinsicWidth - VectorDrawableCompat.create(editText.context.resources, R.drawable.ic_send, null)!!.intrinsicWidth - editTextSize
        // Each ticket is a single ':' character carrying a TicketBadgeSpan
        val spannedString = tickets.fold(SpannedString("")) { string, it ->
            val priceSpan = SpannableStringBuilder(
                ":"
            ).apply {
                // Non-breaking spaces keep "price / prize currency" on one line inside the badge.
                val ticketAmountString = "${it.price}\u00a0/\u00a0${it.prize}\u00a0${it.currency?.getName(translations)}"
                setSpan(
                    TicketBadgeSpan(
                        ticketAmountString,
                        TicketSpanFormatter.INSTANCE.getStatusDrawable(editText.context, it.ticketStatus)!!,
                        it.ticketId,
                        it.ticketKind,
                        it.origin,
                        maxSpanWidth,
                        editText.context.resources.getDimensionPixelSize(R.dimen.ticket_span_drawable_margin),
                        editText.context.resources.getDimensionPixelSize(R.dimen.ticket_span_drawable_padding),
                        Color.BLACK,
                        it.stationKind,
                        it.profileVisibility
                    ),
                    0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Each new badge goes before the accumulated text, so tickets end up in reverse list
            // order: for [A, B] the fold yields "A", then "BA".
            TextUtils.concat(
                priceSpan,
                string
            ) as SpannedString
        }
        // All badges go in at the cursor as one edit, so the length filter sees them in a single
        // source.
        editText.text.insert(editText.selectionStart, spannedString)
    }

    /**
     * With showKeyboard set, this focuses the field and reports it through onViewAttached.
     * Otherwise it passes on the window token only if the view already has one.
     */
    fun setAffixes(prefix: String?, suffix: String?, showKeyboard: Boolean) {
        this.prefix = prefix
        this.suffix = suffix
        if (showKeyboard) {
            editText.requestFocus()
            listener.onViewAttached(editText)
        } else {
            editText.windowToken?.let { listener.onWindowTokenReady(it) }
        }
    }

    fun getSuffix() = suffix
    fun getPrefix() = prefix

    fun setMaxLength(maxLength: Int) {
        val newFilters = editText.filters.toMutableList()
        // The filter is appended, not swapped in. Earlier filters, including a previous
        // LengthLimitFilter, stay active, so the smallest limit wins.
        newFilters.add(LengthLimitFilter(maxLength, textLimitReachedListener))

        editText.filters = newFilters.toTypedArray()
    }

    /**
     * Returning null keeps the input as typed, a shorter subsequence truncates it, and "" rejects
     * it.
     */
    class LengthLimitFilter(private val maxLength: Int, private val textLimitReachedListener: TextLimitListener) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            var destinationLength = if (dest.isNotEmpty()) {
                val replacedRange = dstart until dend
                // Each ticket badge counts as TICKET_CHARACTER_COUNT characters instead of its single placeholder character;
                // the characters being replaced are not counted
                val ticketsBadge = dest.getSpans(0, dest.length, TicketBadgeSpan::class.java)
                var spansCount = 0
                // Adds TICKET_CHARACTER_COUNT per badge while counting them, so spansCount ends up
                // equal to the number of badges in dest.
                val badgeSpanInCharCount = if (ticketsBadge.isNotEmpty()) {
                    ticketsBadge.sumOf {
                        spansCount += 1
                        TICKET_CHARACTER_COUNT
                    }
                } else {
                    0
                }
                // Example: dest "hi" plus one badge placeholder, with nothing replaced, gives 3 +
                // 20 - 1 = 22.
                dest.toString().countCharacters() + badgeSpanInCharCount - spansCount - replacedRange.count()
            } else {
                0
            }
            if (source.isNotEmpty()) {
                // Only an exact match rejects outright. The listener gets onTextLimitExceeded if
                // the blocked input carried badges, and onTextFull otherwise.
                if (destinationLength == maxLength) {
                    return if ((source as? SpannedString)?.getSpans(0, source.length, TicketBadgeSpan::class.java)
                            .orEmpty().isNotEmpty()) {
                        textLimitReachedListener.onTextLimitExceeded()
                        ""
                    } else {
                        textLimitReachedListener.onTextFull()
                        ""
                    }
                }

                if (source is SpannedString) {
                    val ticketBadge = source.getSpans(0, source.length, TicketBadgeSpan::class.java)
                    if (ticketBadge.isNotEmpty()) {
                        var countedLength = destinationLength
                        var spansCount = 0
                        // Adds badges one at a time and stops at the first that overflows.
                        // Example: maxLength 100, destination 50, three badges give 70, 90, then
                        // 110, which exceeds at spansCount 3.
                        ticketBadge.any {
                            spansCount += 1
                            countedLength += TICKET_CHARACTER_COUNT
                            countedLength > maxLength
                        }.let { exceeded ->
                            if (exceeded) {
                                textLimitReachedListener.onTextLimitExceeded()
                                // Keeps the first spansCount - 1 characters, i.e. the badges that
                                // fit (two in the example). This relies on each badge being one
                                // placeholder character.
                                return source.subSequence(0, spansCount - 1)
                            }
                        }
                        // Subtracts the placeholders because findCutOffIndex counts each one again
                        // as a grapheme. Two badges on 50 give 90 - 2 = 88, and the scan adds the
                        // 2 back to reach 90.
                        destinationLength = countedLength - spansCount
                    }
                }
            }
            // Cuts only at a grapheme boundary, so combined characters such as emoji are never
            // split.
            val cutOffIndex = findCutOffIndex(destinationLength, source.toString())
            val newSource = source.subSequence(0, cutOffIndex)

            // null tells the framework to use source unchanged, keeping its spans.
            return if (newSource.length == source.length) null else newSource
        }

        /**
         * Returns the end index of the longest prefix of source that fits under maxLength.
         * Example: maxLength 10, destination 8, source "abc" counts 9, then 10, then 11, which
         * overflows, so previous() gives index 2 and "ab" is kept.
         */
        private fun findCutOffIndex(destinationLength: Int, source: String): Int {
            val iterator: BreakIterator = BreakIterator.getCharacterInstance()
            iterator.setText(source)
            var newCharacterCount = 0
            while (iterator.next() != BreakIterator.DONE)
            {
                newCharacterCount += 1
                if (newCharacterCount + destinationLength > maxLength) {
                    textLimitReachedListener.onTextLimitExceeded()
                    return iterator.previous()
                }
            }
            return source.length
        }

        /**
         * Counts user-perceived characters; an empty string gives 0.
         */
        private fun String.countCharacters(): Int {
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(this)
            var length = 0
            while (iterator.next() != BreakIterator.DONE) length++
            return length
        }
    }

    /**
     * onTextFull fires when plain input meets an already full field. onTextLimitExceeded fires
     * when input is cut, or blocked because its badges would overflow.
     */
    interface TextLimitListener {
        fun onTextFull()
        fun onTextLimitExceeded()
    }

    companion object {
        /**
         * The length each badge counts for against the limit, though it occupies one character in
         * the text.
         */
        private const val TICKET_CHARACTER_COUNT = 20
    }
}
