package melnotro.faq

/**
 * Every field is nullable; group, title or questions may be absent.
 */
data class FaqItemDTO(
    val groupTitle: String?, val seoUrl: String?, val title: String?,
    val questions: List<FaqQuestionDTO>?
)
