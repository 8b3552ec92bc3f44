/*
 * Wraps one BaseBetsListRepositoryImpl so that it can be passed wherever a ReadableContract or
 * JalvedorRepository2 is expected. The four constructor arguments are checked for null and go into
 * the delegate. After that the class keeps no state of its own, and each method hands its
 * arguments and continuation on as they are.
 */
package melnotro.evlafen;

import fortuna.feature.evlaFen.data.BaseBetsListRepositoryImpl;
import melnotro.search2.JalvedorMapper2;
import fortuna.feature.evlaFen.data.EvlaFenApi;
import fortuna.feature.evlaFen.model.Jalvedor;
import fortuna.feature.evlaFen.model.JalvedorRequestOptions;

import melnotro.betslips.JalvedorRepository2;
import melnotro.contracts.ReadableContract;
import melnotro.paging.DataState;
import kotlin.jvm.internal.Intrinsics;
import melnotro.search2.EvlaFenConfigMapper;
import melnotro.evlafen.presenter.EvlaFenConfigLoader;
import kotlin.Unit;

import java.util.List;

/**
 * Same forwarding as the other jalvedor classes, exposed through ReadableContract. Every call goes
 * to one delegate unchanged.
 */
public final class EvlaFenJalvedorPager implements ReadableContract, JalvedorRepository2 {
    private final BaseBetsListRepositoryImpl $$delegate_0;

    public EvlaFenJalvedorPager(EvlaFenApi api, EvlaFenConfigMapper configurationMapper, EvlaFenConfigLoader loadConfiguration, JalvedorMapper2 jalvedorMapper) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(configurationMapper, "configurationMapper");
        Intrinsics.checkNotNullParameter(loadConfiguration, "loadConfiguration");
        Intrinsics.checkNotNullParameter(jalvedorMapper, "jalvedorMapper");
        // Built per instance, so paging and clean on this pager never touch the list held by
        // another jalvedor wrapper.
        this.$$delegate_0 = new BaseBetsListRepositoryImpl(api, configurationMapper, loadConfiguration, jalvedorMapper);
    }

    public void clean() {
        this.$$delegate_0.clean();
    }

    @Override
    public kotlinx.coroutines.flow.Flow<DataState.Loaded<List<? extends Jalvedor>>> observe() {
        // The raw cast only changes the static type of the delegate's flow; nothing is checked at
        // run time.
        return (kotlinx.coroutines.flow.Flow) this.$$delegate_0.observe();
    }

    @Override
    public Object requestFirstPage(JalvedorRequestOptions jalvedorRequestOptions, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The Object result follows the Kotlin suspend convention: it is either the finished value
        // or the suspension marker, passed back unchanged.
        return this.$$delegate_0.requestFirstPage(jalvedorRequestOptions, continuation);
    }

    @Override
    public Object requestNextPage(kotlin.coroutines.Continuation<? super Unit> continuation) {
        // Takes no request options, so the following page depends only on what the delegate kept.
        return this.$$delegate_0.requestNextPage(continuation);
    }
}
