/*
 * Creates or fetches ComposableLambdaImpl instances and sets their block, compares recompose
 * scopes, and derives bit shifts from a count. rememberComposableLambda calls the composer in a
 * fixed order: x(key), then y, then O().
 */
package melnotro.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.RecomposeScope

/**
 * Determine if the [first] and [other] recompose scopes are equivalent.
 */
internal fun areEquivalent(
    first: RecomposeScope?,
    other: RecomposeScope
): Boolean {
    // A null first scope counts as equivalent; otherwise both must be RecomposeScopeImpl, and
    // first.s() must be false, or the two must be the same object, or their j() values must be
    // equal.
    return if (first != null) {
        (
            first is RecomposeScopeImpl && other is RecomposeScopeImpl &&
                (
                    !first.s() || first == other ||
                        first.j() == other.j()
                    )
            )
    } else true
}

@PublishedApi
internal fun rememberComposableLambda(
    composer: Composer,
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda {
    composer.x(key)
    val result = composer.y().let {
        if (it === Composer.a.a()) {
            ComposableLambdaImpl(key, tracked).also { impl ->
                composer.r(impl)
            }
        } else {
            it as ComposableLambdaImpl
        }
    }.apply {
        // This runs on new and fetched instances alike, so each call replaces the stored block.
        this.update(block)
    }
    composer.O()
    return result
}

/**
 * The shift is (count % 10) * 3 + 1, so count 3 gives a shift of 10, and shiftForOne(3) is 1024.
 */
internal fun shiftBy(value: Int, count: Int): Int =
    value shl ((count % 10) * 3 + 1)

internal fun shiftForOne(count: Int): Int {
    return shiftBy(1, count)
}

internal fun shiftForTwo(count: Int): Int {
    return shiftBy(2, count)
}

@PublishedApi
@Suppress("UNUSED")
internal fun composableLambdaInstance(
    key: Int,
    tracked: Boolean,
    block: Any
): ComposableLambda {
    return ComposableLambdaImpl(key, tracked).also { result ->
        result.update(block)
    }
}
