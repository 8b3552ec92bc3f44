/*
 * Builds a BaseMatchLoader around the given ExtendedStateSource; the null check runs only after
 * the superclass has received the argument.
 */
package app.fentalio;

import kotlin.jvm.internal.Intrinsics;
import app.home.ExtendedStateSource;

public final class MatchesLoader extends BaseMatchLoader {
  public MatchesLoader(ExtendedStateSource matchesRepository) {
        super(matchesRepository);
        Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
    }
}
