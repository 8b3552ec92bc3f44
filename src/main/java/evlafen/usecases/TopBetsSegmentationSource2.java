/*
 * Member-less SegmentationProvider subtype that TopBetsSegmentationListUseCase implements.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationProvider;

public interface TopBetsSegmentationSource2 extends SegmentationProvider {
}
