package melnotro.sharebetslip

/** A shared ticket's inspiration points and its shared flag: the betslip API's calls that JalvedorApi2 declares. */
typealias ShareJalvedorRepository = melnotro.jalvedor3.JalvedorApi2
