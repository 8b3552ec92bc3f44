/*
 * Lets a screen observe whether the keyboard is visible and send keyboard requests for a view or a
 * window token. Each request is delegated to the KeyboardRepository given at construction. The
 * visibility LiveData is read from that repository once and shared, so observers see the
 * repository's own instance.
 */
package melnotro.viewmodel;

import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.KeyboardRepository;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardViewModel extends ViewModel {
   public final KeyboardRepository keyboardRepository;
   public final androidx.lifecycle.MutableLiveData<Boolean> keyboardVisible;

   public KeyboardViewModel(KeyboardRepository keyboardRepository) {
      super();
      Intrinsics.checkNotNullParameter(keyboardRepository, "repository");
      this.keyboardRepository = keyboardRepository;
      this.keyboardVisible = this.keyboardRepository.getKeyboardVisible();
   }

   public final void hideKeyboard(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.keyboardRepository.showKeyboardLater(view);
   }

   public final void hideKeyboardFromWindow(IBinder windowToken) {
      // A null token fails this check before the repository is reached.
      Intrinsics.checkNotNullParameter(windowToken, "windowToken");
      // flags argument left to its default
      this.keyboardRepository.hideKeyboard(windowToken, 0);
   }

   public final void showKeyboard(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.keyboardRepository.showKeyboard(view);
   }

   public final androidx.lifecycle.MutableLiveData<Boolean> getKeyboardVisible() {
      return this.keyboardVisible;
   }
}
