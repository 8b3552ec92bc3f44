package fortuna.core.odds.data

/** True for every state but OPEN (see OddDisplayTypeKt). */
fun OddDisplayType?.isDisabling(): Boolean = OddDisplayTypeKt.isDisabling(this)
