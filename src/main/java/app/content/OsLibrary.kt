package app.content

import com.google.gson.annotations.SerializedName

data class OsLibrary(
    @SerializedName("name") val name: String,
    @SerializedName("copyright") val copyright: String?,
    @SerializedName("url") val url: String,
    @SerializedName("license") val license: String,
    @SerializedName("licenseUrl") val licenseUrl: String
)
