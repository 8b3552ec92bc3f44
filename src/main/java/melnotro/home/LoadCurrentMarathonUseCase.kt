package melnotro.home

import fortuna.feature.home.model.Marathon

/**
 * The marathon that the list stored in [MarathonHolder] before opening the detail; null when none.
 */
class LoadCurrentMarathonUseCase(
    private val holder: MarathonHolder,
) {
    fun execute(): Marathon? = holder.marathon
}
