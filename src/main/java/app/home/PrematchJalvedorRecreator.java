/*
 * Holds a shared flow for prematch recreate results and hands that same flow to callers of
 * observe.
 */
package app.home;

import fortuna.core.jalvedor.domain.JalvedorRepository;
import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import melnotro.prematchbetslip.RecreateJalvedorRepository;

/**
 * Exposes a shared flow of prematch jalvedor recreate results.
 */
public final class PrematchJalvedorRecreator implements RecreateJalvedorRepository {
    public final JalvedorRepository jalvedorRepository;
    public final MutableSharedFlow<RecreatePrematchJalvedorResult> recreateResults;

    public PrematchJalvedorRecreator(JalvedorRepository jalvedorRepository) {
        Intrinsics.checkNotNullParameter(jalvedorRepository, "jalvedorRepository");
        this.jalvedorRepository = jalvedorRepository;
        // With no replay and no buffer, a late collector sees no earlier results, and emit
        // suspends until every current subscriber has taken the value.
        this.recreateResults = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    @Override // melnotro.prematchbetslip.RecreateJalvedorRepository
    public MutableSharedFlow<RecreatePrematchJalvedorResult> observe() {
        // Returns the mutable flow, so callers can emit into it as well as collect from it.
        return this.recreateResults;
    }
}
