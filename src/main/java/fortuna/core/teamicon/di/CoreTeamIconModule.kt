/*
 * Koin factories creating a new icon resolver on each injection, with their arguments resolved
 * from other registered bindings.
 */
package fortuna.core.teamicon.di

import melnotro.icon.ForcedIconResolver
import melnotro.icon.TeamIconResolver
import org.koin.dsl.module

val coreTeamIconModule = module {
    factory {
        TeamIconResolver(
            get(),
            get()
        )
    }
    factory {
        ForcedIconResolver(
            get()
        )
    }
}
