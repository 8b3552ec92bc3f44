package melnotro.faq

/** The FAQ repository under the package its DI factory imports it from. */
typealias FaqRepository = melnotro.faqrepository.FaqRepository
