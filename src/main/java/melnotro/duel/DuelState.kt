package melnotro.duel

/**
 * The value type of the duel statistics outcome. Written from its uses, Outcome<DuelState> in the
 * duel error and failure handlers of cpf/repository, which read no member of it.
 */
class DuelState
