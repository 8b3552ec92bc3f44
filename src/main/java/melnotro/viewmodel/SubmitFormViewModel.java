/*
 * Sends a filled contact form through the client repository; the mail response reaches the given
 * callback.
 */
package melnotro.viewmodel;

import androidx.lifecycle.ViewModel;

import cz.pelvalin.fortuna.repository.ClientRepository;

import melnotro.call.ResponseCallback;
import app.content.ContactForm;
import app.content.MailResponse;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitFormViewModel extends ViewModel {
    public final ClientRepository repository;

    /**
     * Form and callback are null-checked before sending, but no field of the form is checked here.
     */
    public final void submitForm(ContactForm contactForm, ResponseCallback<MailResponse> responseCallback) {
        Intrinsics.checkNotNullParameter(contactForm, "form");
        Intrinsics.checkNotNullParameter(responseCallback, "callback");
        this.repository.sendContactForm(contactForm, responseCallback);
    }

    public SubmitFormViewModel(ClientRepository clientRepository) {
        Intrinsics.checkNotNullParameter(clientRepository, "repository");
        this.repository = clientRepository;
    }
}
