package cz.pelvalin.fortuna.repository

import app.jalvedor.data.Jalvedor2
import okhttp3.ResponseBody
import melnotro.result.Outcome

// Default error handler of apiCall used by getJalvedor: turns the error message and code into a failed outcome.
private suspend fun getJalvedorApiCall(code: Int?, errorBody: ResponseBody, message: String?): Outcome<Jalvedor2> =
    Outcome.error(message, code)
