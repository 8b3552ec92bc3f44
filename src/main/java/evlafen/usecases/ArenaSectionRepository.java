package evlafen.usecases;

import melnotro.betslips.JalvedorRepository2;

/**
 * Adds no members to JalvedorRepository2. It only gives this repository a type of its own.
 */
public interface ArenaSectionRepository extends JalvedorRepository2 {
}
