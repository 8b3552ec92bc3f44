/*
 * Record with nullable fields that pairs group titles and a seoUrl with their FAQ questions.
 */
package app.faq

import melnotro.faq.FaqQuestionDTO

data class FaqGroup(
    val groupTitle: String?, val seoUrl: String?, val title: String?,
    val questions: List<FaqQuestionDTO>?
)
