package melnotro.faqrepository

import app.faq.FaqGroup
import melnotro.result.Outcome

/** The arena's FAQ groups for a CMS group id. */
interface FaqRepository {
    suspend fun getFaq(groupId: String): Outcome<List<FaqGroup>>
}
