/*
 * Provides static helpers over Result2: unwrapping a result with a fallback value, and converting
 * an Outcome into a Result2. Every Outcome case other than Content becomes a Failure wrapping a
 * descriptive exception, so callers of toResult only handle two cases.
 */
package melnotro.result2;

import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;

import kotlin.NoWhenBranchMatchedException;

public final class ResultKt {
    public static final <T> T getOrElse(Result2<? extends T> result2, T defaultValue) {
        Intrinsics.checkNotNullParameter(result2, "<this>");
        // A Failure returns the given default untouched. A Success replaces the default with its
        // value, even when that value is null. Any other Result2 implementation throws
        // NoWhenBranchMatchedException.
        if (!(result2 instanceof Result2.Failure)) {
            if (!(result2 instanceof Result2.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            defaultValue = (T) ((Result2.Success) result2).getValue();
        }
        return defaultValue;
    }

    public static final <T> T getOrNull(Result2<? extends T> result2) {
        Intrinsics.checkNotNullParameter(result2, "<this>");
        // With null as the default, a Failure and a Success holding null both return null, so the
        // two cannot be told apart from the return value.
        return getOrElse(result2, null);
    }

    public static final <T> Result2<T> toResult(Outcome<T> outcome) {
        Result2 failureResult;
        Intrinsics.checkNotNullParameter(outcome, "<this>");
        if (outcome instanceof Outcome.Content) {
            failureResult = new Result2.Success(((Outcome.Content) outcome).getValue());
        } else if (outcome instanceof Outcome.Empty) {
            failureResult = new Result2.Failure(new IllegalStateException("Data is empty"));
        } else if (outcome instanceof Outcome.Failure) {
            String message = outcome.getMessage();
            // A null failure message is replaced before wrapping, so the RuntimeException always
            // gets a non-null message.
            if (message == null) {
                message = "";
            }
            failureResult = new Result2.Failure(new RuntimeException(message));
        } else {
            // Loading is the last case handled; any other Outcome subtype ends in
            // NoWhenBranchMatchedException.
            if (!(outcome instanceof Outcome.Loading)) {
                throw new NoWhenBranchMatchedException();
            }
            failureResult = new Result2.Failure(new IllegalStateException("Data is loading"));
        }
        return failureResult;
    }
}
