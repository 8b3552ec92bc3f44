/*
 * Supplies a prematch screen with the brand and its localized title. Both are fetched once in the
 * constructor, so getTitle keeps returning the string resolved then, even if the localisation
 * service would answer differently later.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import fortuna.core.brand.model.Brand;
import fortuna.core.localisation.domain.StringKey;

import app.brand.BrandLoader;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;

public final class PrematchTitleViewModel extends ViewModel {
   public final Brand brand;
   public final String title;

   public PrematchTitleViewModel(BrandLoader brandLoader, LocalisationService localisationService) {
      super();
      Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
      Intrinsics.checkNotNullParameter(localisationService, "string");
      this.title = localisationService.getString(StringKey.PREMATCH_TITLE);
      this.brand = brandLoader.loadBrand();
   }

   public final Brand getBrand() {
      return this.brand;
   }

   public final String getTitle() {
      return this.title;
   }
}
