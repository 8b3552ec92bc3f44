/*
 * Runs suspend blocks one at a time through a single shared Mutex, either from a coroutine or from
 * blocking code.
 */
package cz.pelvalin.fortuna.services.rest.service

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex

/**
 * Ensures that only one block runs at a time.
 */
class LoginMutexService {

    private val mutex = Mutex()

    suspend fun <T> withLock(block: suspend () -> T): T {
        mutex.lock(null)
        return try {
            block()
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * runBlocking holds the calling thread until the lock is taken and the block has finished.
     */
    fun <T> withLockBlocking(block: suspend () -> T): T = runBlocking { withLock(block) }
}
