package cz.pelvalin.fortuna.activities

import android.os.Looper
import android.view.View
import android.widget.EditText
import cz.pelvalin.fortuna.ro.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppHost

/** The log-in screen the app started, given [username] and [password] and submitted as a user does. */
fun submitLogin(host: AppHost, username: String, password: String): LoginActivity {
    val intent = checkNotNull(host.awaitStarted(LoginActivity::class.java)) { "no login screen" }
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    login.findViewById<EditText>(R.id.usernameInput).setText(username)
    login.findViewById<EditText>(R.id.passwordInput).setText(password)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the user takes longer than the click throttle
    login.findViewById<View>(R.id.confirm).performClick()
    return login
}
