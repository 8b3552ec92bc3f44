package app.util

import kotlinx.coroutines.Job

/**
 * Creates a tracker that keeps one job per string key. Storing a job under a key cancels the job
 * previously stored under the same key.
 */
object KeyedJobTracker {

    /**
     * Each call returns a tracker with its own map, so keys are never shared between trackers.
     */
    fun newTracker(): ScoreboardDecorator = object : ScoreboardDecorator {
        private var jobs: MutableMap<String, Job> = mutableMapOf()

        // At most one job per key stays tracked; a finished job stays in the map until its key is
        // reused.
        override fun Job.decorate(key: String): Job {
            jobs[key]?.cancel()
            jobs[key] = this

            return this
        }
    }
}
