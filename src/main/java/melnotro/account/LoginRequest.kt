/*
 * Exposes the client's LoginRequest under the account package by alias.
 */
package melnotro.account

typealias LoginRequest = melnotro.client.LoginRequest
