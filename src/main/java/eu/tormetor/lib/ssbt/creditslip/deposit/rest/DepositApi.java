/*
 * Declares two Retrofit POST endpoints under the credit-slip deposit path, one sending a barcode
 * request body and one a PIN request body, each delivering a DepositResponse through its
 * Continuation argument.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.rest;

import melnotro.coroutines.Continuation;
import melnotro.deposit.DepositBarcodeRequest;
import melnotro.deposit.DepositPinRequest;
import melnotro.deposit.DepositResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DepositApi {

    @POST("ssbt/creditslip/deposit/barcode")
    Object depositBarcode(@Body DepositBarcodeRequest request, Continuation<? super DepositResponse> continuation);

    @POST("ssbt/creditslip/deposit/pin")
    Object depositPin(@Body DepositPinRequest request, Continuation<? super DepositResponse> continuation);
}
