/*
 * Holds a verification reply with a required flag and two nullable fields.
 */
package app.client

data class ClientVerifyResponse(val verified: Boolean, val logged: Boolean?, val betsysId: Int?)
