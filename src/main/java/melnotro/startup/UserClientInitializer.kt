package melnotro.startup

import android.content.Context
import cz.pelvalin.fortuna.persistence.PersistentData

/** Registered in configModule as UserClientInitializer(get(), get()); written from that call. */
class UserClientInitializer(private val context: Context, private val persistentData: PersistentData)
