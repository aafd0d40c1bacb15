package app.ui.callbacks

/**
 * Forwards every toggle with the vendor type "general".
 */
class ConsentIdLambda(private val fragment: VendorFragment) : Function2<String, Boolean, Unit> {
    override fun invoke(consentId: String, checked: Boolean) {
        VendorFragment.onConsentChanged(fragment, consentId, checked, "general")
    }
}
