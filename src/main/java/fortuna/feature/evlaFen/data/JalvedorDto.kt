package fortuna.feature.evlaFen.data

/**
 * The values the ticket arena's betslips query takes (jalvedorType, ending); the betslips themselves come back as
 * the generated API's JalvedorDTO.
 */
class JalvedorDto {
    enum class JalvedorTypeDto {
        SOLO, AKO, EXPERT, GROUP_COMBI, LEG_COMBI, FALC, LUCKY_LOSER, PROFI, GOAL_LINE, TOTALIZER, MAXI_LOTTERY
    }

    enum class EndingDto {
        TODAY, TOMORROW, H1, H3, TMW_PLUS_1, TMW_PLUS_2
    }
}
