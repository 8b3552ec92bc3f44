/*
 * Holds an optional AccountSection list, null by default, and four nullable flags that default to
 * true.
 */
package app.config

import fortuna.core.config.data.AccountSection

data class AccountConfiguration(
    val sections: List<AccountSection>? = null,
    val balance: Boolean? = true,
    val points: Boolean? = true,
    val depositButton: Boolean? = true,
    val accountStateMessage: Boolean? = true,
)
