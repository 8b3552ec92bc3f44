package melnotro.localisation

/** The translations the jalvedor screen reads. */
typealias Localizer = LocalisationService
