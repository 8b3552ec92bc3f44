/*
 * Turns one LogMessage into text of the form I[time] tag: message. When an exception is attached,
 * it adds the exception's class, its localized message and its stack trace. A null message yields
 * an empty string.
 */
package app.logging;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generates strings for log messages
 */

public final class LogFormatter {

    @NotNull
    public final String format(@Nullable LogMessage msg) {
        if (msg == null) return "";

        StringBuilder sb = new StringBuilder();

        // level prefix
        switch(msg.getLevel()) {
            case 0:
                sb.append("D[");
                break;
            case 1:
                sb.append("I[");
                break;
            case 2:
                sb.append("W[");
                break;
            case 3:
                sb.append("E[");
                break;
        }
        // A level outside 0 to 3 gets no prefix, so the line then starts with the time followed by
        // a lone ']'.
        sb.append(msg.getTime());
        sb.append("] ");
        sb.append(msg.getTag());
        sb.append(": ");
        sb.append(msg.getMessage());
        if (msg.getThrowable() != null) {
            sb.append(" -> ");
            sb.append(msg.getThrowable().getClass().getName());
            sb.append(" - ");
            sb.append(msg.getThrowable().getLocalizedMessage());
            sb.append("\n");
            sb.append(Log.getStackTraceString(msg.getThrowable()));
        }
        // Every entry ends with a newline, so entries can be appended to one file back to back.
        sb.append("\n");
        return sb.toString();
    }
}
