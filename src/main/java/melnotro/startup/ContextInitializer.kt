package melnotro.startup

import android.content.Context

/** Registered in configModule as ContextInitializer(get()); written from that call. */
class ContextInitializer(private val context: Context)
