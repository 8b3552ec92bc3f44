/*
 * Gives a ViewModel its own coroutine scope. Coroutines launched in it run on the provider's main
 * dispatcher under one shared job, and that job is cancelled when the ViewModel is cleared, which
 * stops everything the scope started.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import melnotro.dispatch2.DispatcherProvider;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

/**
 * A simple implementation of a view model that provides scoped coroutine.
 */
public class ScopedViewModel extends ViewModel implements CoroutineScope {
    private final DispatcherProvider appDispatchers;
    private final CompletableJob job;

    private final CoroutineContext coroutineContext;

    public ScopedViewModel(DispatcherProvider appDispatchers) {
        super();
        Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
        this.appDispatchers = appDispatchers;
        // A job with no parent, so the scope's lifetime depends on this ViewModel alone and not on
        // any outer job.
        this.job = JobKt.Job((kotlinx.coroutines.Job) null);
        // Main dispatcher plus this job make up the context that every launch in this scope
        // inherits.
        this.coroutineContext = appDispatchers.getMain().plus(this.job);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling the job ends all of its child coroutines; anything launched in this scope
        // afterwards is cancelled at once.
        this.job.cancel((java.util.concurrent.CancellationException) null);
    }

    public final DispatcherProvider getAppDispatchers() {
        return this.appDispatchers;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
