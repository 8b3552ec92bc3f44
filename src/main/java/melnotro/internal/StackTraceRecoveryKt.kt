/*
 * Resolves two class names when the file loads, each falling back to a fixed string if the lookup
 * fails, and defines an identity helper.
 */
@file:JvmName("StackTraceRecoveryKt")

package melnotro.internal

@JvmField
internal val baseContinuationImplClassName: String = runCatching {
    Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
}.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

@JvmField
internal val stackTraceRecoveryClassName: String = runCatching {
    Class.forName("melnotro.internal.StackTraceRecoveryKt").canonicalName
}.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")

/**
 * Returns the given throwable unchanged.
 */
internal fun <E : Throwable> identity(e: E): E = e
