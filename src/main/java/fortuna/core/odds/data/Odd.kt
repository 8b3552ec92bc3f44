package fortuna.core.odds.data

/** A prematch odd; its name comes with it in one language. */
open class Odd(
    var nameOdds: String? = null,
) : BaseOdd()
