package melnotro.home

import fortuna.feature.home.model.Marathon

/** The marathon the user picked from the list, or null. */
class LoadCurrentMarathonUseCase(private val holder: MarathonHolder) {
    fun execute(): Marathon? = holder.marathon
}

typealias GetMarathonDetailUseCase = LoadCurrentMarathonUseCase

typealias SelectMarathonUseCase = MarathonUpdateUseCase
