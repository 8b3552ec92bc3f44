/*
 * One-shot holder for a value that threads can wait on: complete stores the value and opens a
 * single-count latch, while get blocks on that latch and isDone polls it. Once the latch is open,
 * isDone returns true and a repeat complete call is ignored. Any callbacks present at completion
 * are run once through TaskRunner.
 */
package melnotro.future;

import java.util.Collection;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import melnotro.tasks.TaskRunner;

public class Promise<T> implements Future2<T> {

    public final CountDownLatch latch = new CountDownLatch(1);

    public Collection<Callback2<T>> callbacks;

    public T value;

    public synchronized void complete(T value) {
        if (!isDone()) {
            // The value is stored before countDown, so a thread that returns from await in get
            // sees it.
            this.value = value;
            latch.countDown();
            if (callbacks != null) {
                // Pending callbacks are notified once, then released.
                TaskRunner.execute(() -> {
                    for (Callback2<T> callback : callbacks) {
                        callback.accept(value);
                    }
                    callbacks = null;
                });
            }
        }
    }

    // Non-blocking check; retries when interrupted.
    public boolean isDone() {
        while (true) {
            try {
                return latch.await(0, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
        }
    }

    // Blocks until a value is set, ignoring interrupts.
    @Override
    public T get() {
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
            }
        }
        return value;
    }
}
