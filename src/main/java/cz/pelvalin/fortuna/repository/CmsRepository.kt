package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.CmsService
import app.content.AppUpdateInfo
import melnotro.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Repository used for the cms data obtained from the http service.
 */
class CmsRepository(
    private val cmsService: CmsService,
    private val appDispatchers: DispatcherProvider,
    private val userRepository: UserRepository,
) {
    /**
     * Fetch CMS version information after the user is logged in; emits it when an update is flagged, otherwise null.
     */
    suspend fun checkVersionAfterLogin(): Flow<AppUpdateInfo?> =
        withContext(appDispatchers.io) {
            // Only IOException is swallowed here; any other exception propagates out of
            // withContext to the caller.
            try {
                cmsService.getVersionInfoRaw(userRepository.nickname)?.let {
                    if (it.isUpdate()) {
                        // The fetch has already finished on the IO dispatcher, so collecting this
                        // flow emits the stored value without another request.
                        return@withContext flow { emit(it) }
                    }
                }
            } catch (ioException: IOException) {
                // treated the same as no update
            }
            flow { emit(null) }
        }

    /**
     * Fetch CMS version information about the app.
     */
    suspend fun getVersionInfo(): AppUpdateInfo? = cmsService.getVersionInfoRaw()
}
