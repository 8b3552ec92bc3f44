/*
 * Member-less BaseSegmentationRepository subtype, a type separate from BetsSegmentationSource for
 * repository-bound use cases.
 */
package evlafen.usecases;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

public interface BetsSegmentationRepository extends BaseSegmentationRepository {
}
