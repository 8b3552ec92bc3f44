/*
 * Reads the current live locale on each call, and gives an empty string when the configuration or
 * the locale is null.
 */
package cz.pelvalin.fortuna.fragments.home

import app.cms.chat.ConfigurationHolder

internal object LocaleProvider : () -> String by({ ConfigurationHolder.configuration?.liveLocale.orEmpty() })
