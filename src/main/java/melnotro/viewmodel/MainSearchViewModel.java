/*
 * Plugs the main search into the generic SearchViewModel. The dispatcher provider goes to the base
 * class, and the MainSearchRepository is returned by getHistoryStore. The class also forwards
 * keyboard show and hide requests to a KeyboardRepository, so the search screen can manage the
 * keyboard through this same view model.
 */
package melnotro.viewmodel;

import android.os.IBinder;
import android.view.View;

import cz.pelvalin.fortuna.repository.KeyboardRepository;
import cz.pelvalin.fortuna.repository.MainSearchRepository;
import cz.pelvalin.fortuna.viewmodel.SearchViewModel;

import melnotro.dispatch.DispatcherProvider;
import melnotro.search3.IdentifiableItem;
import kotlin.jvm.internal.Intrinsics;

public final class MainSearchViewModel extends SearchViewModel<IdentifiableItem> {
   public final KeyboardRepository keyboardRepository;
   public final MainSearchRepository mainSearchRepository;

   public MainSearchViewModel(DispatcherProvider dispatcherProvider, MainSearchRepository mainSearchRepository, KeyboardRepository keyboardRepository) {
      // A Java constructor must call super first, so the dispatcher provider reaches the base
      // class before the null check below runs.
      super(dispatcherProvider);
      Intrinsics.checkNotNullParameter(dispatcherProvider, "appDispatchers");
      Intrinsics.checkNotNullParameter(mainSearchRepository, "repository");
      Intrinsics.checkNotNullParameter(keyboardRepository, "keyboardRepository");
      this.mainSearchRepository = mainSearchRepository;
      this.keyboardRepository = keyboardRepository;
   }

   @Override
   public MainSearchRepository getHistoryStore() {
      return this.mainSearchRepository;
   }

   public final void hideKeyboardFromWindow(IBinder windowToken) {
      Intrinsics.checkNotNullParameter(windowToken, "windowToken");
      // flags argument left to its default
      this.keyboardRepository.hideKeyboard(windowToken, 0);
   }

   public final void showKeyboard(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      this.keyboardRepository.showKeyboard(view);
   }
}
