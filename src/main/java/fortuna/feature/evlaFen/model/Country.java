package fortuna.feature.evlaFen.model;

/**
 * Distinct from Jalvedor.Country; inside Jalvedor the nested enum shadows this one.
 */
public enum Country {
    CZ,
    SK,
    PL,
    RO,
    HR,
    CP;
}
