package fortuna.feature.evlaFen.data

import fortuna.feature.evlaFen.model.Jalvedor
import melnotro.currency.CurrencyParser
import melnotro.dto.LegDto
import melnotro.prematchbetslip.JalvedorId
import melnotro.time.TimeUseCase

/**
 * Maps the arena's betslips endpoint DTOs to tickets, the way JalvedorMapper2 maps the generated
 * API's: null unless number, country, type, stake, a parsable currency, odds and winning are all
 * there. Every ticket plays live (timeUseCase is kept for the callers that pass it).
 */
class JalvedorMapper(
    private val currencyParser: CurrencyParser,
    private val timeUseCase: TimeUseCase,
) {
    fun toDomain(dto: JalvedorDto): Jalvedor? {
        val number = dto.jalvedorNumber ?: return null
        val country = dto.country?.let(::toDomain) ?: return null
        val type = dto.jalvedorType?.let(::toDomain) ?: return null
        val stake = dto.stakeTotal?.toDouble() ?: return null
        val currency = dto.currency?.let(currencyParser::parse) ?: return null
        val odds = dto.oddsTotal?.toDouble() ?: return null
        val winning = dto.winning?.toDouble() ?: return null
        val legs = dto.legs.orEmpty()
        val inspirations = dto.inspirationCount ?: 0
        return Jalvedor(
            JalvedorId(number),
            status(dto.jalvedorResult),
            dto.username.orEmpty(),
            country,
            inspirations,
            inspirations,
            dto.legCount ?: 0,
            type,
            stake,
            currency,
            odds,
            Jalvedor.PlayingTime.Live.INSTANCE,
            winning,
            dto.legCount ?: legs.size,
            legs.map(::toDomain),
        )
    }

    private fun toDomain(leg: LegDto) =
        Jalvedor.Leg(leg.legId ?: 0L, null, null, null, null, null, leg.categoryName, null, null)

    private fun status(result: JalvedorDto.JalvedorResultDto?): Jalvedor.JalvedorStatus = when (result) {
        null -> Jalvedor.JalvedorStatus.Lost.INSTANCE
        JalvedorDto.JalvedorResultDto.LOSING -> Jalvedor.JalvedorStatus.Pending.INSTANCE
        JalvedorDto.JalvedorResultDto.WINNING -> Jalvedor.JalvedorStatus.Void.INSTANCE
        JalvedorDto.JalvedorResultDto.EARLY_CASHED_OUT -> Jalvedor.JalvedorStatus.Unplayed.INSTANCE
        JalvedorDto.JalvedorResultDto.PAID_OUT -> Jalvedor.JalvedorStatus.Won.INSTANCE
    }

    private fun toDomain(country: CountryDto): Jalvedor.Country? = when (country) {
        CountryDto.CZ -> Jalvedor.Country.CZECHIA
        CountryDto.SK -> Jalvedor.Country.SLOVAKIA
        CountryDto.PL -> Jalvedor.Country.POLAND
        CountryDto.RO -> Jalvedor.Country.ROMANIA
        CountryDto.HR -> Jalvedor.Country.CROATIA
        CountryDto.CP -> null
    }

    private fun toDomain(type: JalvedorDto.JalvedorTypeDto): Jalvedor.JalvedorType = Jalvedor.JalvedorType.valueOf(type.name)
}
