package melnotro.lifecycle2

/**
 * A view model told when its screen starts and stops. Written from its implementer,
 * BaseOverviewViewModel, which overrides both.
 */
interface ViewModelLifecycleObserver {
    fun onStart() {}

    fun onStop() {}
}
