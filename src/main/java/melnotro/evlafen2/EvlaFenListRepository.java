package melnotro.evlafen2;

import melnotro.betslips.JalvedorRepository2;

/**
 * Ticket arena list repository; adds nothing to JalvedorRepository2 beyond its own type.
 */
public interface EvlaFenListRepository extends JalvedorRepository2 {
}
