/*
 * Supplies Koin injection parameters holding only BannerType.HOMEPAGE, built anew on each call.
 */
package cz.pelvalin.fortuna.fragments.home

import fortuna.core.marketbanners.model.BannerType
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

internal object HomePageMarketingBannerParams :
    ParametersDefinition by({ parametersOf(BannerType.HOMEPAGE) })
