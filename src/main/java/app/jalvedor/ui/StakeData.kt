package app.jalvedor.ui

import app.jalvedor.settings.SettingsRepository
import fortuna.core.ticket.data.PaymentKind
import melnotro.ui.model.TextFieldData

/**
 * Stake input state: the entered amount, the settings and the chosen payment kind. Built in Kotlin
 * because its callers copy it with named arguments (the decompiled StakeData.java is the second
 * copy).
 */
data class StakeData(
    val amount: TextFieldData,
    val settingsData: SettingsRepository.SettingsData?,
    val selectedPaymentType: PaymentKind,
)
