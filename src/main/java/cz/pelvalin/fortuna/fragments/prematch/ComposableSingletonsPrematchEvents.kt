/*
 * Defines the prematch events content as an empty composable lambda.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.runtime.Composable

internal val eventsContent: @Composable () -> Unit = {}
