/*
 * Builds a display title for an upcoming event from its home and away participant names.
 */
package melnotro.viewmodel;

import app.home.model2.UpcomingEvent;

public final class ParticipantTitleKt {
    public static final String getTitle(UpcomingEvent upcomingEvent) {
        return buildTitle(upcomingEvent);
    }

    /**
     * Joins both names with " × " when both are non-empty; otherwise returns whichever name is
     * present, or an empty string. For example, H1 "Alpha" with A1 empty gives "Alpha", and both
     * null gives "".
     */
    public static final String buildTitle(UpcomingEvent upcomingEvent) {
        String participantH1 = upcomingEvent.getParticipantH1();
        if (participantH1 == null || participantH1.length() == 0) {
            String participantA1 = upcomingEvent.getParticipantA1();
            return participantA1 == null ? "" : participantA1;
        }
        String participantA1 = upcomingEvent.getParticipantA1();
        if (participantA1 == null || participantA1.length() == 0) {
            String homeParticipant = upcomingEvent.getParticipantH1();
            return homeParticipant == null ? "" : homeParticipant;
        }
        return upcomingEvent.getParticipantH1() + " × " + upcomingEvent.getParticipantA1();
    }
}
