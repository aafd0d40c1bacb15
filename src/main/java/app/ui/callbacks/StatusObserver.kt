package app.ui.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate
import com.onetrust.otpublishers.headless.UI.Helper.ViewLifecycleBindingObserver

/**
 * `type` picks the branch and how `target` and `value` are cast: a view lifecycle owner for a view
 * binding delegate.
 */
class StatusObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?){
        when (type) {
            else -> {
                val delegate = target as FragmentViewBindingDelegate<*>
                val lifecycleOwner = value as LifecycleOwner?
                if (lifecycleOwner != null) {
                    lifecycleOwner.lifecycle.addObserver(
                        ViewLifecycleBindingObserver(delegate))
                }
            }
        }
    }
}
