package app.ui.callbacks

import androidx.lifecycle.Observer
import app.ui.viewmodel.FormViewModel

class MapChangeObserver(val binding: FormViewModel, val owner: VendorFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The map is applied only while the primary list is shown; InverseMapChangeObserver covers
        // the other case.
        if (binding.isPrimaryListShown()) {
            @Suppress("UNCHECKED_CAST")
            val brandMap = t as Map<String, String>
            owner.updateVendorList(brandMap)
        }
    }
}
