/*
 * Fills a ticket header view from a ticket: title, translated labels, ticket number, source,
 * status, placement time and barcode. bindTicket stores the ticket and writes every field. A null
 * ticket is handled by showing empty or placeholder values. styleTimestamp greys the time part of
 * the placement text. The barcode is drawn only when the ticket has an id, at the screen's pixel
 * width.
 */
package app.ticket.summary;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.ro.R;
import cz.pelvalin.fortuna.utils.Barcode;
import cz.pelvalin.fortuna.utils.TimeFormatter;

import fortuna.core.jalvedor.model.StationKind;
import fortuna.core.jalvedor.model.navipro.TicketStatus;

import kotlin.jvm.internal.Intrinsics;
import ticket.TicketInfo;
import melnotro.viewbinding.TicketHeaderBinding;
import kotlin.text.StringsKt;


import org.joda.time.DateTime;

public final class TicketInfoHeader {
   public final TicketHeaderBinding binding;
   public final TranslationsRepository translations;
   public TicketInfo ticket;

   public TicketInfoHeader(TicketHeaderBinding binding, TranslationsRepository translations) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.binding = binding;
      this.translations = translations;
   }

   public final void bindTicket(TicketInfo ticket, String title) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.ticket = ticket;
      this.binding.title.setText(title);
      TicketHeaderBinding header = this.binding;
      header.ticketNumberLabel.setText(this.translations.translate("ticket.detail.ticketnumber.noparameter"));
      TextView ticketNumberView = header.ticketNumber;
      String shortCode;
      // Shows the short code first, falls back to the ticket id, and shows an empty string when
      // both are missing or there is no ticket.
      if (ticket != null) {
         shortCode = ticket.getShortCode();
         if (shortCode == null) {
            shortCode = ticket.getTicketID();
            if (shortCode == null) {
               shortCode = "";
            }
         }
      } else {
         shortCode = "";
      }

      ticketNumberView.setText(shortCode);
      header.placementTimeLabel.setText(this.translations.translate("ticket.detail.placementtime"));
      String source;
      StationKind acceptedKind;
      if (ticket != null) {
         acceptedKind = ticket.getAcceptedKind();
      } else {
         acceptedKind = null;
      }

      // The source key is "ticket.detail.source." plus the lower-cased name of the accepted kind;
      // with no kind, the literal "??" is shown untranslated.
      if (acceptedKind != null) {
         TranslationsRepository repository = this.translations;
         String kindName = acceptedKind.toString().toLowerCase();
         Intrinsics.checkNotNullExpressionValue(kindName, "this as java.lang.String).toLowerCase()");
         source = repository.translateWithSuffix("ticket.detail.source.", kindName);
      } else {
         source = "??";
      }

      header.sourceLabel.setText(this.translations.translate("ticket.detail.source.noparameter"));
      header.source.setText(source);
      header.statusLabel.setText(this.translations.translate("ticket.detail.status"));
      TicketStatus status;
      if (ticket != null) {
         status = ticket.getStatus();
      } else {
         status = null;
      }

      // String.valueOf turns a missing status into "null", so a lookup key is always built; the
      // translated text is then capitalized.
      header.status.setText(StringsKt.capitalize(this.translations.translateWithSuffix("ticket.detail.status.", String.valueOf(status))));
      TextView placementTimeView = this.binding.placementTime;
      String placementTime;
      if (ticket != null) {
         DateTime dateTime = ticket.getDateTime();
         if (dateTime != null) {
            TimeFormatter formatter = TimeFormatter.instance;
            // Date and time are joined with " | ", the separator that styleTimestamp searches for
            // to grey the time half.
            placementTime = formatter.formatDateTime("dd.MM.yyy", dateTime) + " | " + formatter.formatDateTime("HH:mm:ss", dateTime);
         } else {
            placementTime = null;
         }

         // A ticket without a date-time shows the same "---" placeholder as a missing ticket.
         if (placementTime == null) {
            placementTime = "---";
         }
      } else {
         placementTime = "---";
      }

      placementTimeView.setText(this.styleTimestamp(placementTime));
      if (ticket != null) {
         String ticketId = ticket.getTicketID();
         if (ticketId != null) {
            // The barcode is CODE_128, sized to the display width in pixels. If creation returns
            // null, the rejected-ticket icon is shown instead. With no ticket id, the image view
            // is left untouched.
            Bitmap barcode = Barcode.INSTANCE.createBarcode(ticketId, Barcode.BarcodeFormat.CODE_128, this.binding.getRoot().getContext().getResources().getDisplayMetrics().widthPixels, 1);
            if (barcode != null) {
               this.binding.barcode.setImageBitmap(barcode);
            } else {
               this.binding.barcode.setImageResource(R.drawable.ic_ticket_rejected);
            }
         }
      }

   }

   public final TicketHeaderBinding getBinding() {
      return this.binding;
   }

   // Greys out the whole placeholder, or only the time part after the separator.
   public final SpannableString styleTimestamp(String text) {
      SpannableString styled = new SpannableString(text);
      if (Intrinsics.areEqual(styled.toString(), "---")) {
         // The "---" placeholder is matched exactly, so any other text takes the separator branch.
         styled.setSpan(new ForegroundColorSpan(this.binding.getRoot().getContext().getResources().getColor(R.color.secondaryTextColor)), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
         // The text must contain '|' here, since indexOf returns -1 otherwise. When the separator
         // sits at index 11, the span runs from 11 to the end, covering the separator and the
         // time.
         styled.setSpan(new ForegroundColorSpan(this.binding.getRoot().getContext().getResources().getColor(R.color.secondaryTextColor)), StringsKt.indexOf(styled, "|", 0, false), styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

      return styled;
   }
}
