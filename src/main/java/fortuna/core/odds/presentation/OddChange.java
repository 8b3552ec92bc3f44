package fortuna.core.odds.presentation;

/**
 * Representation of an odd change
 */
public enum OddChange {

    /**
     * Only three states; none of them records how far an odd moved.
     */
    UNCHANGED,
    INCREASED,
    DECREASED

}
