/*
 * Loads the Brand once through BrandLoader at construction and keeps it for the view model's
 * lifetime, so getBrand returns that same instance on every call.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import fortuna.core.brand.model.Brand;

import app.brand.BrandLoader;
import kotlin.jvm.internal.Intrinsics;

public final class BrandViewModel extends ViewModel {
   public final Brand brand;

   public BrandViewModel(BrandLoader brandLoader) {
      super();
      Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
      this.brand = brandLoader.loadBrand();
   }

   public final Brand getBrand() {
      return this.brand;
   }
}
