package melnotro.mx

import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.CmsService
import melnotro.dispatch.DispatcherProvider

/**
 * The repository that repositoryModule registers for miscellaneous content. No screen or use case
 * reads from it; it holds only the three dependencies the module passes.
 */
class MiscRepository(
    private val dispatchers: DispatcherProvider,
    private val cmsService: CmsService,
    private val persistentData: PersistentData,
)
