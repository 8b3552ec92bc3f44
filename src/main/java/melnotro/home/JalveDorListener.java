package melnotro.home;

/**
 * The KYC events carry the banner's image id, while the competitions event carries nothing.
 */
public interface JalveDorListener {
    void trackKycClick(String imageId);
    void trackKycImpression(String imageId);
    void trackCompetitionsInteraction();
}
