/*
 * Renders barcode bitmaps off the main thread and shows them in a BarcodeViewBinding. Every render
 * is a child coroutine of one shared Job, so cancelActiveTasks can stop pending work. The binding
 * is held only through a WeakReference, and each view access checks that it is still alive.
 */
package cz.pelvalin.fortuna.utils

import android.view.View.GONE
import android.view.View.VISIBLE
import melnotro.viewbinding.BarcodeViewBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetBarcodeBitmapTask {
    /**
     * Parent of every launched render; it is never cancelled itself, so the scope stays usable for
     * later renders.
     */
    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * Cancels only the children, since cancelling the parent Job would make every later launch
     * start already cancelled.
     */
    fun cancelActiveTasks() {
        job.children.forEach {
            if (!it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }
    }

    /**
     * Wraps the binding in a WeakReference so that a pending render does not keep a destroyed view
     * alive.
     */
    fun renderBarcode(
        barcodeViewBinding: BarcodeViewBinding,
        barcodeFormat: Barcode.BarcodeFormat,
        id: String,
        includeNumber: Boolean = true
    ) = invoke(WeakReference(barcodeViewBinding), barcodeFormat, id, includeNumber)

    private fun updateViews(bindingRef: WeakReference<BarcodeViewBinding>, hasBitmap: Boolean, hasCaption: Boolean) {
        // The number caption is shown only when a bitmap exists and includeNumber was true;
        // otherwise the placeholder replaces the image.
        bindingRef.get()?.numberText?.visibility = if (hasBitmap && hasCaption) VISIBLE else GONE
        bindingRef.get()?.barcodeImage?.visibility = if (hasBitmap) VISIBLE else GONE
        bindingRef.get()?.placeholder?.visibility = if (hasBitmap) GONE else VISIBLE
    }

    fun invoke(
        barcodeViewBinding: WeakReference<BarcodeViewBinding>,
        barcodeFormat: Barcode.BarcodeFormat,
        id: String,
        includeNumber: Boolean
    ) = scope.launch {
        // Sizes are read on the Default dispatcher and become 0 if the binding is gone. After the
        // swap, createBarcode receives the image's width, then its height.
        val newWidth = barcodeViewBinding.get()?.barcodeImage?.height ?: 0
        val newHeight = barcodeViewBinding.get()?.barcodeImage?.width ?: 0
        val barcodeBitmap = Barcode.createBarcode(id, barcodeFormat, newHeight, newWidth)
        // Views may only be changed on the main thread.
        withContext(Dispatchers.Main) {
            barcodeViewBinding.get()?.numberText?.text = id
            val barcodeImage = barcodeViewBinding.get()?.barcodeImage
            // If the image view is gone, only the caption text was set, and visibility is left
            // untouched.
            if (barcodeImage != null) {
                val hasBitmap = barcodeBitmap != null
                updateViews(barcodeViewBinding, hasBitmap, includeNumber)
                barcodeBitmap?.let {
                    barcodeImage.setImageBitmap(it)
                }
            }
        }
    }
}
