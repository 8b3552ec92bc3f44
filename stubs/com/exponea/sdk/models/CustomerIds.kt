// Stand-in for com.exponea.sdk.models.CustomerIds of the Exponea SDK (not served here): the customer's ids by name.
package com.exponea.sdk.models

data class CustomerIds(var customerIds: HashMap<String, String?> = hashMapOf())
