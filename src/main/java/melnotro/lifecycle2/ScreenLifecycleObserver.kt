package melnotro.lifecycle2

/** A view model told when its screen is resumed. Written from its implementer, TopEventListViewModel. */
interface ScreenLifecycleObserver {
    fun onResumed() {}
}
