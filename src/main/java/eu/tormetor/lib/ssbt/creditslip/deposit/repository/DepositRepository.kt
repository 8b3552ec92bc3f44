package eu.tormetor.lib.ssbt.creditslip.deposit.repository

import eu.tormetor.lib.ssbt.creditslip.deposit.rest.DepositService
import melnotro.deposit.DepositResult

/**
 * Deposits a credit slip through the service; a failed call gives null.
 */
class DepositRepository(private val service: DepositService) {

    suspend fun depositWithBarcode(barcode: String): DepositResult? = service.depositBarcode(barcode)

    suspend fun depositWithPin(pin: String, controlNumber: String): DepositResult? = service.depositPin(pin, controlNumber)
}
