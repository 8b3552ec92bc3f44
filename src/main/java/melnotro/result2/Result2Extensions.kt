package melnotro.result2

import melnotro.result.Outcome

/** The value of a success, else null (ResultKt.getOrNull as an extension). */
fun <T> Result2<out T>.getOrNull(): T? = ResultKt.getOrNull(this)

/** The value of a success, else [defaultValue] (ResultKt.getOrElse as an extension; null, no result yet, too). */
fun <T> Result2<out T>?.getOrElse(defaultValue: T): T = if (this == null) defaultValue else ResultKt.getOrElse(this, defaultValue)

/** The outcome as a Result2 (ResultKt.toResult as an extension). */
fun <T> Outcome<T>.toResult(): Result2<T> = ResultKt.toResult(this)
