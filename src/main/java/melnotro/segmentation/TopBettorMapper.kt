package melnotro.segmentation

import melnotro.search.TopBettor
import melnotro.topbettor.TopBettorDto

/** The leaderboard repository's mapping of one answer row, through SegmentationMapper. */
fun TopBettorDto.toDomain(): TopBettor = SegmentationMapper.toDomain(this)
