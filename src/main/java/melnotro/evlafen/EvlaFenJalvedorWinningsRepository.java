package melnotro.evlafen;

import fortuna.feature.evlaFen.data.BaseBetsListRepositoryImpl;
import fortuna.feature.evlaFen.data.JalvedorMapper;
import fortuna.feature.evlaFen.data.EvlaFenApi;
import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import melnotro.betslips.JalvedorRepository2;
import melnotro.datastate.DataState;
import melnotro.mz.m;
import melnotro.search2.EvlaFenConfigMapper;
import melnotro.evlafen.presenter.EvlaFenConfigLoader;
import evlafen.usecases.ArenaSectionSource;
import melnotro.util.l;

import java.util.List;

/**
 * Exposes one BaseBetsListRepositoryImpl through ArenaSectionSource. Calls are forwarded one to
 * one with no extra logic.
 */
public final class EvlaFenJalvedorWinningsRepository implements ArenaSectionSource, JalvedorRepository2 {
    private final BaseBetsListRepositoryImpl $$delegate_0;

    public EvlaFenJalvedorWinningsRepository(EvlaFenApi api, EvlaFenConfigMapper configurationMapper, EvlaFenConfigLoader loadConfiguration, JalvedorMapper jalvedorMapper) {
        m.l(api, "api");
        m.l(configurationMapper, "configurationMapper");
        m.l(loadConfiguration, "loadConfiguration");
        m.l(jalvedorMapper, "jalvedorMapper");
        // Owns a private delegate, so its list state never mixes with the other jalvedor classes
        // built the same way.
        this.$$delegate_0 = new BaseBetsListRepositoryImpl(api, configurationMapper, loadConfiguration, jalvedorMapper);
    }

    public void clean() {
        // Clears only this instance's delegate, leaving the sibling lists as they are.
        this.$$delegate_0.clean();
    }

    @Override
    public melnotro.d00.c<DataState.Loaded<List<Jalvedor>>> observe() {
        return this.$$delegate_0.observe();
    }

    @Override
    public Object requestFirstPage(JalvedorRequestOptions jalvedorRequestOptions, melnotro.dz.c<? super l> continuation) {
        return this.$$delegate_0.requestFirstPage(jalvedorRequestOptions, continuation);
    }

    @Override
    public Object requestNextPage(melnotro.dz.c<? super l> continuation) {
        return this.$$delegate_0.requestNextPage(continuation);
    }
}
