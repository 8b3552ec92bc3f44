package cz.pelvalin.fortuna.adapters.holders.account;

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

   /**
    * Fills the nested row's label, from and to columns with translated subtitles, so this header
    * lines up with the prize rows below it.
    */
   public final void bindTexts() {
      WininfoRowBinding binding = this.binding.wininfo;
      TextView textView = binding.wininfoLabelTextview;
      setTranslatedText(textView, translations.getTranslation("bettinghistory.mistake.subtitle"));

      TextView textView2 = binding.winInfoFromValueTextview;
      setTranslatedText(textView2, translations.getTranslation("bettinghistory.win.from.subtitle"));

      TextView textView3 = binding.wininfoToValueTextview;
      setTranslatedText(textView3, translations.getTranslation("bettinghistory.win.to.subtitle"));
   }

   public final void setTranslatedText(TextView $this$setTranslatedText, String value) {
      $this$setTranslatedText.setText(value);
      // Style 1 is bold
      $this$setTranslatedText.setTypeface($this$setTranslatedText.getTypeface(), 1);
   }
}
