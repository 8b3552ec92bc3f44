package fortuna.feature.jalvedor.presentation

import app.jalvedor.data.Jalvedor2 as JalvedorData
import melnotro.jalvedor.LegData

internal class LegFixCoroutine(
    private val leg: LegData,
    private val data: JalvedorData,
    private val viewModel: JalvedorViewModel
) {

    suspend fun run() {
        val groupName = leg.groupName
        // A leg outside group "T" moves into it; a leg in "T" moves to another available group.
        var targetGroup: String? = "T"
        if (groupName == "T") {
            val availableGroups = data.availableGroups
            // A null group list counts as size 0.
            var size = availableGroups?.size ?: 0
            // Index is the group count minus two, e.g. 5 groups read index 3.
            size -= 2
            targetGroup = data.availableGroups?.sorted()?.getOrNull(size)
        }
        // Nothing is loaded when the group lookup yields null.
        if (targetGroup != null) {
            viewModel.jalvedorRepository.loadSelectionDetails(targetGroup, leg)
        }
    }
}
