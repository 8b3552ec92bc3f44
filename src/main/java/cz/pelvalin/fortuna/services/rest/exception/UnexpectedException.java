/*
 * Wraps a non-null throwable as a checked exception, keeping it both as the cause and in a private
 * field.
 */
package cz.pelvalin.fortuna.services.rest.exception;

import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedException extends Exception {
    private final Throwable source;

    public UnexpectedException(Throwable source) {
        super(source);
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }
}
