package melnotro.prematchbetslip;

import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult;

/**
 * Supplies RecreatePrematchJalvedorResult values wrapped in melnotro.d00.c; observe() takes no
 * arguments.
 */
public interface RecreateJalvedorRepository {

    melnotro.d00.c<RecreatePrematchJalvedorResult> observe();
}
