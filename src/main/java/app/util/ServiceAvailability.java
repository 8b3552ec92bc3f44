package app.util;

/**
 * Check if google/huawei mobile services are available.
 */
public interface ServiceAvailability {

    /**
     * Checks if services of google play are available for this device.
     *
     * @return true if yes
     */
    boolean isGmsAvailable();

    /**
     * Checks if services of huawei mobiles services are available for this device.
     *
     * @return true if yes
     */
    boolean isHmsAvailable();
}
