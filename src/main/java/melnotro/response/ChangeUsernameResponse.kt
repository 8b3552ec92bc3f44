/*
 * Lets code in this package name the account's username change response type.
 */
package melnotro.response

typealias ChangeUsernameResponse = melnotro.account.UsernameChangeResponse
