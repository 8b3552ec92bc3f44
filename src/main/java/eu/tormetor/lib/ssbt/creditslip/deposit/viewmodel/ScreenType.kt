package eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel

/**
 * The deposit screen's current child: the camera scan, the PIN form or the progress and result.
 */
enum class ScreenType {
    BARCODE,
    PIN,
    PROGRESS,
}
