package melnotro.lifecycle2

/**
 * A screen's view model told when its screen resumes or pauses; either left out does nothing.
 */
interface ScreenLifecycleObserver {
    fun onResumed() {}

    fun onPause() {}
}
