package fortuna.feature.evlaFen.ui.profile

/** What the user profile view model shows: the header with the user's inspirations. */
data class ProfileState(val header: ProfileHeader) {
    data class ProfileHeader(val name: String, val avatar: Int, val inspirations: String)
}
