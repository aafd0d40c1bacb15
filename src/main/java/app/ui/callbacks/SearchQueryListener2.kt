package app.ui.callbacks

import androidx.appcompat.widget.SearchView

/**
 * Search listener that hands the typed text to the host's list model
 * and refreshes the list.
 */
class SearchQueryListener(@JvmField val host: ProductListMyColoursFragment) :
    SearchView.m {

    /**
     * Submitting the query stores it on the list model and refreshes the list.
     */
    override fun b(query: String) {
        val listModel = host.getListViewModel()
        listModel.searchQuery = query
        listModel.refresh()
    }

    override fun a(newText: String) {
        // Clearing the box stores an empty query. Both branches store the text and refresh on
        // every change.
        if (newText.isEmpty()) {
            val listModel = host.getListViewModel()
            listModel.searchQuery = ""
            listModel.refresh()
        } else {
            val listModel = host.getListViewModel()
            listModel.searchQuery = newText
            listModel.refresh()
        }
    }
}
