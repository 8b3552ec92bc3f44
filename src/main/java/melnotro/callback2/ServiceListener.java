package melnotro.callback2;

import android.os.IBinder;

/**
 * Actions of the forum post menu: hiding the keyboard, commenting, liking and flagging a post, and
 * offering to log in or to finish the registration.
 */
public interface ServiceListener {
    void hideKeyboard(IBinder windowToken);

    void commentOnPost(int position, boolean showKeyboard);

    void flagPost(int position);

    void offerRegistrationFinish();

    void likePost(int position);

    void offerLogin();
}
