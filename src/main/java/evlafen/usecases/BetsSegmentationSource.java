/*
 * Member-less BaseSegmentationRepository subtype, kept distinct from BetsSegmentationRepository so
 * the two can be supplied separately.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

public interface BetsSegmentationSource extends BaseSegmentationRepository {
}
