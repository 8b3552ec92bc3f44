/*
 * Refreshes web messages, then preferences. The second call starts only after the first returns,
 * and an exception from the first skips it.
 */
package fortuna.feature.home.domain

import melnotro.home.RefreshPreferencesUseCase
import melnotro.webmessage.RefreshWebMessagesUseCase

class RequestTopEventsCarouselItemsUseCase(
    private val requestHomeWebMessages: RefreshWebMessagesUseCase,
    private val requestTopEventsUseCase: RefreshPreferencesUseCase,
) {
    suspend operator fun invoke() {
        requestHomeWebMessages.refresh()
        requestTopEventsUseCase()
    }
}
