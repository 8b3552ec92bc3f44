/*
 * Narrows BaseSegmentationRepository to its own type, declaring no extra members.
 */
package melnotro.evlafen2;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

public interface EvlaFenSegmentationRepository extends BaseSegmentationRepository {
}
