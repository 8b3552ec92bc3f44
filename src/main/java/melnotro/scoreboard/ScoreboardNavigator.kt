package melnotro.scoreboard

/**
 * One of the roles ModuleNavigation is registered under (the scoreboards' navigation); no file of the tree calls a member
 * through this type, so it declares none.
 */
interface ScoreboardNavigator
