/*
 * Koin factories supplying a new currency parser and localized formatter per injection.
 */
package fortuna.core.currency.di

import melnotro.currency.CurrencyParser
import melnotro.currency.StringCurrencyParser
import app.currency.CurrencyFormatter
import app.currency.LocalizedCurrencyFormatter
import org.koin.dsl.module

val currencyModule = module {
    factory<CurrencyParser> { StringCurrencyParser() }

    factory<CurrencyFormatter> {
        // Constructor arguments are resolved by type from the container.
        LocalizedCurrencyFormatter(
            get(),
            get(),
        )
    }
}
