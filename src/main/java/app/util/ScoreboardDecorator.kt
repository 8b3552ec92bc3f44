package app.util

import kotlinx.coroutines.Job

interface ScoreboardDecorator {
    /**
     * Takes a job and a key and returns the job, tracked under that key.
     */
    fun Job.decorate(key: String): Job
}
