package app.sports

// A sport or league id is a plain String (SportId.java, LeagueId.java); Kotlin callers write SportId(x) and
// LeagueId(x) for it, which these give as that String.

fun SportId(value: String): String = SportId.constructor_impl(value)

fun LeagueId(value: String): String = LeagueId.constructor_impl(value)
