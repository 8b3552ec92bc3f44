package melnotro.account

import cz.pelvalin.fortuna.persistence.PersistentData

/** Whether biometric log-in is switched on. */
class ObserveBiometricEnabledUseCase(private val persistentData: PersistentData)
