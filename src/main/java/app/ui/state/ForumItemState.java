/*
 * Immutable value describing one forum post in a list: its id, update text, author, optional
 * nickname, body, nesting level, optional root and parent ids, flags, like count and the popup
 * actions offered on it. A second constructor fills omitted optional arguments from a bit mask.
 * Equality, hashing and the string form cover all thirteen fields.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class ForumItemState extends ForumState2 {
    public static final int $stable = 0;
    public final String author;
    public final String body;
    public final boolean blocked;
    public final boolean containsTicketLink;
    public final String id;
    public final boolean isOwn;
    public final int level;
    public final int likes;
    public final String nickname;
    public final String parent;
    public final ImmutableList<PopupAction> popupActions;
    public final String root;
    public final String updated;

    public ForumItemState(String id, String updated, String author, String nickname, String body, int level, String root, String parent, boolean blocked, boolean containsTicketLink, int likes, boolean isOwn, ImmutableList<PopupAction> popupActions) {
        // The base class receives null for its marker parameter, which it never reads.
        super(null);
        // Only id, updated, author, body and popupActions are checked; nickname, root and parent
        // may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(updated, "updated");
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(popupActions, "popupActions");
        this.id = id;
        this.updated = updated;
        this.author = author;
        this.nickname = nickname;
        this.body = body;
        this.level = level;
        this.root = root;
        this.parent = parent;
        this.blocked = blocked;
        this.containsTicketLink = containsTicketLink;
        this.likes = likes;
        this.isOwn = isOwn;
        this.popupActions = popupActions;
    }

    public ForumItemState(String id, String updated, String author, String nickname, String body, int level, String root, String parent, boolean blocked, boolean containsTicketLink, int likes, boolean isOwn, ImmutableList popupActions, int mask, DefaultConstructorMarker marker) {
        // Each mask bit is 1 shifted by the argument's position, counting id as 0, and replaces
        // that argument with its default: 8 nickname null, 32 level 0, 64 root null, 128 parent
        // null, 256 blocked false, 512 containsTicketLink false, 1024 likes 0, 2048 isOwn false,
        // 4096 an empty persistent list. Example: mask 1032 (8+1024) gives a null nickname and
        // zero likes. id, updated, author and body have no default.
        this(id, updated, author, (mask & 8) != 0 ? null : nickname, body, (mask & 32) != 0 ? 0 : level,
                (mask & 64) != 0 ? null : root, (mask & 128) != 0 ? null : parent, (mask & 256) != 0 ? false : blocked,
                (mask & 512) != 0 ? false : containsTicketLink, (mask & 1024) != 0 ? 0 : likes,
                (mask & 2048) != 0 ? false : isOwn, (mask & 4096) != 0 ? kotlinx.collections.immutable.ExtensionsKt.persistentListOf() : popupActions);
    }

    @Override
    public String getId() {
        // Implements the base class's id accessor; equals, hashCode and toString read the id
        // through it.
        return this.id;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean getContainsTicketLink() {
        return this.containsTicketLink;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getLikes() {
        return this.likes;
    }

    public final ImmutableList<PopupAction> getPopupActions() {
        return this.popupActions;
    }

    public final String getRoot() {
        return this.root;
    }

    public final String getUpdated() {
        return this.updated;
    }

    public final boolean isOwn() {
        return this.isOwn;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForumItemState)) {
            return false;
        }
        ForumItemState forumItemState = (ForumItemState) obj;
        // All thirteen fields take part; popupActions equality in turn depends on each
        // PopupAction's callback equality.
        if (!Intrinsics.areEqual(getId(), forumItemState.getId()) || !Intrinsics.areEqual(this.updated, forumItemState.updated) || !Intrinsics.areEqual(this.author, forumItemState.author) || !Intrinsics.areEqual(this.nickname, forumItemState.nickname) || !Intrinsics.areEqual(this.body, forumItemState.body) || this.level != forumItemState.level || !Intrinsics.areEqual(this.root, forumItemState.root) || !Intrinsics.areEqual(this.parent, forumItemState.parent) || this.blocked != forumItemState.blocked || this.containsTicketLink != forumItemState.containsTicketLink || this.likes != forumItemState.likes || this.isOwn != forumItemState.isOwn || !Intrinsics.areEqual(this.popupActions, forumItemState.popupActions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A multiply-by-31 chain over every field in constructor order; nullable strings
        // contribute 0 when null, and booleans contribute 1 or 0.
        int result = ((getId().hashCode() * 31 + this.updated.hashCode()) * 31 + this.author.hashCode()) * 31;
        String nickname = this.nickname;
        result = (((result + (nickname == null ? 0 : nickname.hashCode())) * 31 + this.body.hashCode()) * 31 + this.level) * 31;
        String root = this.root;
        result = (result + (root == null ? 0 : root.hashCode())) * 31;
        String parent = this.parent;
        result = (result + (parent != null ? parent.hashCode() : 0)) * 31;
        result = (result + (this.blocked ? 1 : 0)) * 31;
        result = ((result + (this.containsTicketLink ? 1 : 0)) * 31 + this.likes) * 31;
        return (result + (this.isOwn ? 1 : 0)) * 31 + this.popupActions.hashCode();
    }

    public final String toString() {
        return "ForumItemState(id=" + getId() + ", updated=" + this.updated + ", author=" + this.author + ", nickname=" + this.nickname + ", body=" + this.body + ", level=" + this.level + ", root=" + this.root + ", parent=" + this.parent + ", blocked=" + this.blocked + ", containsTicketLink=" + this.containsTicketLink + ", likes=" + this.likes + ", isOwn=" + this.isOwn + ", popupActions=" + this.popupActions + ')';
    }
}
