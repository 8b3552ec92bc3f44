/*
 * Shows a confirmation alert for a ticket and reports the user's choice back through the fragment
 * result API. TicketDialogFactory.newInstance packs a TicketDialogArgs into the fragment arguments
 * under fixed keys. onCreateDialog later reads the same keys, turns the kind name back into a
 * TicketKind, and builds an FtnAlertDialog. The positive button posts the ticket id and kind under
 * the request key recreate_ticket_request, while the negative button only dismisses. The keys
 * written in newInstance and read in onCreateDialog must match, or dialog creation throws.
 */
package app.ticket2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import fortuna.core.ticket.data.TicketKind;
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.theme.ThemeRes;
import melnotro.ui.ThrottledDialogClickListener;

public final class TicketDialogFragment extends DialogFragment {
    /**
     * Shared factory with no state; its marker constructor only delegates to the no-argument one.
     */
    public static final TicketDialogFactory factory = new TicketDialogFactory(null);

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Reads each required argument in turn and throws IllegalArgumentException at the first
        // one that is missing, so the dialog is never built from partial data.
        Bundle arguments = requireArguments();
        Intrinsics.checkNotNullExpressionValue(arguments, "requireArguments()");
        TicketKind.TicketKindLookup ticketKindLookup = TicketKind.Companion;
        String kindName = arguments.getString("ticketKind");
        if (kindName != null) {
            // newInstance stores the kind as a string, and this line turns it back into a
            // TicketKind through TicketKind's name lookup.
            TicketKind ticketKind = ticketKindLookup.byName(kindName);
            String ticketId = arguments.getString("ticketId");
            if (ticketId != null) {
                String title = arguments.getString("TICKET_title");
                if (title != null) {
                    String message = arguments.getString("TICKET_message");
                    if (message != null) {
                        String positiveTitle = arguments.getString("TICKET_positiveTitle");
                        if (positiveTitle != null) {
                            String negativeTitle = arguments.getString("TICKET_negativeTitle");
                            if (negativeTitle != null) {
                                Context context = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                // The positive listener captures ticketId and ticketKind from this
                                // call, so the posted result carries the TicketKind object rather
                                // than the name string read from the bundle.
                                return new FtnAlertDialog.Builder(context, ThemeRes.THEME_ID).setTitle(title).setMessage(message).setPositiveButton(positiveTitle, new ThrottledDialogClickListener(0L, 1, null) {
                                    @Override
                                    public void onSingleClick(DialogInterface dialogInterface, int which) {
                                        // Reports the ticket to recreate as a fragment result.
                                        androidx.fragment.app.FragmentKt.setFragmentResult(TicketDialogFragment.this, "recreate_ticket_request", androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("ticketId", ticketId), kotlin.TuplesKt.to("ticketKind", ticketKind)));
                                    }
                                }).setNegativeButton(negativeTitle, new DismissClickListener()).create();
                            }
                            // Reached when the TICKET_negativeTitle argument is absent or null.
                            throw new IllegalArgumentException("Missing ticket id argument");
                        }
                        // Reached when the TICKET_positiveTitle argument is absent or null.
                        throw new IllegalArgumentException("Missing ticket id argument");
                    }
                    // Reached when the TICKET_message argument is absent or null.
                    throw new IllegalArgumentException("Missing ticket id argument");
                }
                // Reached when the TICKET_title argument is absent or null.
                throw new IllegalArgumentException("Missing ticket id argument");
            }
            // Reached when the ticketId argument is absent or null.
            throw new IllegalArgumentException("Missing ticket id argument");
        }
        // Reached when the ticketKind argument is absent or null.
        throw new IllegalArgumentException("Missing ticket kind argument");
    }

    public static final class TicketDialogFactory {

        /**
         * Carries the six strings the dialog needs. The constructor rejects null for each of them,
         * so newInstance writes every key with a non-null value. kind must be a name that
         * TicketKind's lookup in onCreateDialog accepts.
         */
        public static final class TicketDialogArgs {

            public final String kind;
            public final String message;
            public final String negativeTitle;
            public final String positiveTitle;
            public final String ticketId;
            public final String title;

            public TicketDialogArgs(String kind, String ticketId, String title, String message, String positiveTitle, String negativeTitle) {
                Intrinsics.checkNotNullParameter(kind, "kind");
                Intrinsics.checkNotNullParameter(ticketId, "ticketId");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(positiveTitle, "positiveTitle");
                Intrinsics.checkNotNullParameter(negativeTitle, "negativeTitle");
                this.kind = kind;
                this.ticketId = ticketId;
                this.title = title;
                this.message = message;
                this.positiveTitle = positiveTitle;
                this.negativeTitle = negativeTitle;
            }

            public final String getKind() {
                return this.kind;
            }

            public final String getMessage() {
                return this.message;
            }

            public final String getNegativeTitle() {
                return this.negativeTitle;
            }

            public final String getPositiveTitle() {
                return this.positiveTitle;
            }

            public final String getTicketId() {
                return this.ticketId;
            }

            public final String getTitle() {
                return this.title;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TicketDialogArgs)) {
                    return false;
                }
                TicketDialogArgs ticketDialogArgs = (TicketDialogArgs) obj;
                if (!Intrinsics.areEqual(this.kind, ticketDialogArgs.kind)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.ticketId, ticketDialogArgs.ticketId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.title, ticketDialogArgs.title)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.message, ticketDialogArgs.message)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.positiveTitle, ticketDialogArgs.positiveTitle)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.negativeTitle, ticketDialogArgs.negativeTitle)) {
                    return false;
                }
                return true;
            }

            /**
             * All six fields are non-null by construction, so each is hashed directly and folded
             * with multiplier 31 in constructor order.
             */
            public int hashCode() {
                String kind = this.kind;
                String ticketId = this.ticketId;
                String title = this.title;
                String message = this.message;
                String positiveTitle = this.positiveTitle;
                String negativeTitle = this.negativeTitle;
                return (((((((((kind.hashCode() * 31) + ticketId.hashCode()) * 31) + title.hashCode()) * 31) + message.hashCode()) * 31) + positiveTitle.hashCode()) * 31) + negativeTitle.hashCode();
            }

            public String toString() {
                // Prints under the label Args rather than the class name.
                return "Args(kind=" + this.kind + ", ticketId=" + this.ticketId + ", title=" + this.title + ", message=" + this.message + ", positiveTitle=" + this.positiveTitle + ", negativeTitle=" + this.negativeTitle + ")";
            }
        }

        public TicketDialogFactory() {
        }

        /**
         * Overload used for the static field initializer; it ignores the marker and delegates to
         * the no-argument constructor.
         */
        public TicketDialogFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final TicketDialogFragment newInstance(TicketDialogArgs args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // Returns a new fragment without showing it, so the caller is responsible for showing
            // it.
            TicketDialogFragment ticketDialogFragment = new TicketDialogFragment();
            // Writes each field under the key that onCreateDialog reads: ticketKind and ticketId
            // without a prefix, and the four display texts with the TICKET_ prefix. The dialog
            // gets its data only through these arguments, which Android keeps when it recreates
            // the fragment.
            ticketDialogFragment.setArguments(androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("ticketKind", args.getKind()), kotlin.TuplesKt.to("ticketId", args.getTicketId()), kotlin.TuplesKt.to("TICKET_title", args.getTitle()), kotlin.TuplesKt.to("TICKET_message", args.getMessage()), kotlin.TuplesKt.to("TICKET_positiveTitle", args.getPositiveTitle()), kotlin.TuplesKt.to("TICKET_negativeTitle", args.getNegativeTitle())));
            return ticketDialogFragment;
        }
    }
}
