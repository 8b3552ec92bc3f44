/*
 * Koin module that supplies a fresh NumberFormatterImpl, built from an injected dependency,
 * whenever NumberFormatter is requested.
 */
package fortuna.core.numberFormat.di

import melnotro.format.NumberFormatter
import melnotro.format.NumberFormatterImpl
import org.koin.dsl.bind
import org.koin.dsl.module

val numberFormatModule = module {
    factory { NumberFormatterImpl(get()) } bind NumberFormatter::class
}
