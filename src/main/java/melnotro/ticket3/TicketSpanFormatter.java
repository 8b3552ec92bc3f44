/*
 * Turns ticket links inside a spanned message into inline badge spans. formatMessage scans the
 * message's URL spans and finds the ticket status marker each one contains. It collapses that
 * span's text to a single ':' and attaches a TicketBadgeSpan there, which carries the ticket ID
 * and the drawable from getStatusDrawable. The $default variant supplies a null custom color when
 * the caller leaves it out, and one shared instance serves all callers because no state is kept.
 */
package melnotro.ticket3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.core.content.res.ResourcesCompat;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.jalvedor.model.navipro.TicketStatus;
import fortuna.core.ticket.data.TicketKind;

import melnotro.forum.TicketBadgeSpan;
import app.ticket.TicketFormattingKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class TicketSpanFormatter {
    public static final TicketSpanFormatter INSTANCE = new TicketSpanFormatter();

    public static /* synthetic */ CharSequence formatMessage$default(
            TicketSpanFormatter formatter,
            Context context,
            Spanned message,
            int textRightPadding,
            Integer customTextColor,
            int flags,
            Object unused
    ) {
        // Bit 8 marks the fourth argument, customTextColor, as omitted, so it falls back to null
        // and the resource text color is used.
        if ((flags & 8) != 0) {
            customTextColor = null;
        }
        return formatter.formatMessage(context, message, textRightPadding, customTextColor);
    }

    // Replaces URL spans whose text starts with ":STATUS:" by a ticket badge span for that status.
    public final CharSequence formatMessage(
            Context context,
            Spanned message,
            int textRightPadding,
            Integer customTextColor
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Edits go to a copy, which leaves the passed message unchanged; the copy holds the same
        // span objects, so spans found on message can be located in it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        URLSpan[] spans = message.getSpans(
                0,
                message.length(),
                URLSpan.class
        );
        Intrinsics.checkNotNullExpressionValue(spans, "message.getSpans(0, mess…gth, URLSpan::class.java)");
        for (URLSpan span : spans) {
            // Positions are read from the builder, so earlier replacements that shortened the text
            // are already taken into account.
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            TicketStatus matchedStatus = null;
            int length = TicketStatus.values().length;
            // Every status is tried and the last match in enum order wins; the marker may appear
            // anywhere in the span text.
            for (int index = 0; index < length; index++) {
                TicketStatus status = TicketStatus.values()[index];
                String statusString = ":" + status + ":";
                CharSequence subSequence = ssb.subSequence(start, end);
                Intrinsics.checkNotNullExpressionValue(subSequence, "ssb.subSequence(start, end)");
                if (StringsKt.indexOf(subSequence, statusString, 0, false) >= 0) {
                    matchedStatus = status;
                }
            }
            int textColor = context.getResources().getColor(R.color.sharedTicketForumTextColor);
            int backgroundColor = context.getResources().getColor(R.color.sharedTicketForumBgColor);
            if (matchedStatus != null) {
                CharSequence prefix = ":" + matchedStatus + ":";
                // The ID is everything after the marker's length, counted from the span start; for
                // example, text ':X:123' with a status printing as X gives marker length 3 and ID
                // '123'.
                CharSequence ticketIdCharSequence = ssb.subSequence(start + prefix.length(), end);
                Intrinsics.checkNotNullExpressionValue(ticketIdCharSequence, "ssb.subSequence(start + \":$it:\".length, end)");
                // The whole span text shrinks to one ':' character, which the badge span below
                // covers from start to start + 1.
                ssb.replace(start, end, ":");
                String ticketId = ticketIdCharSequence.toString();
                Drawable drawable = getStatusDrawable(context, matchedStatus);
                // If a status's drawable resolves to null, this throws instead of producing a
                // badge without an icon.
                Intrinsics.checkNotNull(drawable);
                TicketKind kind = TicketKind.MAIN;
                String empty = "";
                int drawableMarginLeft = context.getResources()
                        .getDimensionPixelSize(R.dimen.ticket_span_drawable_margin);
                int drawablePadding = context.getResources()
                        .getDimensionPixelSize(R.dimen.ticket_span_drawable_padding);
                if (customTextColor != null) {
                    textColor = customTextColor;
                }
                ssb.setSpan(
                        new TicketBadgeSpan(
                                ticketId,
                                drawable,
                                empty,
                                kind,
                                empty,
                                textRightPadding,
                                drawableMarginLeft,
                                drawablePadding,
                                textColor,
                                null,
                                null,
                                backgroundColor,
                                1536,
                                null
                        ),
                        start,
                        start + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        String padding = " ";
        // A trailing space is added on every call, even when no badge was made or the message is
        // empty.
        CharSequence append = ssb.append(padding);
        Intrinsics.checkNotNullExpressionValue(append, "ssb.append(\" \")");
        return append;
    }

    public final Drawable getStatusDrawable(Context context, TicketStatus status) {
        Intrinsics.checkNotNullParameter(context, "context");
        android.content.res.Resources resources = context.getResources();
        // A null status falls back to the restricted ticket icon; otherwise the resource comes
        // from the status's own mapping.
        int resId = status != null ? TicketFormattingKt.toDrawable(status) : R.drawable.ic_ticket_restricted;
        return ResourcesCompat.getDrawable(resources, resId, null);
    }
}
