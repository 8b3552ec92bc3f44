package melnotro.faq

/** The FAQ repository under the name its definition gives it. */
typealias FaqRepository = melnotro.faqrepository.FaqRepository
