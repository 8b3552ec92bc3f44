package evlafen.usecases;

import melnotro.betslips.NextPageLoader;
import melnotro.mz.m;

/**
 * NextPageLoader reading from ArenaSectionRepository.
 */
public final class ArenaPagingUseCase extends NextPageLoader {
    public ArenaPagingUseCase(ArenaSectionRepository arenaSectionRepository) {
        m.l(arenaSectionRepository, "repository");
        super(arenaSectionRepository);
    }
}
