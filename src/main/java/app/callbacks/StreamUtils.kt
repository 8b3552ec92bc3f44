package app.callbacks

import java.io.InputStream

/**
 * Reads a response body stream whole, as UTF-8 text.
 */
object StreamUtils {
    fun readToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
