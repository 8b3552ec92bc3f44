/*
 * Only stores the non-null odds resolver passed in. No method here uses it.
 */
package app.matchdetail;

import app.util.SupportOddsResolver;

import kotlin.jvm.internal.Intrinsics;

public final class MarketsOddsHolder {

    public final SupportOddsResolver oddsHelper;

    public MarketsOddsHolder(SupportOddsResolver supportOddsResolver) {
        Intrinsics.checkNotNullParameter(supportOddsResolver, "oddsHelper");
        this.oddsHelper = supportOddsResolver;
    }
}
