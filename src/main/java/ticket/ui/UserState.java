/*
 * Immutable view model of a user shown with a ticket: optional flag and avatar values, a username,
 * an inspirations string, whether the entry is clickable, and the click callback. flag and avatar
 * may be null, while the other references are checked. Equality and hashing cover all six fields,
 * with null treated as hash 0.
 */
package ticket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserState {
    /**
     * A public int constant of zero, separate from the nullable flag and avatar fields.
     */
    public static final int DEFAULT_VALUE = 0;

    public final Integer flag;

    public final Integer avatar;

    public final String username;

    public final String inspirations;

    public final boolean clickable;

    public final Function0<Unit> onClicked;

    /**
     * clickable and onClicked are stored independently, so onClicked is required even when
     * clickable is false.
     */
    public UserState(Integer flag, Integer avatar, String username, String inspirations, boolean clickable, Function0<Unit> onClicked) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(inspirations, "inspirations");
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.flag = flag;
        this.avatar = avatar;
        this.username = username;
        this.inspirations = inspirations;
        this.clickable = clickable;
        this.onClicked = onClicked;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final String getInspirations() {
        return this.inspirations;
    }

    public final Function0<Unit> getOnClicked() {
        return this.onClicked;
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserState)) {
            return false;
        }
        UserState userState = (UserState) other;
        // Intrinsics.areEqual handles nulls, so two states with null flags match and a null never
        // equals a non-null value.
        if (!Intrinsics.areEqual(this.flag, userState.flag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, userState.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, userState.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inspirations, userState.inspirations)) {
            return false;
        }
        if (this.clickable != userState.clickable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClicked, userState.onClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer flag = this.flag;
        // A null flag or avatar contributes 0, so a null and an Integer with value 0 hash the same
        // even though equals tells them apart.
        int result = (flag == null ? 0 : flag.hashCode()) * 31;
        Integer avatar = this.avatar;
        int avatarHash = avatar == null ? 0 : avatar.hashCode();
        int result2 = (result + avatarHash) * 31 + this.username.hashCode();
        int result3 = result2 * 31 + this.inspirations.hashCode();
        int clickableHash = this.clickable ? 1 : 0;
        return (result3 * 31 + clickableHash) * 31 + this.onClicked.hashCode();
    }

    @Override
    public String toString() {
        // A null flag or avatar prints as "null" through string concatenation.
        return "UserState(flag=" + this.flag + ", avatar=" + this.avatar + ", username=" + this.username + ", inspirations=" + this.inspirations + ", clickable=" + this.clickable + ", onClicked=" + this.onClicked + ")";
    }
}
