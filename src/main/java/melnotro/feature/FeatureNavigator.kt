package melnotro.feature

/**
 * One of the roles ModuleNavigation is registered under (the feature modules' navigation); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface FeatureNavigator
