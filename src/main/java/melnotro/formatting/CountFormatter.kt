package melnotro.formatting

/** The profile screen's name for the inspiration count formatter. */
typealias CountFormatter = melnotro.inspiration.InspirationFormatter
