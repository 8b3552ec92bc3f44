/*
 * Declares the two Retrofit POST calls that deposit a credit slip, by barcode or by PIN; each
 * suspends and returns the server's DepositResponse.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.rest

import melnotro.deposit.DepositBarcodeRequest
import melnotro.deposit.DepositPinRequest
import melnotro.deposit.DepositResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface DepositApi {

    @POST("ssbt/creditslip/deposit/barcode")
    suspend fun depositBarcode(@Body request: DepositBarcodeRequest): DepositResponse

    @POST("ssbt/creditslip/deposit/pin")
    suspend fun depositPin(@Body request: DepositPinRequest): DepositResponse
}
