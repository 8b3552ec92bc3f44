// Stand-in for com.exponea.sdk.models.FlushMode of the Exponea SDK (not served here).
package com.exponea.sdk.models

enum class FlushMode { PERIOD, APP_CLOSE, MANUAL, IMMEDIATE }
