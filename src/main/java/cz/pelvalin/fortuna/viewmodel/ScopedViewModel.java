/*
 * Gives view models a coroutine scope that runs on the main dispatcher from DispatcherProvider and
 * is bound to a SupervisorJob. That job is cancelled in onCleared, which stops every coroutine
 * launched in the scope.
 */
package cz.pelvalin.fortuna.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CompletableJob;

import melnotro.dispatch.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

public class ScopedViewModel extends ViewModel implements CoroutineScope {
    public final DispatcherProvider appDispatchers;
    public final CompletableJob job;
    public final CoroutineContext coroutineContext;

    public ScopedViewModel(DispatcherProvider appDispatchers) {
        Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
        this.appDispatchers = appDispatchers;
        // Under a supervisor job, a failing child coroutine does not cancel its siblings or the
        // scope.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        this.job = supervisorJob;
        // The context is fixed at construction, so coroutines launched here start on the main
        // dispatcher unless they switch.
        this.coroutineContext = appDispatchers.getMain().plus(supervisorJob);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancel every coroutine started in this scope
        this.job.cancel(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final DispatcherProvider getAppDispatchers() {
        return this.appDispatchers;
    }
}
