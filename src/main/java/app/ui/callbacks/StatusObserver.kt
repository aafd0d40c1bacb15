package app.ui.callbacks

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.core.util.LogUtils
import app.ui.helpers.ColorUtils
import com.adyen.checkout.components.status.model.StatusResponse
import com.adyen.checkout.core.exception.ComponentException
import com.adyen.checkout.qrcode.QRCodeComponent
import com.onetrust.otpublishers.headless.UI.Helper.FragmentViewBindingDelegate
import com.onetrust.otpublishers.headless.UI.Helper.`FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1`
import org.json.JSONException
import org.json.JSONObject

/**
 * `type` picks the branch and how `target` and `t` are cast: 0 is the vendor list, 1 is QR code
 * status, and any other value is a view lifecycle owner.
 */
class StatusObserver(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(t: Any?){
        when (type) {
            0 -> {
                val vendorFrag = target as VendorFragment
                @Suppress("UNCHECKED_CAST")
                val resultList = t as List<Nothing>?
                vendorFrag.generalVendorAdapter.submitList(resultList)
            }
            1 -> {
                val qrCodeComponent = target as QRCodeComponent
                val statusResponse = t as StatusResponse?
                androidx.transition.w.p(com.adyen.checkout.qrcode.a_2.a,
                    LogUtils.newStringBuilder("onChanged - ")
                        .append(if (statusResponse == null) "null" else statusResponse.resultCode).toString())
                if (statusResponse != null) {
                    ColorUtils.isFinalResult(statusResponse)
                }
                // This runs on every change, a null response included, before the final-result
                // check below.
                val outputData = com.adyen.checkout.qrcode.f_2(qrCodeComponent.h)
                qrCodeComponent.g.k(outputData)
                // A null or non-final response stops here and produces neither details nor an
                // error.
                if (statusResponse != null && ColorUtils.isFinalResult(statusResponse)) {
                    val payload = statusResponse.payload
                    // A final result with a non-empty payload is passed on as {"payload": ...}. A
                    // final result with a null or empty payload is reported as an error carrying
                    // its result code.
                    if (ColorUtils.isFinalResult(statusResponse) && !(payload == null || payload.length == 0)) {
                        val details = JSONObject()
                        try {
                            details.put("payload", payload)
                        } catch (e: JSONException) {
                            qrCodeComponent.o(ComponentException("Failed to create details.", e))
                        }
                        qrCodeComponent.n(details)
                    } else {
                        qrCodeComponent.o(ComponentException(LogUtils.newStringBuilder("Payment was not completed. - ")
                            .append(statusResponse.resultCode).toString()))
                    }
                }
            }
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
