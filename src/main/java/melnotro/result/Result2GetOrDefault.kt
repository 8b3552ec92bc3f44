package melnotro.result

import melnotro.result2.Result2
import melnotro.result2.getOrElse

/** The success value, or [defaultValue] for a failure or no result yet (null). */
fun <T> Result2<out T>?.getOrDefault(defaultValue: T): T = getOrElse(defaultValue)
