/*
 * Models a user's like or flag on a post; each subclass sets one state and leaves the other null.
 */
package melnotro.forum2

sealed class Reaction(open val client: String, open val liked: Boolean?, open val flagged: Boolean?) {
    data class Flag(override val client: String, override val flagged: Boolean): Reaction(client, null, flagged)
    data class Like(override val client: String, override val liked: Boolean): Reaction(client, liked, null)
}
