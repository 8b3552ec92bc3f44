package app.matchdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.ViewWindowCallback;

import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory;
import cz.pelvalin.fortuna.fragments.webview.NativeFormWebViewFragment;
import cz.pelvalin.fortuna.model.configuration.LocalConfig;
import cz.pelvalin.fortuna.repository.KeyboardRepository;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.repository.UserRepository;
import cz.pelvalin.fortuna.utils.navigation.Navigation;
import cz.pelvalin.fortuna.widgets.KeyBoardAwareEditText;

import melnotro.forum.ForumCommentInput;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Factory class responsible for creating and configuring the input controller for match detail screens.
 * Handles keyboard interactions, user authentication, and forum message posting.
 */
public final class MatchControlsFactory {

    /** Repository for keyboard operations */
    @NonNull
    public final KeyboardRepository keyboardRepository;
    /** Provider for string localization */
    @NonNull
    public final LocalisationService stringProvider;
    /** Repository for user authentication state */
    @NonNull
    public final UserRepository userRepository;
    /** Repository for managing translations */
    @NonNull
    public final TranslationsRepository translations;

    /**
     * Constructor for MatchControlsFactory.
     *
     * @param keyboardRepository Repository for keyboard operations
     * @param stringProvider Service for string localization
     * @param userRepository Repository for user authentication state
     * @param translationsRepository Repository for managing translations
     */
    public MatchControlsFactory(@NonNull final KeyboardRepository keyboardRepository,
                                @NonNull final LocalisationService stringProvider,
                                @NonNull final UserRepository userRepository,
                                @NonNull final TranslationsRepository translationsRepository) {
        super();
        this.keyboardRepository = keyboardRepository;
        this.stringProvider = stringProvider;
        this.userRepository = userRepository;
        this.translations = translationsRepository;
    }

    /**
     * Creates a touch listener for the input controller.
     * Handles user interactions with the keyboard input field.
     *
     * @param keyboardView The view that contains the keyboard input
     * @param hideTutorial Callback to hide the tutorial UI
     * @param requestLogin Callback to request user login
     * @return OnTouchListener for the input controller
     */
    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener createTouchListener(@NonNull final ViewGroup keyboardView,
                                                     @NonNull final Function0<Unit> hideTutorial,
                                                     @NonNull final Function0<Unit> requestLogin) {
        // Returning true consumes the touch. Returning false lets the input view handle it itself,
        // for example to take focus.
        return (view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A logged-out user is only asked to log in, and the field stays untouched.
                    if (userRepository.isLogged()) {
                        // The blocked or restricted state is checked only on the PL site.
                        // Elsewhere every logged-in user reaches the input.
                        if(!LocalConfig.INSTANCE.isSite("PL") || (!userRepository.isStateBlocked() && !userRepository.isStateRestricted())) {
                            hideTutorial.invoke();

                            if (view instanceof KeyBoardAwareEditText) {
                                view.requestFocus();
                            }
                            // Not consumed, so the view still receives the press after the
                            // tutorial is hidden.
                            return false;
                        } else {
                            // If the view has no context, no dialog appears, but the touch is
                            // still consumed.
                            Context context = keyboardView.getContext();
                            if (context != null) {
                                AlertDialogFactory.INSTANCE.registrationFinishDialog(context, (dialog, i) -> openTermsPage(context, dialog, i)).show();
                            }
                        }
                    } else {
                        requestLogin.invoke();
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture keeps focus on the view and is consumed.
                    view.requestFocus();
                    break;

                default:
                    // Moves, releases and other actions are passed through untouched.
                    return false;
            }
            return true;
        };
    }

    /**
     * Ignores the dialog and the button index. It always opens the same form, whose id is passed
     * as the string shown.
     */
    private static void openTermsPage(Context it, DialogInterface dialog, int i) {
        Intrinsics.checkNotNullParameter(it, "$it");
        Navigation.INSTANCE.openWebView(it, NativeFormWebViewFragment.createArguments("6"));
    }

    /**
     * Creates an input controller for the match detail screen.
     * Configures all necessary listeners and callbacks for keyboard input and forum interaction.
     *
     * @param keyboardView The view that contains the keyboard input
     * @param requestLogin Callback to request user login
     * @param requestTickets Callback to request ticket selection
     * @param hideTutorial Callback to hide the tutorial UI
     * @param sendPost Function to handle sending a post to the forum
     * @return Configured ForumCommentInput instance
     */
    @NonNull
    @SuppressLint("ClickableViewAccessibility")
    public final ForumCommentInput createInputController(@NonNull final ViewGroup keyboardView,
                                                    @NonNull final Function0<Unit> requestLogin,
                                                    @NonNull final Function0<Unit> requestTickets,
                                                    @NonNull final Function0<Unit> hideTutorial,
                                                    @NonNull final Function4<? super String, ? super String, ? super String, ? super String, Unit> sendPost) {
        return new ForumCommentInput(
                keyboardView,
                new ForumCommentInput.PostInputListener() {
                    @Override
                    public void onPickTicket(@NonNull KeyBoardAwareEditText inputField) {
                        Intrinsics.checkNotNullParameter(inputField, "inputField");
                        // The keyboard is hidden before either branch runs, whether tickets or
                        // login is requested.
                        keyboardRepository.hideKeyboard(inputField.getWindowToken(), 0);
                        if (userRepository.isLogged()) {
                            requestTickets.invoke();
                        } else {
                            requestLogin.invoke();
                        }
                    }

                    @Override
                    public void onSubmitPost(@NonNull String message, @Nullable String prefix, @Nullable String suffix) {
                        Intrinsics.checkNotNullParameter(message, "message");
                        // A logged-in user with an empty message gets no post and no login prompt;
                        // nothing happens.
                        if (userRepository.isLogged() && message.length() > 0) {
                            String nickname = userRepository.getNickname();
                            // A missing nickname is sent as an empty string, never as null.
                            sendPost.invoke(nickname != null ? nickname : "", message, prefix, suffix);
                        } else if (!userRepository.isLogged()) {
                            requestLogin.invoke();
                        }
                    }

                    // Closing and a tap on the reply panel need no action here. Posting goes
                    // through onSubmitPost.
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onResponsePanelClick() {
                    }

                },
                createTouchListener(keyboardView, hideTutorial, requestLogin),
                new ViewWindowCallback() {
                    @Override
                    public void onViewAttached(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        // The keyboard opens as soon as the input view is attached.
                        keyboardRepository.showKeyboard(view);
                    }

                    @Override
                    public void onWindowTokenReady(IBinder windowToken) {
                        Intrinsics.checkNotNullParameter(windowToken, "windowToken");
                        // The keyboard is hidden once a window token exists, because hiding it
                        // needs that token.
                        keyboardRepository.hideKeyboard(windowToken, 0);
                    }

                    @Override
                    public void onViewDetached(View view) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        // On detach the keyboard is only scheduled to show later, not shown now.
                        keyboardRepository.showKeyboardLater(view);
                    }
                },
                userRepository,
                new LimitDialogs(keyboardView, this),
                this.translations
        );
    }

    /**
     * Creates and configures a ForumCommentInput for match detail screens.
     * This is the main entry point for creating the keyboard input controller.
     *
     * @param controls Container view for the keyboard controls
     * @param requestLogin Callback to request user login
     * @param requestTickets Callback to request ticket selection
     * @param hideTutorial Callback to hide the tutorial UI
     * @param sendPost Function to handle sending a post to the forum
     * @return Configured ForumCommentInput instance
     */
    @NonNull
    public ForumCommentInput createKeyboardControls(@NonNull ViewGroup controls,
                                                    @NonNull final Function0<Unit> requestLogin,
                                                    @NonNull final Function0<Unit> requestTickets,
                                                    @NonNull final Function0<Unit> hideTutorial,
                                                    @NonNull final Function4<? super String, ? super String, ? super String, ? super String, Unit> sendPost) {
        // Delegates unchanged. Both entry points build an identical controller.
        return createInputController(controls, requestLogin, requestTickets, hideTutorial, sendPost);
    }

    @NonNull
    public KeyboardRepository getKeyboardRepository() {
        return this.keyboardRepository;
    }

    @NonNull
    public LocalisationService getStringProvider() {
        return this.stringProvider;
    }

    @NonNull
    public UserRepository getUserRepository() {
        return this.userRepository;
    }
}
