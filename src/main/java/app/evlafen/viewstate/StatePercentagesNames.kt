package app.evlafen.viewstate

/** The names the ticket mapper reads the won and lost shares by. */
val StatePercentages.won: Float
    get() = winning

val StatePercentages.lost: Float
    get() = losing
