/*
 * Immutable list entry placed among forum posts that carries an id, a message and a click
 * callback, with value equality over all three.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ForumNextItemState extends ForumState2 {
    public final String id;
    public final String message;
    public final kotlin.jvm.functions.Function0<Unit> onClick;

    public ForumNextItemState(String id, String message, kotlin.jvm.functions.Function0<Unit> onCLick) {
        // Passes a null marker to the base class, whose marker constructor ignores it.
        super(null);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(message, "message");
        // The parameter is spelled onCLick, and that spelling appears in the null-check message
        // and in toString, while the field is onClick.
        Intrinsics.checkNotNullParameter(onCLick, "onCLick");
        this.id = id;
        this.message = message;
        this.onClick = onCLick;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForumNextItemState)) {
            return false;
        }
        ForumNextItemState forumNextItemState = (ForumNextItemState) obj;
        // The callback is compared with equals, so entries built with separate lambda instances
        // are unequal.
        if (!Intrinsics.areEqual(getId(), forumNextItemState.getId()) || !Intrinsics.areEqual(this.message, forumNextItemState.message) || !Intrinsics.areEqual(this.onClick, forumNextItemState.onClick)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (getId().hashCode() * 31 + this.message.hashCode()) * 31 + this.onClick.hashCode();
    }

    public final String toString() {
        return "ForumNextItemState(id=" + getId() + ", message=" + this.message + ", onCLick=" + this.onClick + ')';
    }
}
