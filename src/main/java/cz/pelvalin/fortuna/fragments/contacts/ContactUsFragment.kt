/*
 * Builds the contact screen, which offers help desk phone and email, a contact form, a shop map
 * and social network links. onViewCreated reads the global ConfigurationHolder once, fills every
 * label from translations, and hands the phone and email values to setTextWithVisibility together
 * with the button and row tied to each. It hides each social button that has no configured URL and
 * wires the click handlers. The handlers dial, build an email chooser, navigate to other
 * fragments, or open a social app with a fallback to the standard URL. The configuration must be
 * loaded before the view is created.
 */
package cz.pelvalin.fortuna.fragments.contacts

import cz.pelvalin.fortuna.model.WebMessageSource
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.fragments.MapFragment
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.openUrlFromFragment
import cz.pelvalin.fortuna.utils.setTextWithVisibility
import cz.pelvalin.fortuna.utils.analytics.Analytics
import fortuna.core.chat.model.ScreenName
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import app.util.DeviceInfo
import app.util.ServiceAvailability
import melnotro.viewbinding.FragmentContactUsBinding
import org.koin.android.ext.android.inject

/**
 * Fixes the title key, the view binding and the injected service availability. Both null overrides
 * below mean the screen has no ticket kind and no web message source.
 */
class ContactUsFragment : AccountMenuFragment(R.layout.fragment_contact_us) {

    override val titleKey: String = "contactus.title"
    private val binding by viewBinding(FragmentContactUsBinding::bind)

    private val appSettings: ServiceAvailability by inject()

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, "contactus")
        setToolbarTitle(translations[titleKey])
        // The !! throws if the configuration is not loaded yet. The call, email and help desk
        // handlers keep this captured instance, while the social openers read the holder again on
        // each tap.
        val configuration = ConfigurationHolder.configuration!!

        binding.openingHours.text = "(${configuration.helpDeskOpeningHours})"
        binding.helpdeskLabel.text = translations["contactus.helpdesk"]
        binding.contactFormLabel.text = translations["contactus.contactform"]
        binding.emailLabel.text = translations["contactus.email.label"]
        binding.visitOurShops.text = translations["contactus.visitshops"]
        binding.branchesLabel.text = translations["contactus.branches"]
        binding.findUsSocialLabel.text = translations["contactus.findussocial"]
        binding.callLabel.text = translations["contactus.calllabel"]

        // Passes the phone with the call button and call row, and the email with the email button
        // and email row, so each value travels with the views tied to it.
        bindHelpDeskContacts(configuration)

        updateSocialVisibility(configuration)

        binding.contactFormButton.setOnClickListener { openContactForm() }
        binding.callButton.setOnClickListener { callHelpDesk(configuration) }
        binding.emailButton.setOnClickListener { sendEmail(configuration, translations) }
        binding.shopLocatorLayout.setOnClickListener { openMap() }

        binding.facebookButton.setOnClickListener { openFacebook() }
        binding.twitterButton.setOnClickListener { openTwitter() }
        binding.googlePlusButton.setOnClickListener { openGooglePlus() }
        binding.youtubeButton.setOnClickListener { openYoutube() }
        binding.instagramButton.setOnClickListener { openInstagram() }

        // The shop labels and the map entry are shown only when Google services are present;
        // otherwise they keep whatever visibility the layout gives them.
        if (appSettings.isGmsAvailable) {
            binding.visitOurShops.isVisible = true
            binding.shopLocatorLayout.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the chat screen is set to CONTACT_US again after the user comes
        // back from another screen.
        setChatScreen(ScreenName.CONTACT_US)
    }

    private fun bindHelpDeskContacts(configuration: AppConfiguration) {
        binding.callUsNumber.setTextWithVisibility(
            text = configuration.helpDeskPhone,
            viewsToHide = listOf(binding.callButton, binding.callLayout),
        )

        binding.emailText.setTextWithVisibility(
            text = configuration.helpDeskEmail,
            viewsToHide = listOf(binding.emailButton, binding.emailLayout),
        )
    }

    private fun updateSocialVisibility(configuration: AppConfiguration) {
        binding.facebookButton.visibility = visibilityFor(configuration, "facebook", "facebookMobile")
        binding.googlePlusButton.visibility = visibilityFor(configuration, "googlePlus")
        binding.instagramButton.visibility = visibilityFor(configuration, "instagram", "instagramMobile")
        binding.twitterButton.visibility = visibilityFor(configuration, "twitter")
        binding.youtubeButton.visibility = visibilityFor(configuration, "youtube")
    }

    @SuppressLint("MissingPermission")
    private fun isSimReady() = (requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY

    /**
     * Returns true on the first key whose URL is neither null nor empty and stops there. With no
     * keys it returns false.
     */
    private fun hasExternalUrl(configuration: AppConfiguration, vararg keys: String): Boolean {
        keys.forEach {
            val url = configuration.getExternalUrl(it)
            if (!url.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * A button stays visible if any of its keys has a URL. For Facebook with "facebook" empty and
     * "facebookMobile" set, hasExternalUrl returns true, so the result is View.VISIBLE.
     */
    private fun visibilityFor(configuration: AppConfiguration, vararg keys: String) =
        if (hasExternalUrl(configuration, *keys)) View.VISIBLE else View.GONE

    /**
     * Starts with a newline and a rule line, so the device details sit below the space left for
     * the user's own text in the email body.
     */
    private fun getDeviceInfo() = "\n___________________________" +
        "\nApp version: ${DeviceInfo.getSemanticVersion()} (${DeviceInfo.getVersionCode()})" +
        "\nOS version: ${DeviceInfo.getOsVersion()}" +
        "\nDevice: ${DeviceInfo.getDeviceModel()}"

    private fun callHelpDesk(configuration: AppConfiguration) {
        // Without a ready SIM the tap does nothing. With one, ACTION_DIAL opens the dialer with
        // the number already filled in, and the call is not placed.
        if (isSimReady()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + configuration.helpDeskPhone)))
        }
    }

    private fun sendEmail(configuration: AppConfiguration, translations: TranslationsRepository) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(configuration.helpDeskEmail))
        // On the PL site the copy address is left out, so only the main help desk address is
        // filled in.
        if (!LocalConfig.isSite("PL")) {
            intent.putExtra(Intent.EXTRA_CC, arrayOf(configuration.helpDeskEmailCopy))
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, translations["contactus.email.subject"])
        intent.putExtra(Intent.EXTRA_TEXT, getDeviceInfo())
        // The rfc822 type makes the chooser offer apps that handle email messages.
        intent.type = "message/rfc822"
        startActivity(Intent.createChooser(intent, translations["contactus.email.chooseclient"]))
    }

    private fun openFacebook() = ConfigurationHolder.configuration?.let {
        openSocialLink(it.getExternalUrl("facebook"), it.getExternalUrl("facebookMobile"), it.getApplicationPackage("facebook"))
    }

    private fun openGooglePlus() = ConfigurationHolder.configuration?.let {
        val url = it.getExternalUrl("googlePlus")
        // Google+, Twitter and YouTube have no separate mobile URL, so one URL serves both steps:
        // it is tried first in the app package and then through openUrlFromFragment.
        openSocialLink(url, url, it.getApplicationPackage("gplus"))
    }

    private fun openInstagram() = ConfigurationHolder.configuration?.let {
        openSocialLink(it.getExternalUrl("instagram"), it.getExternalUrl("instagramMobile"), it.getApplicationPackage("instagram"))
    }

    private fun openTwitter() = ConfigurationHolder.configuration?.let {
        val url = it.getExternalUrl("twitter")
        openSocialLink(url, url, it.getApplicationPackage("twitter"))
    }

    private fun openYoutube() = ConfigurationHolder.configuration?.let {
        val url = it.getExternalUrl("youtube")
        openSocialLink(url, url, it.getApplicationPackage("youtube"))
    }

    /**
     * It first tries the mobile URL limited to the given package; resolveActivity returns null
     * when no installed app can take that intent. Next it tries the standard URL through
     * openUrlFromFragment and returns only if that reports success. If there is no activity, or
     * both steps fail, it falls through to the log line. A null packageName leaves the intent open
     * to any app that handles the URL.
     */
    private fun openSocialLink(standardUrl: String?, mobUrl: String?, packageName: String?) {
        activity?.packageManager?.let { packageManager ->
            // try to open mobile specific url
            if (!mobUrl.isNullOrBlank()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mobUrl))
                intent.setPackage(packageName)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                    return
                }
            }
            // if application is not installed or url not defined open in browser
            if (!standardUrl.isNullOrBlank() && openUrlFromFragment(standardUrl)) {
                return
            }
        }
        FortunaLogger.log("Cannot start application: mobUrl: $mobUrl, package: $packageName, standardUrl: $standardUrl")
    }

    override val ticketKind: TicketKind? = null

    override val webMessageSource: WebMessageSource? = null

    private fun openContactForm() {
        // Both openers go through the base class navigate with a new fragment instance from that
        // fragment's factory.
        navigate(ContactFormFragment.create())
    }

    private fun openMap() {
        navigate(MapFragment.create())
    }

    /**
     * Creates the fragment with no arguments, since everything it shows comes from the
     * configuration and translations.
     */
    companion object Factory {
        fun create() = ContactUsFragment()
    }
}
