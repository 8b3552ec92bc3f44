package fortuna.core.odds.data

/** An odd can be bet on only while its display type is OPEN. */
fun BaseOdd.isOpen(): Boolean = !displayType.isDisabling()
