package melnotro.config

import app.cms.chat.ContactFormTranslationsKt
import fortuna.core.config.data.ContactFormSubject

/** The translation key of a contact form subject, as the contact form's subject list shows it. */
fun ContactFormSubject.getTranslationKey(): String = ContactFormTranslationsKt.getTranslationKey(this)
