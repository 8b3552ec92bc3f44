/*
 * Fills the header row of the win-info table with three bold captions taken from the translations
 * repository. The subheader binding holds a nested row binding, so the captions sit in the same
 * label, from and to views that prize rows use.
 */
package cz.pelvalin.fortuna.adapters.holders.account;

import android.graphics.Typeface;
import android.widget.TextView;

import cz.pelvalin.fortuna.repository.TranslationsRepository;

import melnotro.viewbinding.WininfoRowBinding;
import melnotro.viewbinding.WininfoSubheaderBinding;

public final class TranslatedInfoHolder extends AccountViewHolder {

   public final WininfoSubheaderBinding binding;
   public final TranslationsRepository translations;

   public TranslatedInfoHolder(WininfoSubheaderBinding binding, TranslationsRepository translations) {
      super(binding.getRoot());

      this.binding = binding;
      this.translations = translations;
   }

   public final void bindTexts() {
      // The nested row's views line the captions up with the columns of the prize rows below.
      WininfoRowBinding binding = this.binding.wininfo;
      setTranslatedText(binding.wininfoLabelTextview, translations.getTranslation("bettinghistory.mistake.subtitle"));

      setTranslatedText(binding.winInfoFromValueTextview, translations.getTranslation("bettinghistory.win.from.subtitle"));

      setTranslatedText(binding.wininfoToValueTextview, translations.getTranslation("bettinghistory.win.to.subtitle"));
   }

   public final void setTranslatedText(TextView textView, String value) {
      textView.setText(value);
      // Passing the current typeface keeps the font family and adds the bold style on top of it.
      textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
   }
}
