/*
 * Carries one ranked entry's username, optional country, brand, position and counts.
 */
package melnotro.topbettor

import fortuna.feature.evlaFen.data.BrandDto
import fortuna.feature.evlaFen.data.CountryDto

data class TopBettorDto(
    val username: String,
    val country: CountryDto?,
    val brand: BrandDto,
    val position: Int,
    val creditedIps: Int,
    val jalvedorCount: Int,
)
