package fortuna.feature.evlaFen.presentation

/*
 * The selectors' names for the option labels: each labels one option of its selector.
 */
typealias JalvedorTypeStateLambda = JalvedorTypeLabel
typealias JalvedorPlacementTimeStateLambda = PlacementTimeLabel
typealias JalvedorLastLegStartStateLambda = JalvedorLastLegStartLabel
typealias JalvedorSettlementStatusStateLambda = SettlementStatusLabel
