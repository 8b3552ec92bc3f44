/*
 * Lets client code name the account password-change response ChangePasswordResponse.
 */
package melnotro.client

typealias ChangePasswordResponse = melnotro.account.PasswordChangeResponse
