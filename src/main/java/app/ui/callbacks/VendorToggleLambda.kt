package app.ui.callbacks

class VendorToggleLambda(private val fragment: VendorFragment) :  Function2<String, Boolean, Unit>
{ override fun invoke(id: String, isEnabled: Boolean) {
        // Forwards the vendor id and its new enabled flag, always with "iab" as the last argument.
        VendorFragment.toggleVendor(fragment, id, isEnabled, "iab")
}}
