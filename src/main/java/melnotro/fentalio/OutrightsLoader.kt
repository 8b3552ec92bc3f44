package melnotro.fentalio

/**
 * Registered in useCaseModule; no screen takes it yet, so it has no members.
 */
class OutrightsLoader
