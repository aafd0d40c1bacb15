// Stand-in for the feedback-form SDK (renamed to com.lorrovia.sdk.ubform, not served here): the
// form model com.lorrovia.sdk.ubform.sdk.form.Form, the form type, and the load callback and client
// the app is handed.
package com.lorrovia.sdk.ubform.sdk.form

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

/** Form type. */
enum class FormType {
    PASSIVE_FEEDBACK, CAMPAIGN
}

/** One form: its id, type and theme, and the answers given in it. */
class Form(val formId: String, val type: FormType, val theme: LorroviaTheme) {
    var screenshot: Bitmap? = null
    /** Rating 1-5, or -1 while none is chosen. */
    var rating: Int = -1
    var comment: String = ""
}

/** Told whether loadFeedbackForm could build the form. */
interface FormCallback {
    fun formLoadSuccess(form: FormClient)

    fun formLoadFail()

    fun mainButtonTextUpdated(text: String) {}
}

/** A loaded passive form; the app shows its fragment. */
class FormClient(val form: Form) {
    private var fragment: Fragment? = null

    fun getFragment(): Fragment = fragment ?: FormFragment.newInstance(form).also { fragment = it }
}
