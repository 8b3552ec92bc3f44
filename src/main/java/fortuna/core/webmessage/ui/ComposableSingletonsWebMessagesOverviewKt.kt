/*
 * Keeps eight composable lambdas for the web messages overview and its previews, each built once
 * in a static field so every read returns the same instance. lambda-1 and lambda-3 draw an icon
 * through toIconComposable, and lambda-2 and lambda-4 draw a close control through closeIcon.
 * lambda-5 and lambda-6 are their preview counterparts. Of those six, all but lambda-6 compare
 * their argument with the last composition and fold the result into the changed bits before
 * deciding whether to skip. lambda-7 builds a loading preview from three sample messages and hands
 * it lambda-5 and lambda-6, which are declared and so initialised before it. lambda-8 draws a
 * small forward arrow.
 */
package fortuna.core.webmessage.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.webmessage.model.WebMessage
import fortuna.core.webmessage.presentation.WebMessagesOverviewState
import androidx.compose.ui.graphics.Color

object ComposableSingletonsWebMessagesOverviewKt {
    /**
     * Icon slot content that renders the given icon through toIconComposable and is skipped when
     * the icon compares equal to the last one.
     */
    @JvmField
    val `lambda-1`: Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> =
        composableLambdaInstance(
            -1812931736,
            false,
            object :
                Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> {
                override fun invoke(
                    icon: WebMessagesOverviewState.WebMessage.Icon,
                    composer: Composer,
                    changed: Int,
                ) {
                    var dirty = changed
                    // Ask the composer whether the icon changed unless the caller already knows.
                    if (dirty and 14 == 0) {
                        // composer.changed compares the icon by equality with the value stored
                        // from the last composition. A result of 4 lets the body run, while 2 lets
                        // the skip test below pass.
                        dirty = dirty or (if (composer.changed(icon)) 4 else 2)
                    }
                    // Skipping needs the masked bits to equal exactly 18. With changed 16 and an
                    // equal icon, dirty becomes 18 and the composer may skip. With changed 0 it
                    // becomes 2, which masks to 2, so the body always runs.
                    if (dirty and 91 == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // Trace events run only while a system trace is recording and name the
                        // overview source location for that trace.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1812931736,
                                dirty,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-1.<anonymous> (WebMessagesOverview.kt:32)",
                            )
                        }
                        // Only the low bits go on, so toIconComposable receives this lambda's
                        // verdict about the icon and not the caller's other flags.
                        icon.toIconComposable(composer, dirty and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit>

    /**
     * Close slot content that draws a close control bound to the onClose callback.
     */
    @JvmField
    val `lambda-2`: Function3<Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            1438988756,
            false,
            object :
                Function3<Function0<Unit>, Composer, Int, Unit> {
                override fun invoke(
                    onClose: Function0<Unit>,
                    composer: Composer,
                    changed: Int,
                ) {
                    var dirty = changed
                    // Ask the composer whether the callback changed unless the caller already knows.
                    if (dirty and 14 == 0) {
                        // changedInstance compares by identity, so a new callback object on each
                        // recomposition counts as changed even when it does the same thing.
                        dirty = dirty or (if (composer.changedInstance(onClose)) 4 else 2)
                    }
                    // This is the same test as in lambda-1. With changed 16 and the same callback
                    // instance, dirty is 18 and may skip. A new instance gives 20, which masks to
                    // 16, so the control is drawn again.
                    if (dirty and 91 == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1438988756,
                                dirty,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-2.<anonymous> (WebMessagesOverview.kt:33)",
                            )
                        }
                        // The callback is the receiver of closeIcon and carries the masked flag
                        // with it.
                        onClose.closeIcon(composer, dirty and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<Function0<Unit>, Composer, Int, Unit>

    /**
     * Same body as lambda-1 under its own key, so its group is told apart from lambda-1's when
     * both appear.
     */
    @JvmField
    val `lambda-3`: Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> =
        composableLambdaInstance(
            -1624937002,
            false,
            object :
                Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> {
                override fun invoke(
                    icon: WebMessagesOverviewState.WebMessage.Icon,
                    composer: Composer,
                    changed: Int,
                ) {
                    var dirty = changed
                    // Equality check on the icon, filled in only when the caller left these bits
                    // at zero.
                    if (dirty and 14 == 0) {
                        dirty = dirty or (if (composer.changed(icon)) 4 else 2)
                    }
                    if (dirty and 91 == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1624937002,
                                dirty,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-3.<anonymous> (WebMessagesOverview.kt:54)",
                            )
                        }
                        icon.toIconComposable(composer, dirty and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit>

    /**
     * Same body as lambda-2 under its own key; the callback is again compared by identity.
     */
    @JvmField
    val `lambda-4`: Function3<Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            -1931719870,
            false,
            object :
                Function3<Function0<Unit>, Composer, Int, Unit> {
                override fun invoke(
                    onClose: Function0<Unit>,
                    composer: Composer,
                    changed: Int,
                ) {
                    var dirty = changed
                    if (dirty and 14 == 0) {
                        dirty = dirty or (if (composer.changedInstance(onClose)) 4 else 2)
                    }
                    // Skips only when the callback instance is unchanged and the caller's bits
                    // allow it, as in lambda-2.
                    if (dirty and 91 == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1931719870,
                                dirty,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-4.<anonymous> (WebMessagesOverview.kt:55)",
                            )
                        }
                        onClose.closeIcon(composer, dirty and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<Function0<Unit>, Composer, Int, Unit>

    /**
     * Preview icon slot, like lambda-1 but drawn with previewMockIcon; lambda-7 passes it into the
     * preview.
     */
    @JvmField
    val `lambda-5`: Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> =
        composableLambdaInstance(
            803774259,
            false,
            object :
                Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit> {
                override fun invoke(
                    icon: WebMessagesOverviewState.WebMessage.Icon,
                    composer: Composer,
                    changed: Int,
                ) {
                    var dirty = changed
                    if (dirty and 14 == 0) {
                        dirty = dirty or (if (composer.changed(icon)) 4 else 2)
                    }
                    if (dirty and 91 == 18 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                803774259,
                                dirty,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-5.<anonymous> (WebMessagesOverview.kt:94)",
                            )
                        }
                        // previewMockIcon gets the icon as receiver with the masked flag, as
                        // toIconComposable does in lambda-1.
                        icon.previewMockIcon(composer, dirty and 14)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<WebMessagesOverviewState.WebMessage.Icon, Composer, Int, Unit>

    /**
     * Preview close slot that ignores its onClose argument and always draws previewMockCloseIcon.
     */
    @JvmField
    val `lambda-6`: Function3<Function0<Unit>, Composer, Int, Unit> =
        composableLambdaInstance(
            -2067019189,
            false,
            object :
                Function3<Function0<Unit>, Composer, Int, Unit> {
                override fun invoke(
                    onClose: Function0<Unit>,
                    composer: Composer,
                    changed: Int,
                ) {
                    // onClose is never read, so it is not checked and only the caller's bits
                    // decide. Changed 16 masks to 16 under 81 and may skip, while changed 0 masks
                    // to 0 and the icon is drawn.
                    if (changed and 81 == 16 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2067019189,
                                changed,
                                -1,
                                "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-6.<anonymous> (WebMessagesOverview.kt:95)",
                            )
                        }
                        // Zero flags are passed because no argument of this lambda reaches
                        // previewMockCloseIcon.
                        previewMockCloseIcon(composer, 0)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                }
            },
        ) as Function3<Function0<Unit>, Composer, Int, Unit>

    /**
     * Argument-free preview of the overview in its loading state with three sample messages.
     */
    @JvmField
    val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1111306964,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                // With no parameters, only changed decides. A value of 2 masks to 2 under 11 and
                // may skip, while 3 masks to 3 and the preview is built again.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1111306964,
                            changed,
                            -1,
                            "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-7.<anonymous> (WebMessagesOverview.kt:86)",
                        )
                    }
                    // The list is rebuilt on each run of the body. One message uses
                    // previewWebMessage's defaults, and the other two set the first and second
                    // preview icons.
                    val messages = listOf(
                        previewWebMessage(),
                        previewWebMessage(icon = firstPreviewIcon()),
                        previewWebMessage(icon = secondPreviewIcon()),
                    )
                    // lambda-5 and lambda-6 were set earlier in this object's initialisation, so
                    // they hold their lambdas here. The action handler discards every
                    // WebMessage.Action it receives.
                    previewWebMessagesOverviewInternal(
                        loading = true,
                        messages = messages,
                        null,
                        `lambda-5`,
                        `lambda-6`,
                        { _: WebMessage.Action -> },
                        3,
                        composer,
                        1797126,
                        4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Trailing arrow content with no parameters, skipped under the same rule as lambda-7.
     */
    @JvmField
    val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -168587225,
        false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -168587225,
                            changed,
                            -1,
                            "fortuna.core.webmessage.ui.ComposableSingletons\$WebMessagesOverviewKt.lambda-8.<anonymous> (WebMessagesOverview.kt:136)",
                        )
                    }
                    // The automirrored arrow flips in right-to-left layouts. At 14 dp and with a
                    // null description, it is drawn as a decorative marker.
                    Icon(
                        imageVector = androidx.compose.material.icons.automirrored.filled.ArrowForwardKt.getArrowForward(androidx.compose.material.icons.Icons.AutoMirrored.getDefault()),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color.Companion.h(),
                        composer,
                        3504,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
