package melnotro.navigation

/**
 * One of the roles ModuleNavigation is registered under (the host that starts the casino app); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface VegasHost
