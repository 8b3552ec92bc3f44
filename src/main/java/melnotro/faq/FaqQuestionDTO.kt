/*
 * Record with nullable fields for one FAQ question, its answer and a seoUrl.
 */
package melnotro.faq

data class FaqQuestionDTO(
    val question: String?, val answer: String?,
    val seoUrl: String?
)
