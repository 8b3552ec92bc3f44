/*
 * Paged Jalvedor list behind EvlaFenListRepository and JalvedorRepository2. The constructor checks
 * each dependency for null and hands all four to the delegate. From then on, every method is a
 * single forwarding call with no extra state or ordering checks here. Any rules on calling
 * requestFirstPage before requestNextPage, or on what clean empties, come from the delegate.
 */
package melnotro.evlafen;

import fortuna.feature.evlaFen.data.BaseBetsListRepositoryImpl;
import melnotro.search2.JalvedorMapper2;
import fortuna.feature.evlaFen.data.EvlaFenApi;
import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import melnotro.betslips.JalvedorRepository2;
import melnotro.paging.DataState;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.EvlaFenConfigMapper;
import melnotro.evlafen.presenter.EvlaFenConfigLoader;
import melnotro.evlafen2.EvlaFenListRepository;
import kotlin.Unit;

import java.util.List;

/**
 * Exposes one BaseBetsListRepositoryImpl through the EvlaFenListRepository contract. Every
 * call is forwarded to it unchanged.
 */
public final class EvlaFenJalvedorRepository implements EvlaFenListRepository, JalvedorRepository2 {
    private final BaseBetsListRepositoryImpl $$delegate_0;

    public EvlaFenJalvedorRepository(EvlaFenApi api, EvlaFenConfigMapper configurationMapper, EvlaFenConfigLoader loadConfiguration, JalvedorMapper2 jalvedorMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(configurationMapper, "configurationMapper");
        Intrinsics.checkNotNullParameter(loadConfiguration, "loadConfiguration");
        Intrinsics.checkNotNullParameter(jalvedorMapper, "jalvedorMapper");
        // Each instance builds and owns its own delegate. Its list state is therefore separate
        // from the other jalvedor classes built from the same four arguments.
        this.$$delegate_0 = new BaseBetsListRepositoryImpl(api, configurationMapper, loadConfiguration, jalvedorMapper);
    }

    public void clean() {
        this.$$delegate_0.clean();
    }

    @Override
    public kotlinx.coroutines.flow.Flow<DataState.Loaded<List<? extends Jalvedor>>> observe() {
        // Unchecked raw cast of the delegate's flow to this class's declared element type.
        return (kotlinx.coroutines.flow.Flow) this.$$delegate_0.observe();
    }

    @Override
    public Object requestFirstPage(JalvedorRequestOptions jalvedorRequestOptions, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Passes the options and continuation through. The delegate's result, which may be the
        // suspension marker, is returned as it is.
        return this.$$delegate_0.requestFirstPage(jalvedorRequestOptions, continuation);
    }

    @Override
    public Object requestNextPage(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // No options here; the next page comes from whatever paging state the delegate already
        // holds.
        return this.$$delegate_0.requestNextPage(continuation);
    }
}
