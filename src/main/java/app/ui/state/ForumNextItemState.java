package app.ui.state;

import melnotro.mz.m;
import melnotro.util.l;

/**
 * Forum list entry carrying a message and a click callback, all required.
 */
public final class ForumNextItemState extends ForumState2 {
    public final String id;
    public final String message;
    public final melnotro.lz.a_2<l> onClick;

    public ForumNextItemState(String id, String message, melnotro.lz.a_2<l> onCLick) {
        super(null);
        m.l(id, "id");
        m.l(message, "message");
        m.l(onCLick, "onCLick");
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

    public final melnotro.lz.a_2<l> getOnClick() {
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
        // onClick is compared as well, so matching id and message alone do not make two entries
        // equal.
        if (!m.g(getId(), forumNextItemState.getId()) || !m.g(this.message, forumNextItemState.message) || !m.g(this.onClick, forumNextItemState.onClick)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same fields as equals, combined with factor 31.
        return (getId().hashCode() * 31 + this.message.hashCode()) * 31 + this.onClick.hashCode();
    }

    public final String toString() {
        // The label onCLick matches the spelling of the constructor parameter.
        return "ForumNextItemState(id=" + getId() + ", message=" + this.message + ", onCLick=" + this.onClick + ')';
    }
}
