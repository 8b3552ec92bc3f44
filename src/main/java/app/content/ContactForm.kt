/*
 * Carries contact form input plus device details, which are read from DeviceInfo when each
 * instance is constructed.
 */
package app.content

import app.util.DeviceInfo
import java.io.File

data class ContactForm(
    val firstName: String?,
    val surname: String?,
    val username: String?,
    val email: String?,
    val topic: String,
    val ticketNumber: String?,
    val message: String,
    val bankAccount: String?
) {
    /**
     * Set after construction; as a body property it stays out of equals and copy.
     */
    var file: File? = null
    val androidVersion: String = DeviceInfo.osVersion
    val appVersion: String = DeviceInfo.semanticVersion.orEmpty()
    val phoneVersion: String = DeviceInfo.deviceModel
}
