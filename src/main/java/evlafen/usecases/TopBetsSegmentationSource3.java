/*
 * Member-less SegmentationProvider subtype that TopBetsListUseCase2 implements.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.SegmentationProvider;

public interface TopBetsSegmentationSource3 extends SegmentationProvider {
}
