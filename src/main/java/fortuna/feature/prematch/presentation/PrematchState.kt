/*
 * Prematch state is either the loaded group list or Idle; GroupsState's toString prints it as
 * Groups.
 */
package fortuna.feature.prematch.presentation

import melnotro.group.GroupUi

sealed interface PrematchState {
    data class GroupsState(val groups: List<GroupUi>) : PrematchState {
        override fun toString(): String = "Groups(groups=$groups)"
    }

    data object IdleState : PrematchState
}
