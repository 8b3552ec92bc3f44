/*
 * Immutable value holding one log entry: level, time text, tag, message and an optional throwable.
 * LogThread wraps each enqueued entry in one, and LogFormatter reads it back through the getters.
 * equals and hashCode use all five fields.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds all data for one log message
 */

public final class LogMessage {

    /**
     * FileLogger uses 1 for info and 3 for error; LogFormatter also prints prefixes for 0 and 2.
     */
    public final int level;

    @NotNull public final String time;

    @NotNull public final String tag;

    @NotNull public final String message;

    public LogMessage(final int level, final @NotNull String time, final @NotNull String tag, final @NotNull String message, final @Nullable Throwable throwable) {
        this.level = level;
        this.time = time;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }

    @Nullable public final Throwable throwable;

    public final int getLevel() {
        return this.level;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    @Nullable
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    @Override
    public boolean equals(final @Nullable Object candidator)
    {
        if (this == candidator)
        {
            return true;
        }
        if (!(candidator instanceof LogMessage))
        {
            return false;
        }
        if (level != ((LogMessage)candidator).level) {
            return false;
        } else if (!Intrinsics.areEqual(time, ((LogMessage)candidator).time)) {
            return false;
        } else if (!Intrinsics.areEqual(tag, ((LogMessage)candidator).tag)) {
            return false;
        } else if (!Intrinsics.areEqual(message, ((LogMessage)candidator).message)) {
            return false;
        } else
        {
            // The throwables are compared with their own equals in a null-safe way, so two entries
            // without a throwable are equal.
            return Intrinsics.areEqual(throwable, ((LogMessage)candidator).throwable);
        }
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in with multiplier 31, in the same order that equals checks them, so
        // equal messages hash equally. A null throwable adds 0, and int overflow simply wraps.
        return (((((((level * 31) + this.time.hashCode()) * 31 + this.tag.hashCode()) * 31) + this.message.hashCode()) * 31) + (throwable == null ? 0 :
                throwable.hashCode()));
    }

    @Override
    @NotNull
    public String toString() {
        return "LogMessage(level=" + level + ", time=" + this.time + ", tag=" +
                this.tag + ", message=" + this.message + ", throwable=" + this.throwable + ')';
    }

}
