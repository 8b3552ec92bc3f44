/*
 * Supplies a toolbar action view that shows the user's balance and currency, a login prompt, a
 * warning icon and a login spinner. When the inflated view attaches, the provider builds a view
 * holder, stores it in the view's tag and starts a main-thread coroutine that forwards each user
 * event from the repository to that holder. Detaching cancels that coroutine, clears the holder
 * and the tag, and cancels balanceEventJob. The holder reads text colors from the theme, applies
 * them to its views, and recomputes visibility and text on every refresh.
 * onAccountHolderChangedListener receives the current holder when it is set, and again on every
 * attach and detach.
 */
package cz.pelvalin.fortuna.widgets

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.view.ActionProvider
import androidx.core.widget.ContentLoadingProgressBar
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import fortuna.core.numberFormat.presentation.FractionDigits
import fortuna.core.user.domain.UserEventType
import melnotro.format.NumberFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Keep
class AccountActionProvider(context: Context) : ActionProvider(context), KoinComponent {
    @Keep
    class AccountActionViewHolder(root: View) : KoinComponent {
        companion object {
            /**
             * Both balance formats switch at this value: 100.0 and above lose their decimals.
             */
            private const val INTEGER_LIMIT = 100.0
        }

        private val creditTextView: TextView = root.findViewById(R.id.textView_value)
        private var currencyTextView: TextView = root.findViewById(R.id.textView_currency)
        private val userIconImageView: ImageView = root.findViewById(R.id.imageView_icon)
        private val warningImageView: ImageView = root.findViewById(R.id.imageView_warning)
        private val loginProgress: ContentLoadingProgressBar = root.findViewById(R.id.progressBar_login)
        private val persistentData: PersistentData by inject()
        val userRepository: UserRepository by inject()
        private val translations: TranslationsRepository by inject()
        private val numberFormat: NumberFormatter by inject()
        private var textColorPrimary: Int = 0
        private var textColorSecondary: Int = 0
        private var isBalanceHidden: Boolean = false

        init {
            val ctx = root.context
            resolveForegroundColor(ctx)
            applyColors()
            // With no recorded event, or any event other than LOGIN_PROGRESS, hideCurrency is true
            // and the spinner stays hidden. Passing false for notify makes the refresh read the
            // hidden-balance flag from storage.
            refreshClientInfo(false, userRepository.getLastUserEvent()?.type?.let { it != UserEventType.LOGIN_PROGRESS } ?: true)
        }

        private fun applyColors() {
            loginProgress.indeterminateDrawable.setTint(textColorPrimary)
            loginProgress.indeterminateDrawable.setTintMode(android.graphics.PorterDuff.Mode.SRC_ATOP)

            userIconImageView.setColorFilter(textColorPrimary, android.graphics.PorterDuff.Mode.SRC_ATOP)
            creditTextView.setTextColor(textColorPrimary)
            currencyTextView.setTextColor(textColorSecondary)
        }

        // Balances from INTEGER_LIMIT upward are shown without decimals
        private fun createBalanceString(value: Double) = numberFormat.formatAmount(
            value,
            if (value >= INTEGER_LIMIT) FractionDigits.ZERO else FractionDigits.TWO,
            false
        )

        /**
         * notify true keeps the cached isBalanceHidden, and false re-reads it from storage. Both
         * login branches below overwrite the credit and currency visibility set here, and the last
         * line overwrites the warning visibility. So this first block only settles the user icon
         * and the spinner.
         */
        private fun refreshClientInfo(notify: Boolean, hideCurrency: Boolean) {
            if (!notify) isBalanceHidden = persistentData.isHiddenBalance()

            if (hideCurrency) {
                userIconImageView.visibility = View.VISIBLE
                warningImageView.visibility = View.VISIBLE
                currencyTextView.visibility = if (!isBalanceHidden) View.GONE else View.INVISIBLE
                creditTextView.visibility = currencyTextView.visibility
                loginProgress.hide()
            } else {
                userIconImageView.visibility = View.INVISIBLE
                warningImageView.visibility = View.INVISIBLE
                currencyTextView.visibility = View.INVISIBLE
                creditTextView.visibility = View.INVISIBLE
                loginProgress.show()
            }

            if (userRepository.isLogged()) {
                // Without the new design, 150.75 becomes "150" and 99.5 stays "99.5". A null
                // balance leaves the text null. With the new design, 150.75 is formatted with zero
                // fraction digits and 99.5 with two.
                creditTextView.text = userRepository.getBalance()?.let {
                    when {
                        persistentData.isNewDesignEnabled -> createBalanceString(value = it)
                        it >= INTEGER_LIMIT -> it.toInt().toString()
                        else -> it.toString()
                    }
                }
                currencyTextView.text = userRepository.getCurrencyName()
                if (isBalanceHidden) {
                    creditTextView.visibility = View.GONE
                    currencyTextView.visibility = View.GONE
                } else {
                    creditTextView.visibility = View.VISIBLE
                    currencyTextView.visibility = View.VISIBLE
                }
            } else {
                creditTextView.text = translations.lookup("client.login")
                creditTextView.visibility = View.VISIBLE
                currencyTextView.visibility = View.GONE
            }

            // This overrides the warning visibility set above, whatever hideCurrency was.
            warningImageView.visibility = if (userRepository.isInSupportedState()) View.VISIBLE else View.GONE
        }

        private fun resolveForegroundColor(context: Context) {
            val typedValue = TypedValue()
            val theme = context.theme

            // A resource-backed attribute (such as a color state list) is read through its
            // resource id, otherwise data holds the color. The same TypedValue is overwritten
            // by the second lookup.
            fun color(attr: Int): Int {
                // resolveRefs is true, so references are followed before resourceId and data are
                // read.
                theme.resolveAttribute(attr, typedValue, true)
                return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
            }
            textColorPrimary = color(android.R.attr.textColorPrimary)
            textColorSecondary = color(android.R.attr.textColorSecondary)
        }

        /**
         * Explicit colors stay in effect until the no-argument overload reloads them from the
         * theme.
         */
        fun refreshColor(textColorPrimary: Int, textColorSecondary: Int) {
            this.textColorPrimary = textColorPrimary
            this.textColorSecondary = textColorSecondary
            applyColors()
        }

        fun refreshColor() {
            val ctx = userIconImageView.context
            resolveForegroundColor(ctx)
            applyColors()
        }

        /**
         * Passes notify as true, so events reuse the cached hidden-balance flag rather than
         * reading storage.
         */
        fun onUserEvent(it: UserRepository.UserEvent) = refreshClientInfo(true, it.type != UserEventType.LOGIN_PROGRESS)

        /**
         * Does nothing if no event has been recorded yet. Otherwise it re-reads the persisted
         * hidden-balance flag, so call it after that setting changes.
         */
        fun updateBalanceVisibility() {
            userRepository.getLastUserEvent()?.let {
                refreshClientInfo(false, it.type != UserEventType.LOGIN_PROGRESS)
            }
        }
    }

    /**
     * The current holder is passed as soon as a listener is assigned, and may be null if the view
     * is not attached.
     */
    var onAccountHolderChangedListener: ((AccountActionViewHolder?) -> Unit)? = null
        set(value) {
            field = value

            value?.invoke(holder)
        }
    /**
     * Cancelled when the action view detaches from the window.
     */
    var balanceEventJob: Job? = null

    var userEventJob: Job? = null
    val persistentData: PersistentData by inject()
    /**
     * Non-null only while the action view is attached. It is the same object stored in the view's
     * tag.
     */
    var holder: AccountActionViewHolder? = null

     override fun onCreateActionView(): View {
         val view = LayoutInflater.from(context).inflate(
             if (persistentData.isNewDesignEnabled)
                 R.layout.layout_account_action_redesign
             else R.layout.layout_account_action,
             null, false
         ) as ViewGroup

        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Create holder
                holder = AccountActionViewHolder(v)
                // Store to view
                view.tag = holder
                // Start observing user events
                userEventJob = createUserJob()

                // Runs after the event job has started, so the listener gets a holder that is
                // already receiving events.
                onAccountHolderChangedListener?.invoke(holder)
            }

            override fun onViewDetachedFromWindow(v: View) {
                userEventJob?.cancel()
                userEventJob = null

                view.tag = null
                holder = null

                // Listeners receive null here, which tells them the holder is gone.
                onAccountHolderChangedListener?.invoke(holder)

                balanceEventJob?.cancel()
            }
        })

        return view
    }

    private fun createUserJob(): Job {
        // Each call creates its own Main-dispatcher scope. The returned Job is the only handle for
        // stopping it, which is why detach cancels userEventJob. holder is read again for every
        // event, so the safe calls skip events that arrive after the holder is cleared.
        return CoroutineScope(Dispatchers.Main).launch {
            holder?.userRepository?.getUserEventsFlow()?.collectLatest {
                holder?.onUserEvent(it)
            }
        }
    }

}
