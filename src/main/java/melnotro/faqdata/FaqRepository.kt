package melnotro.faqdata

/** The FAQ view model's name for the FAQ repository. */
typealias FaqRepository = melnotro.faqrepository.FaqRepository
