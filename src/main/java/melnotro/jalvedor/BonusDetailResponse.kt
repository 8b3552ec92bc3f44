package melnotro.jalvedor

/** The bonus detail the bonus API answers. */
typealias BonusDetailResponse = melnotro.betslipmodel.BonusDetail
