package app.ui.callbacks

import androidx.lifecycle.Observer

/**
 * `action` selects the branch, and `owner` must be the type that branch casts to.
 */
class ObserverDispatcher(private val owner: Any?, private val action: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (action) {
            0 -> {
                (owner as ListFragment).adapter?.submitList(value as List<Nothing>?)
            }
            1 -> {
                (owner as VendorFragment).iabVendorAdapter.submitList(value as List<Nothing>?)
            }
            2 -> {
                val fragment = owner as com.adyen.checkout.dropin.ui.base.a_2
                val componentError = value as com.adyen.checkout.components.f_2?
                if (componentError != null) {
                    androidx.transition.w.h(6, com.adyen.checkout.dropin.ui.base.a_2.m_2, "ComponentError", componentError.a)
                    fragment.W(componentError)
                }
            }
            else -> {
                val viewModel = owner as com.adyen.checkout.dropin.ui.viewmodel.l
                // This is a non-null cast, so a null value throws here.
                val componentError = value as com.adyen.checkout.components.f_2
                // The error is stored before the state check, so it is kept even when the fragment
                // state does not change.
                viewModel.f = componentError
                val fragmentState = viewModel.c.d()
                val componentState = viewModel.e
                val tag = com.adyen.checkout.dropin.ui.viewmodel.l.g
                androidx.transition.w.p(tag, "componentErrorOccurred - componentState.isReady: " + componentState?.c + " - fragmentState: " + fragmentState)
                // Only an a_2 state moves to the c_2 error state. Any other state is left as it
                // is.
                if (fragmentState is com.adyen.checkout.dropin.ui.viewmodel.m.a_2) {
                    val errorState = com.adyen.checkout.dropin.ui.viewmodel.m.c_2(componentError)
                    androidx.transition.w.p(tag, "componentErrorOccurred - setting fragment state $errorState")
                    viewModel.c.k(errorState)
                }
            }
        }
    }
}
