package evlafen.usecases;

import melnotro.betslips.JalvedorRepository2;

/**
 * Adds no members to JalvedorRepository2. It is a distinct type from ArenaSectionRepository.
 */
public interface ArenaSectionSource extends JalvedorRepository2 {
}
