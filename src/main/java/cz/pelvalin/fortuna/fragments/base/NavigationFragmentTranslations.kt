package cz.pelvalin.fortuna.fragments.base

import cz.pelvalin.fortuna.repository.TranslationsRepository

/**
 * The screens' Java-style reading of [NavigationFragment.translations] (their Java base classes
 * hide the property's getter from Kotlin).
 */
fun NavigationFragment.getTranslations(): TranslationsRepository = translations
