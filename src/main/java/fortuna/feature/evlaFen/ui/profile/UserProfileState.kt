package fortuna.feature.evlaFen.ui.profile

import fortuna.feature.evlaFen.model.Country

/** The user profile's header: the user's name, country and inspirations line. */
data class UserProfileState(val user: UserInfo) {
    data class UserInfo(val name: String, val team: Country?, val subtitle: String)
}
