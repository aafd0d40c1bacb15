// Stand-in for the consent SDK's (OneTrust, not served here) UI helper
// com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate and the view-lifecycle
// observer it registers.
package com.onetrust.otpublishers.headless.UI.Helper

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Holds a fragment's view binding while its view lives. */
class FragmentViewBindingDelegate<T : Any>(val fragment: Fragment, val viewBindingFactory: (View) -> T) {
    var binding: T? = null

    fun getValue(): T = binding ?: viewBindingFactory(fragment.requireView()).also { binding = it }
}

/** Drops the delegate's binding when the view is destroyed. */
class ViewLifecycleBindingObserver(val delegate: FragmentViewBindingDelegate<*>) :
    DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
