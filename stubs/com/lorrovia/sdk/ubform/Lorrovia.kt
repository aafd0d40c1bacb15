// Stand-in for the feedback-form SDK (renamed to com.lorrovia.sdk.ubform, not served here): its
// entry class com.lorrovia.sdk.ubform.Lorrovia. A plain in-app form (rating and comment) that the
// app shows as a fragment; what is sent is kept in memory. Closed forms are reported on
// closingForm (type and result), which LorroviaUtils observes.
package com.lorrovia.sdk.ubform

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorrovia.sdk.ubform.sdk.banner.CampaignBannerFragment
import com.lorrovia.sdk.ubform.sdk.entity.FeedbackResult
import com.lorrovia.sdk.ubform.sdk.form.Form
import com.lorrovia.sdk.ubform.sdk.form.FormCallback
import com.lorrovia.sdk.ubform.sdk.form.FormClient
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import com.lorrovia.sdk.ubform.utils.ClosingFormData

class Lorrovia(context: Context) {
    private val context: Context = context.applicationContext
    var appId: String? = null
        private set
    private var fragmentManager: FragmentManager? = null
    /** Form ids handed to preloadFeedbackForms, ready to show at once. */
    val preloadedForms: MutableSet<String> = LinkedHashSet()
    /** Events that show a campaign form (event name to form id). */
    val campaigns: MutableMap<String, String> = LinkedHashMap()

    /** Starts the SDK for an app id; the callback runs when it is ready. */
    @JvmOverloads
    fun initialize(appId: String?, callback: Runnable? = null) {
        this.appId = appId
        callback?.run()
    }

    fun preloadFeedbackForms(formIds: List<String>) {
        preloadedForms.addAll(formIds)
    }

    fun removeCachedForms() {
        preloadedForms.clear()
    }

    /** Builds the passive form and hands it to the callback; a blank form id fails. */
    fun loadFeedbackForm(formId: String?, screenshot: Bitmap?, theme: LorroviaTheme?, callback: FormCallback?) {
        if (formId.isNullOrBlank()) {
            callback?.formLoadFail()
            return
        }
        val form = Form(formId, FormType.PASSIVE_FEEDBACK, theme ?: LorroviaTheme())
        form.screenshot = screenshot
        callback?.formLoadSuccess(FormClient(form))
    }

    /** The fragment manager campaign banners are shown with. */
    fun updateFragmentManager(manager: FragmentManager?) {
        fragmentManager = manager
    }

    /**
     * Sends an app event. When a campaign is set for it and a fragment manager is known, its
     * form is shown as a banner at the bottom of the screen.
     */
    fun sendEvent(context: Context?, event: String?) {
        val formId = campaigns[event] ?: return
        val manager = fragmentManager ?: return
        if (manager.isStateSaved) return
        val form = Form(formId, FormType.CAMPAIGN, LorroviaTheme())
        broadcastBeforeShowCampaign(form)
        manager.beginTransaction()
            .add(android.R.id.content, CampaignBannerFragment.newInstance(form), CampaignBannerFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        private val closing = MutableLiveData<ClosingFormData>()
        private val beforeShow = MutableLiveData<Form>()
        /** Each closed form: its type and result (rating, abandoned page, sent). */
        @JvmStatic
        val closingForm: LiveData<ClosingFormData> get() = closing
        /** Each campaign form right before it is shown. */
        @JvmStatic
        val beforeShowCampaign: LiveData<Form> get() = beforeShow
        /** Forms sent, with their answers, in order. */
        @JvmStatic
        val sentForms: MutableList<Form> = ArrayList()

        @JvmStatic
        fun broadcastBeforeShowCampaign(form: Form) {
            beforeShow.postValue(form)
        }

        /** Called by the form views when a form closes, sent or not. */
        @JvmStatic
        fun formClosed(form: Form, result: FeedbackResult) {
            if (result.sent) {
                synchronized(sentForms) { sentForms.add(form) }
            }
            closing.postValue(ClosingFormData(form.type, result))
        }
    }
}
