package fortuna.feature.evlaFen.di

import melnotro.c40.b
import melnotro.w30.a_2
import melnotro.y30.b
import org.koin.core.Koin
import org.koin.core.scope.Scope

/**
 * Every binding here lives only inside the named scope, so it resolves only through a scope
 * created with this id, such as the one returned by getEvlaFenScope.
 */
private val evlaFenModule = b {
    // The scope id string must match the one used in getEvlaFenScope, or lookups there will
    // not find these definitions.
    scope(b("TICKET_ARENA_SCOPE")) {
        scoped(definition = EvlaFenJalvedorRepositoryDefinition)
        scoped(definition = EvlaFenSegmentationRepositoryDefinition)
        factory(definition = EvlaFenSegmentationObserverDefinition)
        scoped(definition = EvlaFenJalvedorWinningsDefinition)
        scoped(definition = WinningsSegmentationDefinition)
        scoped(definition = EvlaFenJalvedorFeedRepositoryDefinition)
        scoped(definition = EvlaFenTopBettorsRepositoryDefinition)
        scoped(definition = TopGoodTicketsRepositoryDefinition)
        scoped(definition = TopBadTicketsRepositoryDefinition)
        scoped(definition = EvlaFenJalvedorPagerDefinition)
        scoped(definition = EvlaFenJalvedorStoreDefinition)
        scoped(definition = AttractivitySegmentationStoreDefinition)
        scoped(definition = SegmentationRepositoryImplDefinition)
        scoped(definition = SearchSportsRepositoryDefinition)
        scoped(definition = SearchUsersRepositoryDefinition)
    }
}

/**
 * Returns the ticket arena scope, replacing it when h() reports true on the first lookup.
 */
fun Koin.getEvlaFenScope(): Scope {
    val scope = g("TICKET_ARENA_SCOPE", b("TICKET_ARENA_SCOPE"))

    // When h() is true, c is called with the scope id and the scope is looked up again, so the
    // caller gets the second result rather than the first.
    if (scope.h()) {
        c("TICKET_ARENA_SCOPE")

        return g("TICKET_ARENA_SCOPE", b("TICKET_ARENA_SCOPE"))
    }

    return scope
}

/**
 * Exposes the module so it can be loaded into Koin; the scope above cannot resolve anything until
 * it is loaded.
 */
fun getEvlaFenModule(): a_2 = evlaFenModule
