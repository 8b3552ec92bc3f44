/*
 * Wraps the deposit API so that a barcode deposit or a PIN-and-date deposit each sends a request
 * tagged with the fixed channel value. Each method returns the API's result, or null after the
 * thrown exception has been passed to the logger.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.rest

import melnotro.deposit.DepositBarcodeRequest
import melnotro.deposit.DepositPinRequest
import melnotro.deposit.DepositResult
import melnotro.logging2.ExceptionLogger

class DepositService(private val api: DepositApi, private val logger: ExceptionLogger) {

    suspend fun depositBarcode(barcode: String): DepositResult? {
        return try {
            api.depositBarcode(
                DepositBarcodeRequest(barcode, API_CHANNEL)
            )
        } catch (e: Exception) {
            logger.logException(e)
            // Callers get null for any exception and cannot tell one failure from another; only
            // the logger sees the cause.
            null
        }
    }

    suspend fun depositPin(pin: String, date: String): DepositResult? {
        return try {
            api.depositPin(
                DepositPinRequest(pin, date, API_CHANNEL)
            )
        } catch (e: Exception) {
            logger.logException(e)
            null
        }
    }

    companion object {
        const val API_CHANNEL: String = "AOS"
    }
}
