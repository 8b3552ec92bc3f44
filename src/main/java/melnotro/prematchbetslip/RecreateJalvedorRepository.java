package melnotro.prematchbetslip;

import fortuna.core.jalvedor.model.RecreatePrematchJalvedorResult;

/**
 * Supplies RecreatePrematchJalvedorResult values wrapped in kotlinx.coroutines.flow.Flow; observe() takes no
 * arguments.
 */
public interface RecreateJalvedorRepository {

    kotlinx.coroutines.flow.Flow<RecreatePrematchJalvedorResult> observe();
}
