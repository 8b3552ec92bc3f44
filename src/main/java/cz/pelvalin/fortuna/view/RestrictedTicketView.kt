package cz.pelvalin.fortuna.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.viewbinding.TicketSendingRestrictedBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The restricted-ticket offer: the amount the ticket may be sent with and a countdown. Confirm
 * accepts the amount; when the countdown runs out the ticket is confirmed without acceptance;
 * cancel withdraws the ticket.
 */
class RestrictedTicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), KoinComponent {

    interface Listener {
        fun onConfirm(accepted: Boolean)

        fun onCancel()
    }

    private var listener: Listener? = null

    private val controller = TicketSendingRestrictedController(
        TicketSendingRestrictedBinding.inflate(LayoutInflater.from(context), this, true),
        object : TicketSendingRestrictedController.TicketSendingRestrictedListener {
            override fun onConfirm() {
                listener?.onConfirm(true)
            }

            override fun onResult(finished: Boolean) {
                if (finished) listener?.onConfirm(false) else listener?.onCancel()
            }
        },
        get<TranslationsRepository>(),
    )

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Shows the amount and starts the countdown of the given seconds.
     */
    fun show(amount: Double, seconds: Int, currency: String) {
        controller.showRestriction(amount, seconds, currency)
        if (isAttachedToWindow) controller.resumeCountdown()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controller.resumeCountdown()
    }

    override fun onDetachedFromWindow() {
        controller.cancelCountdown()
        super.onDetachedFromWindow()
    }
}
