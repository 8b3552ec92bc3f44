package melnotro.sharebetslip

import melnotro.result.Outcome

/**
 * Sharing a betslip: its inspiration points and whether it is shared. Written from its implementer,
 * ShareJalvedorRepositoryImpl.
 */
interface ShareJalvedorRepository {
    suspend fun getJalvedorInspirationPoints(jalvedorNumber: String): Outcome<Int>

    suspend fun setSharedJalvedor(jalvedorId: String, shared: Boolean): Outcome<Unit>
}
