package fortuna.core.jalvedor.model.jalvedor;

/**
 * Argument of JalvedorRepository.setJalvedorType. NONE is listed alongside the concrete kinds.
 */
public enum JalvedorType {
    NONE,
    SOLO,
    AKO,
    EXPERT,
    GROUP_COMBI,
    LEG_COMBI,
    FALC,
    LUCKY_LOSER,
    PROFI
}
