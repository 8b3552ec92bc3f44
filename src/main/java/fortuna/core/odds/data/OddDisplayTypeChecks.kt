package fortuna.core.odds.data

/** The same check, called as isDisabling(displayType). */
fun isDisabling(displayType: OddDisplayType?): Boolean = OddDisplayTypeKt.isDisabling(displayType)
