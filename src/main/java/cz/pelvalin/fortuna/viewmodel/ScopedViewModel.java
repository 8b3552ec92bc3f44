package cz.pelvalin.fortuna.viewmodel;

import androidx.lifecycle.ViewModel;

import melnotro.a00.j0;
import melnotro.a00.n1;
import melnotro.a00.q1;
import melnotro.a00.z;

import melnotro.dispatch.DispatcherProvider;

import melnotro.mz.m;

import kotlin.coroutines.CoroutineContext;

public class ScopedViewModel extends ViewModel implements j0 {
    public final DispatcherProvider appDispatchers;
    /**
     * A new job is created for each view model, and it is the one passed to the call in onCleared.
     */
    public final z job;
    public final CoroutineContext coroutineContext;

    public ScopedViewModel(DispatcherProvider appDispatchers) {
        m.l(appDispatchers, "appDispatchers");
        this.appDispatchers = appDispatchers;
        z supervisorJob = q1.b(null, 1, null);
        this.job = supervisorJob;
        // The context is fixed once here, built from the main dispatcher and this instance's job.
        this.coroutineContext = appDispatchers.getMain().V(supervisorJob);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancel every coroutine started in this scope
        n1.a_2.a(this.job, null, 1, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public final DispatcherProvider getAppDispatchers() {
        return this.appDispatchers;
    }
}
