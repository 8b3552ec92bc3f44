/*
 * Maps each JalvedorType to its localised filter label by looking up one StringKey per type
 * through the model's stringProvider. Nothing is cached here, so every call goes to stringProvider
 * again.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey
import fortuna.feature.evlaFen.model.Jalvedor.JalvedorType

/**
 * Serves as a plain (JalvedorType) -> String function, so it can be passed wherever a label mapper
 * of that shape is expected. It holds only the model, which it uses for string lookup.
 */
class JalvedorTypeLabel(private val model: BaseFilterViewModel) : (JalvedorType) -> String {
    /**
     * Exhaustive over JalvedorType with no else, so every new type needs a string key here before
     * this compiles.
     */
    override fun invoke(it: JalvedorType): String =
        when (it) {
            // Apart from AKO, each type reads the key whose suffix matches the type's own name.
            JalvedorType.SOLO -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_SOLO)

            // AKO reads the TICKET_ARENA_FILTER_JALVEDOR_TYPE_LIKE key; no key named after AKO is
            // used.
            JalvedorType.AKO -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_LIKE)

            JalvedorType.SIMPLE -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_SIMPLE)

            JalvedorType.EXPERT -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_EXPERT)

            JalvedorType.GROUP_COMBI -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_GROUP_COMBI)

            JalvedorType.LEG_COMBI -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_LEG_COMBI)

            JalvedorType.FALC -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_FALC)

            JalvedorType.LUCKY_LOSER ->
                model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_LUCKY_LOSER)

            JalvedorType.PROFI -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_PROFI)

            JalvedorType.GOAL_LINE -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_GOAL_LINE)

            JalvedorType.TOTALIZER -> model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_TOTALIZER)

            JalvedorType.MAXI_LOTTERY ->
                model.stringProvider.getString(StringKey.TICKET_ARENA_FILTER_JALVEDOR_TYPE_MAXI_LOTTERY)
        }
}
