/*
 * Builds the application in a host and checks what its start-up leaves behind: a PersistentData in
 * the global Koin context, ExceptionLoggingHandler as the default uncaught exception handler, a
 * default night mode that matches the stored dark-theme flag, and the theme-logged flag set.
 */
package cz.pelvalin.fortuna.application

import androidx.appcompat.app.AppCompatDelegate
import cz.pelvalin.fortuna.persistence.PersistentData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** The application's start (manifest's FortunaApplication): Koin, crash handler, night mode. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FortunaApplicationTest {
    private val host = AppHost()

    @After
    fun close() = host.close()

    @Test
    fun startsKoinCrashHandlerAndNightMode() {
        val persistentData = GlobalContext.get().get<PersistentData>()
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is FortunaApplication.ExceptionLoggingHandler)
        // The expected mode follows the stored flag, so the test holds whichever theme value is
        // saved.
        val expected = if (persistentData.isDarkThemeEnabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        assertEquals(expected, AppCompatDelegate.getDefaultNightMode())
        assertTrue(persistentData.isThemeLogged)
    }
}
