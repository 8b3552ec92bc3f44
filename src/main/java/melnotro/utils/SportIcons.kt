package melnotro.utils

import android.content.Context
import android.widget.ImageView
import app.util.SportIconLoader

/**
 * Kotlin call form of SportIconLoader.loadSportIcon.
 */
fun ImageView.loadSportIcon(sportResourceId: String, context: Context): Int =
    SportIconLoader.loadSportIcon(this, sportResourceId, context)
