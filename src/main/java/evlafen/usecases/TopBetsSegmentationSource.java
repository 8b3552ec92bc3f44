/*
 * Member-less SegmentationProvider subtype that TopBetsListUseCase implements.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationProvider;

public interface TopBetsSegmentationSource extends SegmentationProvider {
}
