/*
 * Carries the author, body and optional root and parent of a post to submit.
 */
package melnotro.forum2

data class PostRequest(val author: String, val body: String?, val root: String? = null, val parent: String? = null)
