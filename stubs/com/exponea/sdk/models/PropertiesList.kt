// Stand-in for com.exponea.sdk.models.PropertiesList of the Exponea SDK (not served here): the event properties.
package com.exponea.sdk.models

data class PropertiesList(var properties: HashMap<String, Any>)
