package melnotro.feature

/** A type that navigationModule binds ModuleNavigation to; no caller reads a member of it. */
interface FeatureNavigator
