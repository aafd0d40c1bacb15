package app.ui.callbacks

/**
 * Reports an id's toggled state through the consent helper.
 */
class ConsentLookupLambda(val viewModel: ListFragment) : (String) -> Boolean {
    override fun invoke(id: String): Boolean = viewModel.getConsentViewModel().consentHelper.isIdToggled(id)
}
