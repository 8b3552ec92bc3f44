package melnotro.navigation

/**
 * One of the roles ModuleNavigation is registered under (the main shell's navigation); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface MainNavigator
