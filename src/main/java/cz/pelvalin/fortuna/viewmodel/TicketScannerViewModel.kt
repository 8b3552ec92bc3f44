/*
 * Parses a scanned barcode string with the Koin-injected BarcodeParser and publishes the resulting
 * TicketState as LiveData.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.BarcodeParser
import app.util.TicketState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TicketScannerViewModel : ViewModel(), KoinComponent {
    private val scanner: BarcodeParser by inject()
    private val mutableResult = MutableLiveData<TicketState>()
    val result: LiveData<TicketState> = mutableResult

    fun scanBarcode(barcode: String) {
        // Calls setValue, so this must run on the main thread. Each scan replaces the previous
        // result.
        mutableResult.value = scanner.parseBarcode(barcode, null, false)
    }
}
