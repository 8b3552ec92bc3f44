package melnotro.home

import kotlinx.coroutines.flow.Flow

/**
 * Duration comes as a flow, and default is a plain value read without suspending. A Kotlin
 * interface, so that its implementation can override the two as properties.
 */
interface CountdownConfig {
    val duration: Flow<Int>

    val default: Int
}
