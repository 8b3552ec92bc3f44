/*
 * Turns each Outcome delivered to this Observer into one of three callbacks: Content goes to
 * onSuccess, and Empty or Loading2 go to onLoading. Subclasses supply the three handlers, and
 * every handler receives the outcome's data.
 */
package app.observer;

import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;
import androidx.lifecycle.Observer;

/**
 * A simple [Observer] to transform [Outcome] results to callback functions.
 */
public abstract class ResourceObserver<DATA> implements Observer<Outcome<DATA>> {
    @Override
    public void onChanged(Outcome<DATA> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (value instanceof Outcome.Content) {
            onSuccess(value.getData());
        } else if (value instanceof Outcome.Empty || value instanceof Outcome.Loading2) {
            onLoading(value.getData());
        } else if (value instanceof Outcome.Failure) {
            onError(value.getData(), value.getMessage());
        } else {
            onError(value.getData(), value.getMessage());
        }
    }

    public abstract void onSuccess(DATA data);

    public abstract void onError(DATA data, String message);

    public abstract void onLoading(DATA data);
}
