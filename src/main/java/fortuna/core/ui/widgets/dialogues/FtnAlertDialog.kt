package fortuna.core.ui.widgets.dialogues

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import melnotro.userstate.UserStateRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A subclass of the standard [AlertDialog] that offers some improvements.
 * In particular, it reports all touches on the dialog to [UserStateRepository]
 * so that it knows when the user is doing stuff.
 */
open class FtnAlertDialog(context: Context, themeResId: Int) :
    AlertDialog(context, themeResId), KoinComponent {
    /**
     * Resolved from Koin lazily, on the first touch.
     */
    private val keepAliveTracker: UserStateRepository by inject()

    /**
     * Calls keepAlive before super, so every touch dispatched to the dialog is reported, whether
     * or not a child handles it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        keepAliveTracker.keepAlive()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Builds a new dialog for the user to interact with. To construct a dialog, the
     * dialog will be given a Context and theme.
     */
    class Builder constructor(
        private val context: Context,
        private val themeResId: Int
    ) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var iconResId = 0
        private var icon: Drawable? = null
        private var positiveButtonText: CharSequence? = null
        private var positiveButtonListener: DialogInterface.OnClickListener? = null
        private var negativeButtonText: CharSequence? = null
        private var negativeButtonListener: DialogInterface.OnClickListener? = null
        private var neutralButtonText: CharSequence? = null
        private var neutralButtonListener: DialogInterface.OnClickListener? = null
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null
        private var keyListener: DialogInterface.OnKeyListener? = null
        private var customView: View? = null
        /**
         * Defaults to true, which also makes touches outside the dialog cancel it.
         */
        private var cancelable: Boolean = true

        /**
         * Sets whether the dialog is cancelable or not. Default is true.
         */
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /**
         * Sets the [Drawable] to be used in the title.
         */
        fun setIcon(icon: Drawable?): Builder {
            this.icon = icon
            return this
        }

        /**
         * Sets a listener to be called when the dialog is canceled.
         */
        fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): Builder {
            this.cancelListener = listener
            return this
        }

        /**
         * Sets a listener to be called when the dialog is dismissed.
         */
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): Builder {
            this.dismissListener = listener
            return this
        }

        /**
         * Sets the title to display in the dialog.
         */
        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        /**
         * Sets the message to display in the dialog.
         */
        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        /**
         * Sets the text of the negative button and the listener called when it is clicked.
         */
        fun setNegativeButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = text
            this.negativeButtonListener = listener
            return this
        }

        /**
         * Sets the text of the neutral button and the listener called when it is clicked.
         */
        fun setNeutralButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.neutralButtonText = text
            this.neutralButtonListener = listener
            return this
        }

        /**
         * Sets the text of the positive button and the listener called when it is clicked.
         */
        fun setPositiveButton(
            text: CharSequence?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.positiveButtonText = text
            this.positiveButtonListener = listener
            return this
        }

        /**
         * Sets the text of the positive button and the listener called when it is clicked.
         * Here the text is supplied as string resource.
         */
        fun setPositiveButton(
            textId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            // Resolved at once through the builder's context; an unknown id throws
            // Resources.NotFoundException.
            this.positiveButtonText = context.getText(textId)
            this.positiveButtonListener = listener
            return this
        }

        fun setNegativeButton(
            textId: Int,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.negativeButtonText = context.getText(textId)
            this.negativeButtonListener = listener
            return this
        }

        fun setCustomView(view: View?): Builder {
            this.customView = view
            return this
        }

        /**
         * Creates a [FtnAlertDialog] with the arguments supplied to this builder. Unlike
         * the [show] function, this one does not show the dialog.
         */
        fun create(): FtnAlertDialog {
            // Each call builds a fresh dialog, so calling create or show twice yields two dialogs
            // sharing the same listeners.
            val dialog = FtnAlertDialog(context, themeResId)
            title?.run {
                dialog.setTitle(this)
            }

            icon?.let {
                dialog.setIcon(it)
            }

            if (iconResId != 0) {
                dialog.setIcon(iconResId)
            }

            message?.let {
                dialog.setMessage(it)
            }

            // A button is added only when its text is non-null, so a listener set with null text
            // is dropped. A button with a null listener still dismisses the dialog when clicked.
            positiveButtonText?.let {
                dialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    it,
                    positiveButtonListener
                )
            }

            negativeButtonText?.let {
                dialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    it,
                    negativeButtonListener
                )
            }

            neutralButtonText?.let {
                dialog.setButton(
                    AlertDialog.BUTTON_NEUTRAL,
                    it,
                    neutralButtonListener
                )
            }

            customView?.let {
                dialog.setView(it)
            }

            dialog.setCancelable(cancelable)

            // Must stay conditional and after setCancelable:
            // Dialog.setCanceledOnTouchOutside(true) also forces the dialog cancelable, which
            // would override a false setting.
            if (cancelable) {
                dialog.setCanceledOnTouchOutside(true)
            }

            // Set even when null, so the dialog ends up with exactly the builder's listeners.
            dialog.setOnCancelListener(cancelListener)

            dialog.setOnDismissListener(dismissListener)

            keyListener?.let {
                dialog.setOnKeyListener(it)
            }

            return dialog
        }

        /**
         * Creates an [FtnAlertDialog] with the arguments supplied to this builder and
         * show the dialog.
         */
        fun show(): FtnAlertDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
