/*
 * Turns auto-accept off; the updater callback launches this in a coroutine.
 */
package cz.pelvalin.fortuna.repository

internal suspend fun CombinedJalvedorRepository.updaterSetAutoAccept(): Unit = setAutoAccept(false)
