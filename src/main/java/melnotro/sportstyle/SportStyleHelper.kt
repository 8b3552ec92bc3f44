package melnotro.sportstyle

/**
 * Created by SportStyleHelperFactory (no dependencies, a new one each time); no file of the tree
 * calls a member of it, so it holds none.
 */
class SportStyleHelper
