package melnotro.arena;

import fortuna.feature.evlaFen.domain.base.list.BaseSegmentationRepository;

/**
 * The leaderboard's segmentation store in the ticket arena scope; SegmentationRepositoryImpl
 * implements it.
 */
public interface EvlaFenRepository extends BaseSegmentationRepository {
}
