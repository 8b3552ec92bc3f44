/*
 * Fills a ticket items-count row with the plural-aware translation of a number.
 */
package app.ticket.summary;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import kotlin.jvm.internal.Intrinsics;
import melnotro.viewbinding.TicketItemsCountBinding;

public final class ItemsCountRow {
   public final TicketItemsCountBinding binding;
   public final TranslationsRepository translations;

   public ItemsCountRow(TicketItemsCountBinding binding, TranslationsRepository translations) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.binding = binding;
      this.translations = translations;
   }

   public final TicketItemsCountBinding getBinding() {
      return this.binding;
   }

   public final void setItemCount(int count) {
      // The count both picks the plural form and fills the format argument; for example, 5 selects
      // the form for five and shows 5.
      this.binding.itemsCount.setText(this.translations.translatePlural("ticket.notification.items.count", count, new Object[]{count}));
   }
}
