package melnotro.result

/** The content of a successful outcome, or [default] for any other (error, loading, empty). */
fun <T> Outcome<T>.getOrDefault(default: T): T = if (this is Outcome.Content<T>) value else default
