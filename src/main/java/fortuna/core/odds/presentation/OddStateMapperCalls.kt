package fortuna.core.odds.presentation

import fortuna.core.odds.data.BaseOdd
import melnotro.odds2.OddMatrixState

/** getMatrixState under the name the top prematch events call. */
fun OddStateMapper.mapMatrixState(
    odds: List<BaseOdd>,
    selectedOdds: Set<Int>,
    maxRowItemSize: Int,
): OddMatrixState = getMatrixState(odds, selectedOdds, maxRowItemSize)

/** The matrix of a favorit-plus match: the same matrix, in the given number of columns. */
fun OddStateMapper.getFavoritPlusMatrixState(
    odds: List<BaseOdd>,
    active: Set<Int>,
    columns: Int,
): OddMatrixState = getMatrixState(odds, active, columns)
