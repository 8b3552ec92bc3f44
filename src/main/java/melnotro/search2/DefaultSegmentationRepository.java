/*
 * Keeps the current Segmentation in one in-memory MutableStateFlow seeded by the constructor:
 * store replaces the value, load reads it back, and observe streams it to collectors.
 */
package melnotro.search2;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;
import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository.Segmentation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DefaultSegmentationRepository implements BaseSegmentationRepository {
    private final MutableStateFlow<Segmentation> segmentation;

    public DefaultSegmentationRepository(Segmentation defaultSegmentation) {
        this.segmentation = StateFlowKt.MutableStateFlow(defaultSegmentation);
    }

    @Override
    public Segmentation load() {
        return this.segmentation.getValue();
    }

    @Override
    public void store(Segmentation segmentation) {
        this.segmentation.setValue(segmentation);
    }

    @Override
    public Flow<Segmentation> observe() {
        // filterNotNull drops a null value, so a null seed sends collectors nothing until store
        // sets a non-null one; as a state flow, storing an equal value again emits nothing new.
        return FlowKt.filterNotNull(this.segmentation);
    }
}
