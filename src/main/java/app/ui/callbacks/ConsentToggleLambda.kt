package app.ui.callbacks

/**
 * Applies one toggle and records its id. Every group found maps to the same changedIds set, not a
 * copy.
 */
class ConsentToggleLambda(val viewModel: ListFragment) : (String, Boolean) -> Unit {
    override fun invoke(id: String, state: Boolean) {
        val consentViewModel = viewModel.getConsentViewModel()
        consentViewModel.otPublishersHeadlessSDK?.updateSDKConsentStatus(id, state)
        consentViewModel.changedIds.add(id)
        val groupId = consentViewModel.idResolver.getGroupId(id)
        if (groupId != null) {
            consentViewModel.changedIdsByGroup[groupId] = consentViewModel.changedIds
        }
        consentViewModel.refreshSelections()
        // Turning any item off clears all-selected. Turning one on makes it re-evaluate.
        if (state) {
            consentViewModel.refreshAllSelected()
        } else {
            consentViewModel.allSelected.k(false)
        }
    }
}
