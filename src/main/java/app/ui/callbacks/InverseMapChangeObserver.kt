package app.ui.callbacks

import androidx.lifecycle.Observer
import app.ui.viewmodel.FormViewModel

class InverseMapChangeObserver(val binding: FormViewModel, val owner: VendorFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // This mirrors MapChangeObserver and updates only while the primary list is hidden.
        if (!binding.isPrimaryListShown()) {
            @Suppress("UNCHECKED_CAST")
            val brandMap = t as Map<String, String>
            owner.updateVendorList(brandMap)
        }
    }
}
