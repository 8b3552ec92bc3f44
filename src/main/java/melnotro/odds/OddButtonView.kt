package melnotro.odds

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One odds button of the odds bar and matrix: the tip name above its value, an arrow while the
 * value has just gone up or down, and an icon in place of the value for read-only odds.
 *
 * States as the bar and matrix set them: 0 plain, 1 up, 2 down, 3 empty, 5 read-only, 6 blocked.
 */
class OddButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameView = TextView(context).apply { gravity = Gravity.CENTER; maxLines = 1 }
    private val valueView = TextView(context).apply { gravity = Gravity.CENTER; maxLines = 1; setTypeface(typeface, Typeface.BOLD) }
    private val iconView = ImageView(context).apply { visibility = GONE }

    /** The odd last bound, or null before the first bind. */
    var odd: Any? = null
        private set

    /** The state last set (see the class comment). */
    private var currentState: Int = 0

    /** Marks the button as the odd of a hot pick. */
    var isHotpick: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    private var alternativeSelectedColor = false

    /** The state as a property, for callers that assign it (the matrix); the same as setState. */
    var state: Int
        get() = currentState
        @JvmName("assignState") set(value) = setState(value)

    /** The read-only icon as a property, for callers that assign it (the matrix). */
    var readOnlyIcon: Int = 0
        @JvmName("assignReadOnlyIcon") set(value) {
            field = value
            setReadOnlyIcon(value)
        }

    /** Hot pick under the name the matrix assigns; the same flag as isHotpick. */
    var hotpick: Boolean
        get() = isHotpick
        @JvmName("assignHotpick") set(value) {
            isHotpick = value
        }

    /** The column of this button (-1 when the row doesn't count columns) and the number of buttons. */
    var position: Int = -1
        private set
    var positionCount: Int = 0
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(nameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [name] and [value] for [odd]; the odd is kept as the view's tag for click handlers. */
    fun bind(odd: Any?, name: String, value: String) {
        this.odd = odd
        tag = odd
        nameView.text = name
        valueView.text = value
        valueView.visibility = VISIBLE
        iconView.visibility = GONE
    }

    /**
     * As bind, when the value has changed from [previousValue]: the previous value is kept as the
     * content description until the next bind.
     */
    fun bindWithChange(odd: Any?, previousValue: String, value: String, name: String) {
        bind(odd, name, value)
        contentDescription = if (previousValue.isNotEmpty() && previousValue != value) "$previousValue → $value" else null
    }

    /** Sets the state at once (see the class comment). */
    fun setState(state: Int) {
        currentState = state
        when (state) {
            3 -> valueView.text = ""
            5 -> {
                valueView.visibility = GONE
                iconView.visibility = VISIBLE
            }
            6 -> isEnabled = false
        }
        refreshDrawableState()
    }

    /**
     * Sets the state of a changing odd; an up or down change older than [CHANGE_DURATION_MS]
     * ([age] in milliseconds) shows as plain.
     */
    fun updateState(state: Int, age: Long) {
        setState(if ((state == 1 || state == 2) && age > CHANGE_DURATION_MS) 0 else state)
    }

    /** The live state of a changing odd, as the matrix sets it: the same as updateState. */
    fun setLiveState(state: Int, age: Long) = updateState(state, age)

    /** Where the button stands in its row: [position] (or -1) of [count] buttons. */
    fun setPosition(position: Int, count: Int) {
        this.position = position
        positionCount = count
        refreshDrawableState()
    }

    /** The icon shown in place of the value of a read-only odd. */
    fun setReadOnlyIcon(icon: Int) {
        iconView.setImageResource(icon)
    }

    /** Uses the alternative colour for the selected state. */
    fun setAlternativeSelectedColor(alternative: Boolean) {
        alternativeSelectedColor = alternative
        refreshDrawableState()
    }

    companion object {
        /** How long an up or down change stays shown. */
        const val CHANGE_DURATION_MS = 3000L
    }
}
