package fortuna.feature.prematch.presentation.detail

import fortuna.core.brand.model.Brand

/**
 * Whether the prematch offer screen shows the betslip (jalvedor) bar for this brand. Every brand
 * sells prematch bets through the betslip, so it is shown for all of them.
 */
internal val Brand.isJalvedorVisible: Boolean
    get() = true
