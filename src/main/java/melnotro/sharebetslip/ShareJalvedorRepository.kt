package melnotro.sharebetslip

/**
 * The share-a-betslip repository is the JalvedorApi2 contract (inspiration points, shared flag) that
 * the ticket detail takes: one type under the name its implementation and factory use.
 */
typealias ShareJalvedorRepository = melnotro.jalvedor3.JalvedorApi2
