package app.cms.chat

import app.config.AppConfiguration
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * J2: the start's configuration reaches its collectors already stored. The foreground's overview refresh
 * (FortunaLifecycleOwner) builds its clients on the emission from the stored one; found missing, its collection
 * ended ("No endpoint defined") and "Log in" waited on a user state that never came (LoginActivityTest, at times).
 */
class ConfigurationHolderTest {
    @Test
    fun emittedConfigurationIsStored() {
        var read: AppConfiguration? = null
        // an unconfined collector runs on the emission itself, inside setConfiguration
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            ConfigurationHolder.config.filterNotNull().collect { read = ConfigurationHolder.configuration }
        }
        val config = Gson().fromJson("{}", AppConfiguration::class.java)
        ConfigurationHolder.setConfiguration(config)
        collector.cancel()
        assertSame(config, read)
    }
}
