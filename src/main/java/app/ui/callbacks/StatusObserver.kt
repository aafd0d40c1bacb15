package app.ui.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate
import com.onetrust.otpublishers.headless.UI.Helper.`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`

/**
 * `type` picks the branch and how `target` and `t` are cast: a view lifecycle owner for a view
 * binding delegate.
 */
class StatusObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?){
        when (type) {
            else -> {
                val fragObj = target as FragmentViewBindingDelegate<*>
                val lifecycleOwner = t as LifecycleOwner?
                if (lifecycleOwner != null) {
                    lifecycleOwner.lifecycle.addObserver(
                        `FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`(fragObj))
                }
            }
        }
    }
}
