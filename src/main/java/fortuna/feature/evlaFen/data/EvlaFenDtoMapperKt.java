/*
 * Converts domain request options and jalvedor types into the enums used in request DTOs, one
 * switch per source enum. The four private toData overloads do the mapping, and the public
 * access$toData overloads pass their argument straight to them so code outside this class can
 * reach them. Any constant without a case falls to default and throws
 * NoWhenBranchMatchedException, so each switch must list every constant of its source enum.
 */
package fortuna.feature.evlaFen.data;

import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps domain filter and jalvedor enums to their request DTO counterparts; each mapper is total
 * over the listed constants.
 */
public final class EvlaFenDtoMapperKt {
    /**
     * Public entry for the private jalvedor type mapping; the three access$toData overloads below
     * do the same for ending, state and order.
     */
    public static final JalvedorDto.JalvedorTypeDto access$toData(Jalvedor.JalvedorType jalvedorType) {
        return toData(jalvedorType);
    }

    public static final JalvedorDto.EndingDto access$toData(JalvedorRequestOptions.Ending ending) {
        return toData(ending);
    }

    public static final EvlaFenApi.JalvedorStateDto access$toData(JalvedorRequestOptions.JalvedorState jalvedorState) {
        return toData(jalvedorState);
    }

    public static final EvlaFenApi.OrderByDto access$toData(JalvedorRequestOptions.OrderBy orderBy) {
        return toData(orderBy);
    }

    /**
     * Constant names match one to one except JALVEDOR_INSPIRATIONS, which is sent as JALVEDOR_IPS.
     */
    private static final EvlaFenApi.OrderByDto toData(JalvedorRequestOptions.OrderBy orderBy) {
        // Dispatch is by enum constant, so a null orderBy throws before any case is tried.
        switch (orderBy) {
            case ATTRACTIVITY:
                return EvlaFenApi.OrderByDto.ATTRACTIVITY;
            case STAKE:
                return EvlaFenApi.OrderByDto.STAKE;
            case ODDS:
                return EvlaFenApi.OrderByDto.ODDS;
            case JALVEDOR_INSPIRATIONS:
                return EvlaFenApi.OrderByDto.JALVEDOR_IPS;
            case USER_IPS:
                return EvlaFenApi.OrderByDto.USER_IPS;
            case WINNINGS:
                return EvlaFenApi.OrderByDto.WINNINGS;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Every state maps to the DTO constant of the same name; a constant with no case throws
     * NoWhenBranchMatchedException.
     */
    private static final EvlaFenApi.JalvedorStateDto toData(JalvedorRequestOptions.JalvedorState jalvedorState) {
        switch (jalvedorState) {
            case NOT_LOSING:
                return EvlaFenApi.JalvedorStateDto.NOT_LOSING;
            case UNPLAYED:
                return EvlaFenApi.JalvedorStateDto.UNPLAYED;
            case LOSING:
                return EvlaFenApi.JalvedorStateDto.LOSING;
            case WINNING:
                return EvlaFenApi.JalvedorStateDto.WINNING;
            case WON:
                return EvlaFenApi.JalvedorStateDto.WON;
            case LOST:
                return EvlaFenApi.JalvedorStateDto.LOST;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Not reversible: both AKO and SIMPLE become the AKO DTO, so a request cannot show which of
     * the two was chosen.
     */
    private static final JalvedorDto.JalvedorTypeDto toData(Jalvedor.JalvedorType jalvedorType) {
        switch (jalvedorType) {
            case SOLO:
                return JalvedorDto.JalvedorTypeDto.SOLO;
            // AKO has no return of its own and falls through to the SIMPLE case.
            case AKO:
            case SIMPLE:
                return JalvedorDto.JalvedorTypeDto.AKO;
            case EXPERT:
                return JalvedorDto.JalvedorTypeDto.EXPERT;
            case GROUP_COMBI:
                return JalvedorDto.JalvedorTypeDto.GROUP_COMBI;
            case LEG_COMBI:
                return JalvedorDto.JalvedorTypeDto.LEG_COMBI;
            case FALC:
                return JalvedorDto.JalvedorTypeDto.FALC;
            case LUCKY_LOSER:
                return JalvedorDto.JalvedorTypeDto.LUCKY_LOSER;
            case PROFI:
                return JalvedorDto.JalvedorTypeDto.PROFI;
            case GOAL_LINE:
                return JalvedorDto.JalvedorTypeDto.GOAL_LINE;
            case TOTALIZER:
                return JalvedorDto.JalvedorTypeDto.TOTALIZER;
            case MAXI_LOTTERY:
                return JalvedorDto.JalvedorTypeDto.MAXI_LOTTERY;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each ending maps to the DTO constant of the same name; any other constant throws
     * NoWhenBranchMatchedException.
     */
    private static final JalvedorDto.EndingDto toData(JalvedorRequestOptions.Ending ending) {
        switch (ending) {
            case TODAY:
                return JalvedorDto.EndingDto.TODAY;
            case TOMORROW:
                return JalvedorDto.EndingDto.TOMORROW;
            case H1:
                return JalvedorDto.EndingDto.H1;
            case H3:
                return JalvedorDto.EndingDto.H3;
            case TMW_PLUS_1:
                return JalvedorDto.EndingDto.TMW_PLUS_1;
            case TMW_PLUS_2:
                return JalvedorDto.EndingDto.TMW_PLUS_2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
