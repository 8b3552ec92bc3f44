package melnotro.viewstate

import fortuna.feature.evlaFen.model.Jalvedor

/**
 * Whether an arena ticket was cashed out early: the mappers (JalvedorMapper2) give an early
 * cashed-out result the Unplayed status.
 */
val Jalvedor.isCashOut: Boolean
    get() = status is Jalvedor.JalvedorStatus.Unplayed

@JvmName("isCashOutCall") // the property above has the JVM name isCashOut
fun Jalvedor.isCashOut(): Boolean = isCashOut
