package melnotro.evlafen;

import fortuna.feature.evlaFen.data.BaseBetsListRepositoryImpl;
import fortuna.feature.evlaFen.data.JalvedorMapper;
import fortuna.feature.evlaFen.data.EvlaFenApi;
import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import melnotro.betslips.JalvedorRepository2;
import melnotro.contracts.ReadableContract;
import melnotro.datastate.DataState;
import melnotro.mz.m;
import melnotro.search2.EvlaFenConfigMapper;
import melnotro.evlafen.presenter.EvlaFenConfigLoader;
import melnotro.util.l;

import java.util.List;

/**
 * Same forwarding as the other jalvedor classes, exposed through ReadableContract. Every call goes
 * to one delegate unchanged.
 */
public final class EvlaFenJalvedorPager implements ReadableContract, JalvedorRepository2 {
    private final BaseBetsListRepositoryImpl $$delegate_0;

    public EvlaFenJalvedorPager(EvlaFenApi api, EvlaFenConfigMapper configurationMapper, EvlaFenConfigLoader loadConfiguration, JalvedorMapper jalvedorMapper) {
        m.l(api, "api");
        m.l(configurationMapper, "configurationMapper");
        m.l(loadConfiguration, "loadConfiguration");
        m.l(jalvedorMapper, "jalvedorMapper");
        // This instance owns its delegate. Paging and clean here do not touch the lists behind the
        // sibling classes.
        this.$$delegate_0 = new BaseBetsListRepositoryImpl(api, configurationMapper, loadConfiguration, jalvedorMapper);
    }

    public void clean() {
        this.$$delegate_0.clean();
    }

    @Override
    public melnotro.d00.c<DataState.Loaded<List<Jalvedor>>> observe() {
        return this.$$delegate_0.observe();
    }

    @Override
    public Object requestFirstPage(JalvedorRequestOptions jalvedorRequestOptions, melnotro.dz.c<? super l> continuation) {
        // Options are passed through untouched. Any page position lives in this instance's own
        // delegate.
        return this.$$delegate_0.requestFirstPage(jalvedorRequestOptions, continuation);
    }

    @Override
    public Object requestNextPage(melnotro.dz.c<? super l> continuation) {
        return this.$$delegate_0.requestNextPage(continuation);
    }
}
