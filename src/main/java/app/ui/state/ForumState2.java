/*
 * Abstract base for forum list entries; each subclass supplies a string id.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ForumState2 {
    public ForumState2(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getId();

    public ForumState2() {
    }
}
