/*
 * Maps the repository's stream of KYC banners into display-ready banner models, resolving the
 * image description and both row labels on each emission. A null banner passes through as null.
 */
package fortuna.feature.home.domain

import melnotro.home.KycBannerRepository
import app.home.model.KycBannerUiModel
import melnotro.localisation.StringRepository
import melnotro.resources.ResourceStringProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveKycBannerUseCase(
    private val kycBannerRepository: KycBannerRepository,
    private val getResource: ResourceStringProvider,
    private val translations: StringRepository,
) {
    operator fun invoke(): Flow<KycBannerUiModel?> {
        return kycBannerRepository.observeBanner().map { banner ->
            if (banner == null) {
                null
            } else {
                val imageDescription = getResource.getString(banner.imageId)
                // A null key skips the lookup and leaves the row null. The orEmpty call below then
                // turns it into an empty label, so the model never holds null text.
                val firstRow = banner.firstRowTranslationKey?.let(translations::lookup)
                val secondRow = banner.secondRowTranslationKey?.let(translations::lookup)

                KycBannerUiModel(
                    imageId = banner.imageId,
                    imageDescription = imageDescription,
                    deeplink = banner.deeplink,
                    firstRowLabel = firstRow.orEmpty(),
                    secondRowLabel = secondRow.orEmpty(),
                )
            }
        }
    }
}
