/*
 * Two-variant state: GroupsState holds a required list of GroupUi, while IdleState holds nothing
 * and is reached through INSTANCE.
 */
package fortuna.feature.prematch.presentation;

import melnotro.group.GroupUi;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface PrematchState {
    public static final class GroupsState implements PrematchState {
        public final List<GroupUi> groups;

        public GroupsState(List<GroupUi> groups) {
            Intrinsics.checkNotNullParameter(groups, "groups");
            // The list is kept by reference; equality and hash follow List semantics, element by
            // element in order.
            this.groups = groups;
        }

        public final List<GroupUi> getGroups() {
            return this.groups;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupsState)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groups, ((GroupsState) obj).groups)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.groups.hashCode();
        }

        @Override
        public String toString() {
            // Text form begins Groups( rather than the class name.
            return "Groups(groups=" + this.groups + ")";
        }
    }

    /**
     * No equals override, so equality is identity and a second IdleState never equals INSTANCE.
     */
    public static final class IdleState implements PrematchState {
        public static final IdleState INSTANCE = new IdleState();

        public IdleState() {
        }
    }
}
