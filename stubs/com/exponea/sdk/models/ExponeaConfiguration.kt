// Stand-in for com.exponea.sdk.models.ExponeaConfiguration of the Exponea SDK (not served here): the settings the
// app gives Exponea.init.
package com.exponea.sdk.models

class ExponeaConfiguration {
    var projectToken: String = ""
    var authorization: String? = null
    var baseURL: String = ""
    var defaultProperties: HashMap<String, Any> = hashMapOf()
    var sessionTimeout: Double = 60.0
}
