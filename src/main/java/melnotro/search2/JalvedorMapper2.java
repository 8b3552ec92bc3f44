package melnotro.search2;

import fortuna.core.currency.domain.Currency;
import fortuna.core.generated.api.model.JalvedorDTO;
import fortuna.feature.evlaFen.model.Jalvedor;

import melnotro.currency.CurrencyParser;
import melnotro.dto.LegDto;
import melnotro.prematchbetslip.JalvedorId;



import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class JalvedorMapper2 {
    private final CurrencyParser currencyParser;

    public JalvedorMapper2(CurrencyParser currencyParser) {
        this.currencyParser = currencyParser;
    }

    /**
     * Returns null unless jalvedor number, country, type, stake, currency (after parsing), odds,
     * winning and legs are all present; only a missing username falls back, to an empty string.
     */
    public final Jalvedor toDomain(JalvedorDTO dto) {
        String jalvedorNumber = dto.getJalvedorNumber();
        if (jalvedorNumber == null) {
            return null;
        }
        JalvedorId jalvedorId = new JalvedorId(jalvedorNumber);
        // Status is resolved before any null check, so an unlisted result constant throws even for
        // a DTO that would later be dropped as incomplete.
        Jalvedor.JalvedorStatus status = getStatus(dto);
        String username = dto.getUsername();
        if (username == null) {
            username = "";
        }
        JalvedorDTO.Country dtoCountry = dto.getCountry();
        // A null country skips to the final return null; a country that is present but unlisted
        // throws.
        Jalvedor.Country country = dtoCountry != null ? toDomain(dtoCountry) : null;
        if (country != null) {
            Integer inspirationCount = dto.getInspirationCount();
            int legTotal = 0;
            int userInspirations = inspirationCount != null ? inspirationCount.intValue() : 0;
            Integer ticketInspirationCount = dto.getInspirationCount();
            int ticketInspirations = ticketInspirationCount != null ? ticketInspirationCount.intValue() : 0;
            Integer opportunityCount = dto.getLegCount();
            // Opportunities take the raw leg count, or 0 when it is missing, while legTotal
            // further down also falls back to the size of the legs list.
            int opportunities = opportunityCount != null ? opportunityCount.intValue() : 0;
            JalvedorDTO.JalvedorType jalvedorType = dto.getJalvedorType();
            Jalvedor.JalvedorType type;
            if (jalvedorType != null) {
                type = toDomain(jalvedorType);
            } else {
                type = null;
            }
            // A null type also skips to the final return null.
            if (type != null) {
                BigDecimal stakeTotal = dto.getStakeTotal();
                if (stakeTotal == null) {
                    return null;
                }
                // Stake, odds and winning are converted from BigDecimal to double, so amounts
                // beyond double precision are rounded.
                double stakeTotalValue = stakeTotal.doubleValue();
                String currency = dto.getCurrency();
                if (currency == null) {
                    return null;
                }
                // A currency string that the parser rejects with null drops the whole jalvedor.
                Currency parsedCurrency = this.currencyParser.parse(currency);
                if (parsedCurrency == null) {
                    return null;
                }
                BigDecimal oddsTotal = dto.getOddsTotal();
                if (oddsTotal == null) {
                    return null;
                }
                double oddsTotalValue = oddsTotal.doubleValue();
                // Playing time is always the single Live instance; getPlayingTime does not read
                // the DTO.
                Jalvedor.PlayingTime.Live playingTime = getPlayingTime(dto);
                BigDecimal winning = dto.getWinning();
                if (winning == null) {
                    return null;
                }
                double winningValue = winning.doubleValue();
                // legTotal prefers the explicit leg count and otherwise counts the legs list,
                // treating a null list as empty. Example: with legCount null and three legs it is
                // 3; with legCount 5 and three legs it is 5.
                Integer legCount = dto.getLegCount();
                if (legCount != null) {
                    legTotal = legCount.intValue();
                } else {
                    List<LegDto> legs = dto.getLegs();
                    if (legs == null) {
                        legs = kotlin.collections.CollectionsKt.emptyList();
                    }
                    legTotal = legs.size();
                }
                // A null legs list still ends in null even though legTotal was computed; an empty
                // list produces a Jalvedor with no legs.
                List<LegDto> legDtos = dto.getLegs();
                if (legDtos != null) {
                    ArrayList<Jalvedor.Leg> legList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(legDtos, 10));
                    for (LegDto legDto : legDtos) {
                        legList.add(toDomain(legDto));
                    }
                    return new Jalvedor(jalvedorId, status, username, country, userInspirations, ticketInspirations, opportunities, type, stakeTotalValue, parsedCurrency, oddsTotalValue, playingTime, winningValue, legTotal, legList);
                }
            }
        }
        // Reached when the country, the type or the legs list is null.
        return null;
    }

    private final Jalvedor.PlayingTime.Live getPlayingTime(JalvedorDTO jalvedorDTO) {
        return Jalvedor.PlayingTime.Live.INSTANCE;
    }

    /**
     * Only the leg id, 0 when missing, and the category name are copied; every other Leg
     * constructor argument is null.
     */
    private final Jalvedor.Leg toDomain(LegDto legDto) {
        Long legId = legDto.getLegId();
        return new Jalvedor.Leg(legId != null ? legId.longValue() : 0L, null, null, null, null, null, legDto.getCategoryName(), null, null);
    }

    /**
     * A null result counts as Lost, WINNING and PAID_OUT both become Won, and EARLY_CASHED_OUT
     * becomes Unplayed; any other constant throws.
     */
    private final Jalvedor.JalvedorStatus getStatus(JalvedorDTO jalvedorDTO) {
        JalvedorDTO.JalvedorResult jalvedorResult = jalvedorDTO.getJalvedorResult();
        if (jalvedorResult == null) {
            return Jalvedor.JalvedorStatus.Lost.INSTANCE;
        }
        switch (jalvedorResult) {
            case LOSING:
                return Jalvedor.JalvedorStatus.Lost.INSTANCE;
            case WINNING:
                return Jalvedor.JalvedorStatus.Won.INSTANCE;
            case EARLY_CASHED_OUT:
                return Jalvedor.JalvedorStatus.Unplayed.INSTANCE;
            case PAID_OUT:
                return Jalvedor.JalvedorStatus.Won.INSTANCE;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps two-letter country codes to domain countries; any other code throws
     * NoWhenBranchMatchedException instead of returning null.
     */
    private final Jalvedor.Country toDomain(JalvedorDTO.Country country) {
        switch (country) {
            case CZ:
                return Jalvedor.Country.CZECHIA;
            case SK:
                return Jalvedor.Country.SLOVAKIA;
            case PL:
                return Jalvedor.Country.POLAND;
            case RO:
                return Jalvedor.Country.ROMANIA;
            case HR:
                return Jalvedor.Country.CROATIA;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each listed DTO type to the domain constant of the same name; any other constant throws
     * rather than yielding null.
     */
    private final Jalvedor.JalvedorType toDomain(JalvedorDTO.JalvedorType jalvedorType) {
        switch (jalvedorType) {
            case SOLO:
                return Jalvedor.JalvedorType.SOLO;
            case AKO:
                return Jalvedor.JalvedorType.AKO;
            case EXPERT:
                return Jalvedor.JalvedorType.EXPERT;
            case GROUP_COMBI:
                return Jalvedor.JalvedorType.GROUP_COMBI;
            case LEG_COMBI:
                return Jalvedor.JalvedorType.LEG_COMBI;
            case FALC:
                return Jalvedor.JalvedorType.FALC;
            case LUCKY_LOSER:
                return Jalvedor.JalvedorType.LUCKY_LOSER;
            case PROFI:
                return Jalvedor.JalvedorType.PROFI;
            case GOAL_LINE:
                return Jalvedor.JalvedorType.GOAL_LINE;
            case TOTALIZER:
                return Jalvedor.JalvedorType.TOTALIZER;
            case MAXI_LOTTERY:
                return Jalvedor.JalvedorType.MAXI_LOTTERY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
