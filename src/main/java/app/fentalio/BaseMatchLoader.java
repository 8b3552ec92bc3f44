/*
 * Loads a match model by passing the given state and coroutine continuation straight to the
 * repository's convert call; subclasses share the repository and this loading step, which they
 * cannot override.
 */
package app.fentalio;

import kotlin.coroutines.Continuation;
import app.home.FareConverter;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.FentaLioModel;

public abstract class BaseMatchLoader {
   public final FareConverter matchesRepository;

   public BaseMatchLoader(FareConverter matchesRepository) {
      Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
      this.matchesRepository = matchesRepository;
   }

   public final Object fetchMatch(FentaLioModel state, Continuation<? super FentaLioModel> continuation) {
      return this.matchesRepository.convert(state, continuation);
   }
}
