package app.util

import android.os.Build
import java.util.UUID

/**
 * Device and app version facts. Kotlin callers read them as properties or call the getters; Java callers go
 * through DeviceInfo.instance.
 */
object DeviceInfo {

    @JvmField
    val instance: DeviceInfo = this

    /**
     * Returns the first whitespace-separated token of the version name when it is dotted digits,
     * else the whole version name (the CMS calls send it as a required appVersion). Example:
     * "3.40.1" and "3.40.1 beta" both give "3.40.1".
     */
    val semanticVersion: String
        get() {
            // trailing empty tokens are dropped; nothing left gives an empty list
            val parts = appVersionName.split(Regex("\\s+")).dropLastWhile { it.isEmpty() }
            // The pattern rejects an empty array, letters, a trailing dot and empty segments. Leading
            // whitespace leaves an empty first token, which fails too.
            return parts.firstOrNull()?.takeIf { Regex("^\\d+(\\.\\d+)*$").matches(it) } ?: appVersionName
        }

    @JvmName("semanticVersionOf")
    fun getSemanticVersion(): String = semanticVersion

    val appTag: String
        get() = "ro".uppercase() + ' ' + "3.40.1".split(Regex("\\s+")).dropLastWhile { it.isEmpty() }.last()

    val osVersion: String
        get() = Build.VERSION.RELEASE

    @JvmName("osVersionOf")
    fun getOsVersion(): String = osVersion

    val versionCode: Int
        get() = 19700

    @JvmName("versionCodeOf")
    fun getVersionCode(): Int = versionCode

    val manufacturer: String
        get() = Build.MANUFACTURER

    val deviceModel: String
        get() = Build.BRAND + " " + Build.MODEL

    @JvmName("deviceModelOf")
    fun getDeviceModel(): String = deviceModel

    val sdkVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    val buildTags: String
        get() = Build.TAGS

    val appVersionName: String
        get() = "3.40.1"

    /**
     * Each call makes a fresh random UUID and removes its dashes, turning 36 characters into 32
     * hex digits. The value is not stable across calls.
     */
    fun generateDeviceId(): String = UUID.randomUUID().toString().replace("-", "")
}
