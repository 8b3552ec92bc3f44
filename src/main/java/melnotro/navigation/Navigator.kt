package melnotro.navigation

/**
 * One of the roles ModuleNavigation is registered under (navigation between screens); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface Navigator
