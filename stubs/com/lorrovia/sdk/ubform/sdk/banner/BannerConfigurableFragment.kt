// Stand-in for the feedback-form SDK (renamed, not served here): the campaign banner fragments
// com.lorrovia.sdk.ubform.sdk.banner.BannerConfigurableFragment (size and margins in dp, read by
// BannerLayoutListener) and the banner that shows a campaign form at the bottom of the screen.
package com.lorrovia.sdk.ubform.sdk.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.sdk.form.Form
import com.lorrovia.sdk.ubform.sdk.form.FormFragment
import com.lorrovia.sdk.ubform.sdk.form.FormType
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme

/** Banner size limits (null: no limit) and margins, all in dp. */
class BannerConfiguration(
    var maxHeight: Float? = null,
    var maxWidth: Float? = null,
    var marginLeft: Int = 0,
    var marginTop: Int = 0,
    var marginRight: Int = 0,
    var marginBottom: Int = 0
)

abstract class BannerConfigurableFragment : Fragment() {
    var config = BannerConfiguration()

    companion object {
        /** Height of a banner without a configured maximum. */
        val defaultHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/** Shows a campaign form as a banner; it removes itself when the form closes. */
class CampaignBannerFragment : BannerConfigurableFragment() {
    var form: Form? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val form = form ?: Form(requireArguments().getString(FormFragment.FORM_ID)!!, FormType.CAMPAIGN, LorroviaTheme())
            .also { this.form = it }
        val root = RelativeLayout(requireContext())
        val banner = LinearLayout(requireContext())
        banner.addView(FormFragment.formView(this, form) {
            if (isAdded && !parentFragmentManager.isStateSaved) {
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
        })
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        root.addView(banner, params)
        return root
    }

    companion object {
        const val TAG = "lorrovia_campaign_banner"

        @JvmStatic
        fun newInstance(form: Form): CampaignBannerFragment {
            val fragment = CampaignBannerFragment()
            fragment.arguments = Bundle().apply { putString(FormFragment.FORM_ID, form.formId) }
            fragment.form = form
            return fragment
        }
    }
}
