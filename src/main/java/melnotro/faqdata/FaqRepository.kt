package melnotro.faqdata

/** The FAQ repository under the package FaqViewModel imports it from. */
typealias FaqRepository = melnotro.faqrepository.FaqRepository
