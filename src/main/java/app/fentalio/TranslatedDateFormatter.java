/*
 * Formats a date-time with the given pattern through the shared text formatter's upper-time
 * formatting, passing the translations repository along, and fulfils the date formatter contract
 * purely by delegation.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import kotlin.jvm.internal.Intrinsics;
import melnotro.usecase.DateFormatter;
import app.util.TextFormatter;

import org.joda.time.DateTime;

public final class TranslatedDateFormatter implements DateFormatter {
   public final TranslationsRepository translations;

   public TranslatedDateFormatter(TranslationsRepository translations) {
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.translations = translations;
   }

   @Override
   public String format(DateTime dateTime, String pattern) {
      return TextFormatter.INSTANCE.formatUpperTime(this.translations, dateTime, pattern);
   }
}
