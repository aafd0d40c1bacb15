package app.ui.callbacks

/**
 * Opens the details of the selected vendor in the "general" vendor list.
 */
class VendorSelectLambda(@JvmField val owner: VendorFragment) : (String) -> Unit {
    /**
     * The list name is fixed, so every selection opens details under "general".
     */
    override fun invoke(vendorId: String) {
        owner.openVendorDetails(vendorId, "general")
    }
}
