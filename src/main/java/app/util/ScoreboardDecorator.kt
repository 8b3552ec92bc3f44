package app.util

import kotlinx.coroutines.Job

interface ScoreboardDecorator {
    /**
     * Takes a job and a key and returns the job, tracked under that key.
     */
    fun Job.decorate(key: String): Job

    /** The infix form the live detail view model writes: `launch { ... } tag "key"`. */
    infix fun Job.tag(key: String): Job = decorate(key)
}
