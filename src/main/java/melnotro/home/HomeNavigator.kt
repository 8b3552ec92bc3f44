package melnotro.home

/**
 * One of the roles ModuleNavigation is registered under (the home screens' navigation); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface HomeNavigator
