package app.ui.callbacks

import androidx.appcompat.widget.SearchView

class SearchQueryListener( private val fragment: VendorFragment) : SearchView.m {
    override fun a(newText: String) {
        // Every text change and every submit stores the query and reapplies the search. Empty text
        // is stored as "".
        if (newText.length == 0) {
            fragment.formViewModel.searchQuery = ""
            fragment.formViewModel.applySearch()
        } else {
            fragment.formViewModel.searchQuery = newText
            fragment.formViewModel.applySearch()
        }
    }
    override fun b(query: String) {
        fragment.formViewModel.searchQuery = query
        fragment.formViewModel.applySearch()
    }
}
