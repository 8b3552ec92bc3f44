package melnotro.search

/** One FAQ question with its answer, as the FAQ screen shows it. */
data class FaqItem(val question: String, val answer: Answer)
