package melnotro.fentalio

/**
 * Registered in useCaseModule (factoryOf(::ActiveOutrightsLoader)); no file of the tree takes it or
 * calls a member of it, so it holds none.
 */
class ActiveOutrightsLoader
