package melnotro.faqrepository

import app.faq.FaqGroup
import melnotro.result.Outcome

/** The FAQ of a group (e.g. "ticket-arena"), as FaqRepositoryImpl serves it and FaqViewModel reads it. */
interface FaqRepository {
    suspend fun getFaq(groupId: String): Outcome<List<FaqGroup>>
}
