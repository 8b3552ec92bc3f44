/*
 * Runs submitted work one task at a time on a single-thread pool and reports queue activity
 * through a callback given at construction. Every ExecutorService method forwards to the nested
 * QueueNotifyingExecutor. That pool has core and maximum size 1 and a FIFO LinkedBlockingQueue, so
 * tasks start and finish in submission order. submit, invokeAll and invokeAny all reach the pool
 * through execute, so every submission passes the execute hook. Every finished task passes
 * afterExecute, which reports how many tasks are still queued. The pool keeps running until
 * shutdown or shutdownNow is called, or until finalize calls shutdown.
 */
package melnotro.executor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class MonitoredExecutorService implements ExecutorService {

    /**
     * Empty holder with no members, created once per class load.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * This is the only pool. The callback can run on the caller's thread when invoked from
     * execute, or on the worker thread when invoked from afterExecute, so it must cope with either
     * thread.
     */
    public final QueueNotifyingExecutor executor;

    public MonitoredExecutorService(Function1<? super Integer, kotlin.Unit> onChanged) {
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        this.executor = new QueueNotifyingExecutor(onChanged);
    }
    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        List<Future<T>> all = this.executor.invokeAll(tasks);
        // Kotlin-style guard: a null result from the pool fails here with the quoted expression
        // text. The same check follows both submit overloads, the timed invokeAll and shutdownNow.
        Intrinsics.checkNotNullExpressionValue(all, "executor.invokeAll(tasks)");
        return all;
    }
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return this.executor.invokeAny(tasks);
    }
    public <T> Future<T> submit(Callable<T> task) {
        Future<T> submit = this.executor.submit(task);
        Intrinsics.checkNotNullExpressionValue(submit, "executor.submit(task)");
        return submit;
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        List<Future<T>> all = this.executor.invokeAll(collection, timeout, timeUnit);
        Intrinsics.checkNotNullExpressionValue(all, "executor.invokeAll(tasks, timeout, unit)");
        return all;
    }
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.executor.invokeAny(collection, timeout, timeUnit);
    }
    public <T> Future<T> submit(Runnable runnable, T result) {
        Future<T> submit = this.executor.submit(runnable, result);
        Intrinsics.checkNotNullExpressionValue(submit, "executor.submit(task, result)");
        return submit;
    }
    public Future<?> submit(Runnable runnable) {
        Future<?> submit = this.executor.submit(runnable);
        Intrinsics.checkNotNullExpressionValue(submit, "executor.submit(task)");
        return submit;
    }
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.executor.awaitTermination(timeout, timeUnit);
    }

    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
    /**
     * Shuts the pool down if the JVM finalizes this wrapper. Queued tasks still run, because
     * shutdown does not discard them.
     */
    public final void finalize() {
        shutdown();
    }
    public boolean isShutdown() {
        return this.executor.isShutdown();
    }
    public boolean isTerminated() {
        return this.executor.isTerminated();
    }

    public void shutdown() {
        this.executor.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        List<Runnable> list = this.executor.shutdownNow();
        Intrinsics.checkNotNullExpressionValue(list, "executor.shutdownNow()");
        return list;
    }
    public static final class QueueNotifyingExecutor extends ThreadPoolExecutor {
        public final Function1<Integer, kotlin.Unit> onQueueChanged;

        public QueueNotifyingExecutor(Function1<? super Integer, kotlin.Unit> onChanged) {
            // Core and maximum size 1 with keep-alive 0 give exactly one worker. The queue is
            // created without a capacity, so execute does not reject work while the pool is
            // running.
            super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            Intrinsics.checkNotNullParameter(onChanged, "onChanged");
            this.onQueueChanged = (Function1<Integer, kotlin.Unit>) onChanged;
        }

        @Override
        public void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            this.onQueueChanged.invoke(getQueue().size());
        }

        @Override
        public void execute(Runnable command) {
            // An empty queue means work is starting, so report one pending task.
            if (getQueue().size() == 0) {
                this.onQueueChanged.invoke(1);
            }
            // The size check happens before super.execute enqueues the task. Example: submitting A
            // to an idle pool reports 1, submitting B while A runs reports 1, and submitting C
            // reports nothing. afterExecute then reports 2 after A, 1 after B and 0 after C.
            super.execute(command);
        }
    }

    /**
     * Holds no state; the marker constructor just delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
