/*
 * Holds the Brand that BrandLoader.loadBrand returns. It is loaded once when the view model is
 * built and handed out unchanged by getBrand.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import fortuna.core.brand.model.Brand;

import app.brand.BrandLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BrandInfoViewModel extends ViewModel {
   public final Brand brand;

   public BrandInfoViewModel(BrandLoader brandLoader) {
      super();
      Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
      this.brand = brandLoader.loadBrand();
   }

   public final Brand getBrand() {
      return this.brand;
   }
}
