/*
 * Keeps ready-made composable lambdas, grouped into three nested objects, that draw an icon or a
 * whole layout from fixed sample data. Each top-level lambda is created through
 * composableLambdaInstance with its own integer key, and all of them follow one body shape: a flag
 * test that can end in a single composer.H() call, then a ComposerKt.Z call under a ComposerKt.O()
 * check, the content, and a ComposerKt.Y call under the same check. PaymentKindLayoutKt and
 * BonusDetailLayoutKt build PaymentKindLayout and BonusDetailLayout from hard-coded states;
 * BonusDetailLayout is placed inside a Box built call by call. JalvedorResultScreenKt wraps
 * JalvedorResultScreen in ModalBottomSheetKt.c for success, QR success, error and loading states,
 * and each of these sheets is paired with an empty-bodied lambda declared just before it. All
 * click, check, retry and result callbacks passed in are empty lambdas.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.ModalBottomSheetKt
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.IconKt as Material3IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import fortuna.core.compose.ui.ods.ButtonState
import melnotro.executor.ButtonIcons
import app.payment.JalvedorResultButtonState
import app.payment.BonusDetailState
import app.payment.PaymentKindItemState
import app.payment.PaymentKindState
import app.payment.Requirement
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import melnotro.rt.d
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.SkippableUpdater
import kotlin.collections.CollectionsKt

/**
 * Top-level holder for the three nested objects, with no members of its own; each lambda below is
 * a val that is initialised once, when its nested object is first used.
 */
object ComposableSingletons {

    /**
     * Holds two lambdas: an icon drawn from melnotro.qt.b.l, and a PaymentKindLayout built from
     * fixed sample state.
     */
    object PaymentKindLayoutKt {
        /**
         * The key given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance must equal the first argument of ComposerKt.Z inside the
         * body. Every lambda in this file uses its own distinct key, so a copied lambda needs a
         * new one.
         */
        val lambda1: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1474326577,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                // The skip test keeps only bits 0, 1 and 3 of i and requires that exactly bit 1 is
                // set. So i = 2 or i = 6 can reach composer.H() when composer.j() is also true,
                // while i = 3 or i = 10 always run the body. Because && short-circuits,
                // composer.j() is not called at all when the bit test fails.
                composer.H()
            } else {
                // Z and the closing Y sit under separate ComposerKt.O() checks. They stay paired
                // only while O() gives the same answer at both points, so any code added between
                // them must not return early past the Y block.
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -1474326577,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$PaymentKindLayoutKt.lambda-1.<anonymous> (PaymentKindLayout.kt:74)",
                    )
                }
                // The painter comes from painterResource with melnotro.qt.b.l. After it come an
                // empty string, null, and the value of d.a.b(composer, d.b).G(). The trailing
                // 0b111000 equals 56 and 0b0100 equals 4; the other two icon calls in this file
                // pass the same pair.
                IconKt.a(
                    PainterResources_androidKt.painterResource(melnotro.qt.b.l, composer, 0),
                    "",
                    null,
                    d.a.b(composer, d.b).G(),
                    composer,
                    0b111000,
                    0b0100,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-2`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -2128778079,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                // This is the same test as in lambda1: bits 0, 1 and 3 must read exactly 0b0010
                // before composer.j() is asked. With i = 0 the body runs without calling j().
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -2128778079,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$PaymentKindLayoutKt.lambda-2.<anonymous> (PaymentKindLayout.kt:189)",
                    )
                }
                // The two items give one unchecked row (the krona entry) and one checked row (the
                // points entry), so both check states appear together. Balances and bonus amounts
                // are plain strings, not parsed numbers. Every callback, including the second
                // argument to PaymentKindLayout, is an empty lambda, and 0b111000 (56) is passed
                // last.
                PaymentKindLayout(
                    PaymentKindState(
                        title = "Payment methods",
                        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc vulputate libero et velit interdum, ac aliquet odio mattis.",
                        items =
                        CollectionsKt.listOf(
                            PaymentKindItemState(
                                productName = "Czech Krona",
                                productValue = "Balance: 5234.50 Kč",
                                productBonus = "- 200.00",
                                isChecked = false,
                                onCheckedChange = {},
                            ),
                            PaymentKindItemState(
                                productName = "Acme points",
                                productValue = "Balance: 700.00 Points",
                                productBonus = "- 2000.00",
                                isChecked = true,
                                onCheckedChange = {},
                            ),
                        ),
                        button =
                        ButtonState(
                            text = "CONFIRM",
                            onClick = {},
                        ),
                    ),
                    {},
                    composer,
                    0b111000,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }
    }

    /**
     * Holds an icon lambda and a lambda that draws BonusDetailLayout, with a nine-entry sample
     * condition list, inside a hand-built Box.
     */
    object BonusDetailLayoutKt {
        /**
         * Unlike the icons in the other two objects, this one draws through the material3 IconKt.a
         * and takes its painter from ButtonIcons.bonusDetailIcon. The string handed to Z still
         * calls it lambda-1.
         */
        val bonusDetailIconLambda: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            481738220,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        481738220,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$BonusDetailLayoutKt.lambda-1.<anonymous> (BonusDetailLayout.kt:95)",
                    )
                }
                // The argument order and flags match the material IconKt.a calls: painter, empty
                // string, null, the value of d.a.b(composer, d.b).G(), then composer, 0b111000 and
                // 0b0100.
                Material3IconKt.a(
                    PainterResources_androidKt.painterResource(ButtonIcons.bonusDetailIcon, composer, 0),
                    "",
                    null,
                    d.a.b(composer, d.b).G(),
                    composer,
                    0b111000,
                    0b0100,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * The steps run in a fixed order. First come the background modifier, the measure policy
         * and three composition-local reads. Then the applier check, D(), either g(factory) or
         * q(), F(), the four Updater.c writes, c(), and the skippable modifier content. Only after
         * all of that is BonusDetailLayout emitted as the Box content.
         */
        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-2`: (Composer, Int) -> Unit =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
                -845742786,
                false,
            ) { composer: Composer, i: Int ->
                if (i and 0b1011 == 0b0010 &&
                    composer.j()
                ) {
                    composer.H()
                } else {
                    if (ComposerKt.O()) {
                        ComposerKt.Z(
                            -845742786,
                            i,
                            -1,
                            "fortuna.feature.jalvedor.ui.ComposableSingletons\$BonusDetailLayoutKt.lambda-2.<anonymous> (BonusDetailLayout.kt:215)",
                        )
                    }
                    // Box with the sheet background, laid out by hand
                    val modifier = BackgroundKt.d(
                        androidx.compose.ui.Modifier.Companion,
                        d.a.b(composer, d.b).j0(),
                        null,
                        2,
                        null,
                    )
                    // This block has three composer.x calls, with keys 733328855, -1323940314 and
                    // 2058660585. After BonusDetailLayout come three composer.O calls and one
                    // composer.s. Keep the two groups in step when adding or removing calls on
                    // either side.
                    composer.x(733328855)
                    // The TopStart alignment and false go to BoxKt.h. Its result is kept as
                    // measurePolicy and later written with companion.d().
                    val measurePolicy = BoxKt.h(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0)
                    composer.x(-1323940314)
                    // The three composition-local reads (CompositionLocalsKt.e, j and n) happen
                    // before the node is emitted. The values written into the node therefore come
                    // from the locals the composer holds at this point.
                    val density = composer.p(CompositionLocalsKt.e())
                    val layoutDirection = composer.p(CompositionLocalsKt.j())
                    val viewConfiguration = composer.p(CompositionLocalsKt.n())
                    val companion = ComposeUiNode.F
                    val factory = companion.a()
                    // LayoutKt.b turns the background modifier into skippableContent. That content
                    // is invoked after the Updater writes and before the x call with key
                    // 2058660585.
                    val skippableContent = LayoutKt.b(modifier)
                    // The composer's k() is checked against androidx.compose.runtime.Applier
                    // before anything is emitted. If the check fails, ComposablesKt.invalidApplier
                    // is called.
                    if (composer.k() !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier()
                    }
                    composer.D()
                    // factory, taken from companion.a(), reaches the composer only on the branch
                    // where composer.f() is true. Otherwise composer.q() runs and factory goes
                    // unused.
                    if (composer.f()) {
                        composer.g(factory)
                    } else {
                        composer.q()
                    }
                    composer.F()
                    // Four values go in through Updater.c, each paired with its own companion
                    // member: measurePolicy with d(), density with b(), layoutDirection with c()
                    // and viewConfiguration with f().
                    val updater = Updater.a(composer)
                    Updater.c(updater, measurePolicy, companion.d())
                    Updater.c(updater, density, companion.b())
                    Updater.c(updater, layoutDirection, companion.c())
                    Updater.c(updater, viewConfiguration, companion.f())
                    composer.c()
                    // SkippableUpdater.b takes the composer and SkippableUpdater.a wraps that
                    // result. skippableContent then receives it together with the composer and 0.
                    skippableContent.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
                    composer.x(2058660585)
                    val boxScope = BoxScopeInstance.a
                    // One Divider value is placed at three positions in the list, so all three
                    // dividers are the same reference.
                    val divider = DetailCondition.Divider
                    // The list holds nine entries in the order written: three Primary rows, a
                    // divider, Requirements, a divider, Description, a divider and Footer. The two
                    // Requirement entries pass true and false as their first argument, so the
                    // sample covers both values of that flag.
                    val conditions = CollectionsKt.listOf(
                        DetailCondition.Primary(text = "Status", value = "Available to buy"),
                        DetailCondition.Primary(text = "Type", value = "Odds Multiplier"),
                        DetailCondition.Primary(text = "Price", value = "500 Acme points"),
                        divider,
                        DetailCondition.Requirements(
                            "Requirements",
                            CollectionsKt.listOf(
                                Requirement(true, "Channel: ONLINE"),
                                Requirement(false, "Min stake : 30.00 €"),
                            ),
                        ),
                        divider,
                        DetailCondition.Description(
                            "Description",
                            "Get more bang for your buck with our bet accumulator bonus. Place a bet on multiple selections and receive a percentage bonus on your total winnings. The more selections you include, the higher the bonus.",
                        ),
                        divider,
                        DetailCondition.Footer("For more information see all terms & conditions."),
                    )
                    // Both buttons carry empty onClick lambdas. BonusDetailState takes them by
                    // name, primaryButton after secondaryButton.
                    val primaryButton = ButtonState(text = "Accept & Buy", onClick = {})
                    val secondaryButton = ButtonState(text = "Cancel", onClick = {})
                    // The last argument, 56, is written in decimal here but equals 0b111000, the
                    // value the other layout and icon calls in this file pass in binary.
                    BonusDetailLayout(
                        BonusDetailState(
                            title = "Bonus 5",
                            conditions = conditions,
                            secondaryButton = secondaryButton,
                            primaryButton = primaryButton,
                        ),
                        {},
                        composer,
                        56,
                    )
                    // These four calls (O, s, O, O) come directly after BonusDetailLayout and
                    // before the guarded ComposerKt.Y. That keeps the whole Box between this
                    // lambda's Z and Y.
                    composer.O()
                    composer.s()
                    composer.O()
                    composer.O()
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                }
            }
    }

    /**
     * Holds a lambda with a ColumnScope receiver for the progress view, an icon lambda, and four
     * sheet lambdas (lambda-4, 6, 8 and 10). Each sheet lambda passes the empty-bodied lambda
     * declared just before it to ModalBottomSheetKt.c.
     */
    object JalvedorResultScreenKt {
        /**
         * This lambda takes a ColumnScope receiver, so its flags use the mask 0b01010001. The skip branch
         * needs bit 4 set with bits 0 and 6 clear: i = 16 can skip, while i = 17 or i = 80 always
         * run the body.
         */
        val baseJalvedorResultLambda: (j, Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            479917163,
            false,
        ) { columnDsl: ColumnScope, composer: Composer, i: Int ->
            if (i and 0b01010001 == 0b00010000 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        479917163,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-1.<anonymous> (JalvedorResultScreen.kt:95)",
                    )
                }

                // spacerSize feeds both spacers through Dp.t and SizeKt.o, so changing it resizes
                // the gap above and below the progress call together. Each Spacer call also
                // receives 6 as its last argument.
                val modifier = androidx.compose.ui.Modifier.Companion
                val spacerSize = 16f
                SpacerKt.Spacer(
                    SizeKt.o(modifier, Dp.t(spacerSize)),
                    composer,
                    6,
                )
                // showJalvedorResultProgress receives 0 and sits between the two equal spacers.
                // The columnDsl receiver is not used anywhere in the body.
                showJalvedorResultProgress(composer, 0)
                SpacerKt.Spacer(
                    SizeKt.o(modifier, Dp.t(spacerSize)),
                    composer,
                    6,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        @Suppress("ktlint:standard:function-naming")
        val `lambda-2`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1925670602,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -1925670602,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-2.<anonymous> (JalvedorResultScreen.kt:119)",
                    )
                }
                // The result icon reads E() from d.a.b(composer, d.b) where the other icons read
                // G(), and it takes its painter from ButtonIcons.resultIcon.
                IconKt.a(
                    PainterResources_androidKt.painterResource(ButtonIcons.resultIcon, composer, 0),
                    "",
                    null,
                    d.a.b(composer, d.b).E(),
                    composer,
                    0b111000,
                    0b0100,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * The body holds only the guarded Z/Y pair and emits nothing. Its one use is as the
         * argument after the two 0L values in the ModalBottomSheetKt.c call of lambda-4.
         */
        @Suppress("ktlint:standard:function-naming")
        val `lambda-3`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1339766191,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -1339766191,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-3.<anonymous> (JalvedorResultScreen.kt:355)",
                    )
                }
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * Renders JalvedorResultScreen inside an expanded sheet for a success state in POSITIVE
         * mode. lambda-6, lambda-8 and lambda-10 repeat the same sheet setup, each with a
         * different SnackbarState.
         */
        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-4`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -858916821,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -858916821,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-4.<anonymous> (JalvedorResultScreen.kt:320)",
                    )
                }

                // The three buttons share ButtonIcons.defaultRowIcon and the same title. Only the
                // third has enabled = false, so one disabled row appears beside two enabled ones.
                // margin is the Int 10_000, and toImmutableList converts the listOf result into an
                // immutable list for buttons.
                val state = SnackbarState.SuccessState(
                    title = "Title",
                    value = JalvedorResultSuccessSnackbarState(
                        "Snackbar title",
                        JalvedorResultSuccessSnackbarState.Mode.POSITIVE,
                    ),
                    buttons = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(
                        CollectionsKt.listOf(
                            JalvedorResultButtonState(
                                icon = ButtonIcons.defaultRowIcon,
                                title = "Row button",
                                enabled = true,
                                onClick = {},
                            ),
                            JalvedorResultButtonState(
                                icon = ButtonIcons.defaultRowIcon,
                                title = "Row button",
                                enabled = true,
                                onClick = {},
                            ),
                            JalvedorResultButtonState(
                                icon = ButtonIcons.defaultRowIcon,
                                title = "Row button",
                                enabled = false,
                                onClick = {},
                            ),
                        ),
                    ),
                    margin = 10_000,
                    onResultClick = {},
                )
                // Each sheet lambda makes its own ModalBottomSheetKt.n call with
                // ModalBottomSheetValue.Expanded as the first argument, followed by null, null,
                // false, the composer, 0b110 and 0b1110.
                val sheetState = ModalBottomSheetKt.n(
                    ModalBottomSheetValue.Expanded,
                    null,
                    null,
                    false,
                    composer,
                    0b110,
                    0b1110,
                )
                // The 8f value goes to the first two positions of RoundedCornerShapeKt.e and 0f to the last two. All
                // four sheet lambdas repeat this exact shape.
                val cornerSize = 8f
                val shape = RoundedCornerShapeKt.e(
                    Dp.t(cornerSize),
                    Dp.t(cornerSize),
                    0.0f,
                    0.0f,
                    12,
                    null,
                )
                // The sheet background reads j0() from d.a.b(composer, d.b), the same accessor the
                // BonusDetail Box uses for its background modifier.
                val backgroundColor = d.a.b(composer, d.b).j0()
                // The key given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda must match the first argument of Z in its body.
                // Unlike the outer lambdas, this one also receives the composer and true.
                ModalBottomSheetKt.c(
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                        composer,
                        -2127772711,
                        true,
                    ) { columnDsl: ColumnScope, composer: Composer, i: Int ->
                        if (i and 0b01010001 == 0b00010000 && composer.j()) {
                            composer.H()
                        } else {
                            if (ComposerKt.O()) {
                                ComposerKt.Z(
                                    -2127772711,
                                    i,
                                    -1,
                                    "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-4.<anonymous>.<anonymous> (JalvedorResultScreen.kt:354)",
                                )
                            }
                            // The inner lambda captures the state built above and passes it with 0
                            // as the last argument. The two success sheets pass 0 here, while the
                            // error and loading sheets pass 0b110.
                            JalvedorResultScreen(state, composer, 0)
                            if (ComposerKt.O()) {
                                ComposerKt.Y()
                            }
                        }
                    },
                    null,
                    sheetState,
                    shape,
                    0.0f,
                    backgroundColor,
                    0L,
                    0L,
                    `lambda-3`,
                    composer,
                    (ModalBottomSheetState.e shl 6) or 0x6000006,
                    210,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * This empty-bodied lambda is used only by lambda-6, as the argument after the two 0L
         * values. Its body sits inside the parentheses instead of trailing the call, which makes
         * no difference to the value created.
         */
        @Suppress("ktlint:standard:function-naming")
        val `lambda-5`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -612668878,
            false,
            { composer: Composer, i: Int ->
                if (i and 0b1011 == 0b0010 && composer.j()) {
                    composer.H()
                } else {
                    if (ComposerKt.O()) {
                        ComposerKt.Z(
                            -612668878,
                            i,
                            -1,
                            "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-5.<anonymous> (JalvedorResultScreen.kt:398)",
                        )
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.Y()
                    }
                }
            },
        )

        /**
         * Same sheet as lambda-4, but with Mode.POSITIVE_QR and three different QR row icons.
         */
        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-6`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            1922075020,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        1922075020,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-6.<anonymous> (JalvedorResultScreen.kt:363)",
                    )
                }

                // Here the title and mode of JalvedorResultSuccessSnackbarState are passed by
                // name, where lambda-4 passes them by position. Each button gets its own QR icon,
                // and again only the third has enabled = false.
                val jalvedorResultSuccessSnackbarState = SnackbarState.SuccessState(
                    title = "Title",
                    value = JalvedorResultSuccessSnackbarState(
                        title = "Snackbar title",
                        mode = JalvedorResultSuccessSnackbarState.Mode.POSITIVE_QR,
                    ),
                    buttons = kotlinx.collections.immutable.ExtensionsKt.toImmutableList(
                        CollectionsKt.listOf(
                            JalvedorResultButtonState(
                                icon = ButtonIcons.qrFirstRowIcon,
                                title = "Row button",
                                enabled = true,
                                onClick = {},
                            ),
                            JalvedorResultButtonState(
                                icon = ButtonIcons.qrSecondRowIcon,
                                title = "Row button",
                                enabled = true,
                                onClick = {},
                            ),
                            JalvedorResultButtonState(
                                icon = ButtonIcons.qrThirdRowIcon,
                                title = "Row button",
                                enabled = false,
                                onClick = {},
                            ),
                        ),
                    ),
                    margin = 10_000,
                    onResultClick = {},
                )
                // Same Expanded-first call as in lambda-4, with 0b110 and 0b1110 as its last two
                // arguments.
                val sheetState = ModalBottomSheetKt.n(
                    ModalBottomSheetValue.Expanded,
                    null,
                    null,
                    false,
                    composer,
                    0b110,
                    0b1110,
                )
                val cornerSize = 8f
                val shape = RoundedCornerShapeKt.e(
                    Dp.t(cornerSize),
                    Dp.t(cornerSize),
                    0.0f,
                    0.0f,
                    12,
                    null,
                )
                val backgroundColor = d.a.b(composer, d.b).j0()
                // The arguments, in order, are: the inner content lambda, null, sheetState, shape,
                // 0.0f, backgroundColor, two 0L values, the empty lambda-5, the composer,
                // ModalBottomSheetState.e shifted left six bits and ORed with 0x6000006, and 210.
                // All four sheet calls share this layout and these last two numbers.
                ModalBottomSheetKt.c(
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                        composer,
                        -1972690502,
                        true,
                    ) { columnDsl: ColumnScope, composer: Composer, i: Int ->
                        if (i and 0b01010001 == 0b00010000 && composer.j()) {
                            composer.H()
                        } else {
                            if (ComposerKt.O()) {
                                ComposerKt.Z(
                                    -1972690502,
                                    i,
                                    -1,
                                    "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-6.<anonymous>.<anonymous> (JalvedorResultScreen.kt:397)",
                                )
                            }
                            // Passes the QR success state with 0 as the last argument, the same as
                            // lambda-4.
                            JalvedorResultScreen(jalvedorResultSuccessSnackbarState, composer, 0)
                            if (ComposerKt.O()) {
                                ComposerKt.Y()
                            }
                        }
                    },
                    null,
                    sheetState,
                    shape,
                    0.0f,
                    backgroundColor,
                    0L,
                    0L,
                    `lambda-5`,
                    composer,
                    (ModalBottomSheetState.e shl 6) or 0x6000006,
                    210,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * An empty-bodied lambda passed only to the sheet call in lambda-8.
         */
        @Suppress("ktlint:standard:function-naming")
        val `lambda-7`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            361888726,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        361888726,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-7.<anonymous> (JalvedorResultScreen.kt:417)",
                    )
                }
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * Sheet for the error state. It matches lambda-4 except for the state and the 0b110 passed
         * to JalvedorResultScreen.
         */
        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-8`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1300178896,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        -1300178896,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-8.<anonymous> (JalvedorResultScreen.kt:406)",
                    )
                }

                // ErrorState takes only a title, a message and onRetryClick. onRetryClick is empty
                // here, so the retry callback does nothing in this sample.
                val state = SnackbarState.ErrorState(
                    title = "Title",
                    message = "Snackbar",
                    onRetryClick = {},
                )
                val sheetState = ModalBottomSheetKt.n(
                    ModalBottomSheetValue.Expanded,
                    null,
                    null,
                    false,
                    composer,
                    0b110,
                    0b1110,
                )
                val cornerSize = 8f
                val shape = RoundedCornerShapeKt.e(
                    Dp.t(cornerSize),
                    Dp.t(cornerSize),
                    0.0f,
                    0.0f,
                    12,
                    null,
                )
                val backgroundColor = d.a.b(composer, d.b).j0()
                ModalBottomSheetKt.c(
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                        composer,
                        -707086498,
                        true,
                    ) { columnDsl: ColumnScope, composer: Composer, i: Int ->
                        if (i and 0b01010001 == 0b00010000 && composer.j()) {
                            composer.H()
                        } else {
                            if (ComposerKt.O()) {
                                ComposerKt.Z(
                                    -707086498,
                                    i,
                                    -1,
                                    "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-8.<anonymous>.<anonymous> (JalvedorResultScreen.kt:416)",
                                )
                            }
                            // 0b110 equals 6; the success sheets pass 0 at this position.
                            JalvedorResultScreen(state, composer, 0b110)
                            if (ComposerKt.O()) {
                                ComposerKt.Y()
                            }
                        }
                    },
                    null,
                    sheetState,
                    shape,
                    0.0f,
                    backgroundColor,
                    0L,
                    0L,
                    `lambda-7`,
                    composer,
                    (ModalBottomSheetState.e shl 6) or 0x6000006,
                    210,
                )
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * An empty-bodied lambda passed only to the sheet call in lambda-10.
         */
        @Suppress("ktlint:standard:function-naming")
        val `lambda-9`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            510515850,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        510515850,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-9.<anonymous> (JalvedorResultScreen.kt:432)",
                    )
                }
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }

        /**
         * Loading variant: the same sheet setup wrapped around a state that carries only a title.
         */
        @Suppress("ktlint:standard:function-naming")
        @JvmField
        val `lambda-10`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            991365220,
            false,
        ) { composer: Composer, i: Int ->
            if (i and 0b1011 == 0b0010 && composer.j()) {
                composer.H()
            } else {
                if (ComposerKt.O()) {
                    ComposerKt.Z(
                        991365220,
                        i,
                        -1,
                        "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-10.<anonymous> (JalvedorResultScreen.kt:425)",
                    )
                }

                // LoadingState is built from the title alone, so this sample passes no buttons,
                // message or callbacks.
                val state = SnackbarState.LoadingState(
                    title = "Title",
                )
                val sheetState = ModalBottomSheetKt.n(
                    ModalBottomSheetValue.Expanded,
                    null,
                    null,
                    false,
                    composer,
                    0b110,
                    0b1110,
                )
                val cornerSize = 8f
                val shape = RoundedCornerShapeKt.e(
                    Dp.t(cornerSize),
                    Dp.t(cornerSize),
                    0.0f,
                    0.0f,
                    12,
                    null,
                )
                val backgroundColor = d.a.b(composer, d.b).j0()
                ModalBottomSheetKt.c(
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                        composer,
                        -277490670,
                        true,
                    ) { columnDsl: ColumnScope, composer: Composer, i: Int ->
                        if (i and 0b01010001 == 0b00010000 && composer.j()) {
                            composer.H()
                        } else {
                            if (ComposerKt.O()) {
                                ComposerKt.Z(
                                    -277490670,
                                    i,
                                    -1,
                                    "fortuna.feature.jalvedor.ui.ComposableSingletons\$JalvedorResultScreenKt.lambda-10.<anonymous>.<anonymous> (JalvedorResultScreen.kt:431)",
                                )
                            }
                            // Like the error sheet, this passes 0b110 (6) to JalvedorResultScreen.
                            JalvedorResultScreen(state, composer, 0b110)
                            if (ComposerKt.O()) {
                                ComposerKt.Y()
                            }
                        }
                    },
                    null,
                    sheetState,
                    shape,
                    0.0f,
                    backgroundColor,
                    0L,
                    0L,
                    `lambda-9`,
                    composer,
                    (ModalBottomSheetState.e shl 6) or 0x6000006,
                    210,
                )
                // This Y pairs with the Z call that uses key 991365220. The inner lambda keeps its
                // own separate Z/Y pair under key -277490670.
                if (ComposerKt.O()) {
                    ComposerKt.Y()
                }
            }
        }
    }
}
