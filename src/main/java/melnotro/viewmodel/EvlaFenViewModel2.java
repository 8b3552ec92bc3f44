/*
 * Combines a brand with a navigator that supplies a fragment for the screen. The brand is loaded
 * once at construction and getBrand returns the stored instance. getArenaFragment asks the
 * navigator on every call, so nothing about the fragment is cached here.
 */
package melnotro.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import fortuna.core.brand.model.Brand;

import app.brand.BrandLoader;
import melnotro.evlafen.presenter.EvlaFenNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class EvlaFenViewModel2 extends ViewModel {
   public final Brand brand;
   public final EvlaFenNavigator evlaFenNavigationController;

   public EvlaFenViewModel2(BrandLoader brandLoader, EvlaFenNavigator evlaFenNavigator) {
      super();
      Intrinsics.checkNotNullParameter(brandLoader, "loadBrand");
      Intrinsics.checkNotNullParameter(evlaFenNavigator, "evlaFenNavigationController");
      this.evlaFenNavigationController = evlaFenNavigator;
      this.brand = brandLoader.loadBrand();
   }

   public final Fragment getArenaFragment() {
      return this.evlaFenNavigationController.getFragment();
   }

   public final Brand getBrand() {
      return this.brand;
   }
}
