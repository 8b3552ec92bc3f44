/*
 * Finds the device's country code through two public geo-IP services. The first service is tried,
 * and the second is used only when the first gives null. Each service reports the country in a
 * different response field, so each call passes its own extractor.
 */
package cz.pelvalin.fortuna.services.rest

import app.content.IpApiResponse
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale

object GeoClient {

    /** A system property that points both geo-IP lookups at another host (a local stand-in). */
    const val GEO_HOST_PROPERTY = "fortuna.geoHost"

    private val GEO_SERVICE_URLS = listOf(
        "https://ipapi.co",
        "http://ip-api.com"
    )

    private fun createGeoApi(baseUrl: String): GeoApi {
        // A new client and Retrofit instance are built on every call. When the system property is
        // set, it replaces baseUrl for both services.
        val retrofit = Retrofit.Builder()
            .client(OkHttpClient.Builder().build())
            .baseUrl(System.getProperty(GEO_HOST_PROPERTY) ?: baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(GeoApi::class.java)
    }

    suspend fun getCountryCode(): String? {
        // An error or a missing field on the first service gives null, which triggers the second
        // lookup.
        return getLocationFromService(GEO_SERVICE_URLS[0]) { it.country }
            ?: getLocationFromService(GEO_SERVICE_URLS[1]) { it.countryCode }
    }

    private suspend fun getLocationFromService(
        baseUrl: String,
        countryExtractor: (IpApiResponse) -> String?
    ): String? {
        // Only IOException and HttpException become null; any other exception reaches the caller.
        // For example, a field value of "cz" is returned as "CZ".
        return try {
            val api = createGeoApi(baseUrl)
            val response = api.getLocation()
            response?.let { countryExtractor(it)?.uppercase(Locale.getDefault()) }
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }
}
