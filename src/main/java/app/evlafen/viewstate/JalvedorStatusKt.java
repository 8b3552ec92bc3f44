/*
 * Provides an extension-style check that returns true only when a Jalvedor's status is the
 * NotSettledYet variant.
 */
package app.evlafen.viewstate;

import fortuna.feature.evlaFen.model.Jalvedor;
import kotlin.jvm.internal.Intrinsics;

public final class JalvedorStatusKt {
    public static final boolean isCashOut(Jalvedor jalvedor) {
        Intrinsics.checkNotNullParameter(jalvedor, "<this>");
        Jalvedor.JalvedorStatus status = jalvedor.getStatus();
        return status instanceof Jalvedor.JalvedorStatus.NotSettledYet;
    }
}
