package melnotro.startup

import android.content.Context

/**
 * Start-up helper that configModule registers with the application context.
 */
class ContextInitializer(val context: Context)
