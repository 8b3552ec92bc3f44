/*
 * Task that completes once, with either a result or an exception, and then tells its registered
 * listeners.
 */
package melnotro.tasks2;

import melnotro.tasks.OnCompleteListener;
import melnotro.tasks.Task2;

import java.util.ArrayList;
import java.util.List;

public final class ResultTask<TResult> extends Task2<TResult> {
    public final Object lock = new Object();

    public boolean resolved;
    public TResult result;
    public Exception exception;
    public List<OnCompleteListener<TResult>> listeners;

    public ResultTask() {
        listeners = new ArrayList<>();
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // The first completion wins; any later setResult or setException call returns without
            // a change.
            if (resolved) {
                return;
            }
            resolved = true;
            this.exception = exception;
            // Wakes the threads waiting on lock, then runs the listeners while still holding the
            // lock.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (resolved) {
                return;
            }
            resolved = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            for (OnCompleteListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            listeners = null;
        }
    }
}
