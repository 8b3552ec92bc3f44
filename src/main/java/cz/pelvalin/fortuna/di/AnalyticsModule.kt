package cz.pelvalin.fortuna.di

import com.google.firebase.analytics.FirebaseAnalytics

import cz.pelvalin.fortuna.utils.analytics.Analytics

import melnotro.evlafen.presenter.EvlaFenAnalytics

import org.koin.dsl.bind
import org.koin.dsl.module

val analyticsModule =
    module {
        single { FirebaseAnalytics.getInstance(get()) }
        // Requests for EvlaFenAnalytics resolve to this same Analytics object.
        single { Analytics } bind EvlaFenAnalytics::class
    }
