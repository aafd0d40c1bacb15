/*
 * Routes a click to one of many screen actions, chosen by the integer kind fixed at construction.
 * Each kind casts target to the type that action needs, so a kind paired with the wrong target
 * throws ClassCastException only when the view is clicked. Kind 8 takes a String and opens the
 * newsletter sheet only when the device is online and consent checks pass. The other kinds dismiss
 * dialogs, navigate through the hosting MainActivity, refresh the product comparison or retry a
 * payment. The listener holds no state beyond target and kind.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.norsazo.analytics.AnalyticsBridge
import com.norsazo.analytics.AnalyticsEvents
import com.norsazo.de.dulux.R
import com.norsazo.framework.base.BaseSheet
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.onetrust.OneTrustConsentChecker
import com.norsazo.views.CollectionBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.GoldenQuestionsFragment
import com.norsazo.views.fragments.login.LoginDialogFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.SignUpTermsConsentFragment
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.paintcalculator.MeasurementInputViewHolder
import com.norsazo.views.fragments.paintcalculator.PaintCalculatorFragment
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment
import com.norsazo.views.fragments.products.ComparisonResultFragment
import com.norsazo.views.fragments.shoppingcart.PaymentConfirmationFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.stores.StoreFilterFragment
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * Same pattern as ButtonClickDispatcher: kind fixes the type of target. Unlisted kinds need a
 * StoreFilterFragment.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * kind is checked on every click, and any value not matched below, including 0, is handed to
     * StoreFilterFragment.onClick with the same view.
     */
    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as BaseSheet).close()
            4 -> (target as CollectionBottomSheet).dismiss()
            // The subscription is handled before the dialog is dismissed.
            5 -> (target as GoldenQuestionsFragment).let {
                it.handleSubscription()
                it.dismiss()
            }
            // The login dialog is dismissed first, and then the profile photo screen is opened
            // through the activity the dialog was attached to.
            6 -> (target as LoginDialogFragment).let {
                it.dismiss()
                (it.activity as MainActivity?)!!.openFragmentWithTag(
                    ProfilePhotoFragment(), ProfilePhotoFragment::class.java.name
                )
            }
            7 -> (target as SignUpTermsConsentFragment).let {
                (it.activity as MainActivity).replaceFragmentWithTag(
                    LoginFragment(), LoginFragment::class.java.name
                )
            }
            // For this kind, target is a source label that is passed to the sheet under the key
            // newsletter_from.
            8 -> (target as String).let { newsletterFrom ->
                if (ConsentStateUtils.isOnline(v.context)) {
                    val context = v.context
                    // consent status 1 for group "C0003" means the group is accepted
                    val groupConsented = try {
                        // Any exception thrown while creating the SDK or reading the status counts
                        // as not consented, so the info message is shown instead of the sheet.
                        OTPublishersHeadlessSDK(context).getConsentStatusForGroupId("C0003") == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // The sheet opens only when both the group status check and
                    // OneTrustConsentChecker agree. If either fails, the subscribe info text is
                    // shown.
                    if (groupConsented && OneTrustConsentChecker.isConsentAccepted(context)) {
                        val newsLetterBottomSheet = NewsLetterBottomSheet()
                        // Not cancelable, so the sheet cannot be dismissed by tapping outside it
                        // or pressing back.
                        newsLetterBottomSheet.isCancelable = false
                        newsLetterBottomSheet.setStyle(
                            DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle
                        )
                        val newsLetterBundle = Bundle()
                        newsLetterBundle.putString("newsletter_from", newsletterFrom)
                        newsLetterBottomSheet.arguments = newsLetterBundle
                        // The click context must be a FragmentActivity here, because the sheet
                        // needs its supportFragmentManager.
                        newsLetterBottomSheet.show(
                            (v.context as FragmentActivity).supportFragmentManager,
                            "NewsLetterBottomSheetFragment"
                        )
                    } else {
                        OneTrustConsentChecker.showConsentInfo(
                            v.context,
                            MarketTexts.getText(v.context, "newsletter_subscribe_info")
                        )
                    }
                } else {
                    // When offline, only the error text is shown and no consent check runs.
                    ConsentStateUtils.showError(
                        v.context, MarketTexts.getText(v.context, "newsletter_error_msg"), null
                    )
                }
            }
            9 -> (target as PaintCalculatorFragment).let {
                (it.activity as MainActivity?)!!.onBackPressed()
            }
            // The dialog is unregistered after it is dismissed, so the registry no longer holds
            // it.
            10 -> (target as PaintEstimateFragment).alertDialog!!.let {
                it.dismiss()
                DialogRegistry.getInstance().unregister(it)
            }
            11 -> (target as MeasurementInputViewHolder).let {
                // removes the last entered character
                val text = it.binding.areaInput.text.toString().trim { ch -> ch <= ' ' }
                // Example: "12 " is trimmed to "12" and written back as "1", while an empty field
                // stays empty. Trailing spaces are dropped along with the last character.
                it.binding.areaInput.setText(if (text.isEmpty()) text else text.substring(0, text.length - 1))
            }
            // The second entry in products is selected. Its selected view is shown, the view model
            // is marked selected, and the choice is logged before the comparison list is rebuilt.
            12 -> (target as ComparisonResultFragment).apply {
                secondProductBinding.unselectedView.visibility = View.GONE
                secondProductBinding.selectedView.visibility = View.VISIBLE
                viewModel.productSelected = true
                AnalyticsEvents.logCompareProductSelected(products[1].name)
                viewModel.selectProduct(products[1].productId)
                val list = buildCompareList()
                // The adapter's items are replaced in full, and then the whole list is redrawn.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            13 -> (target as PaymentConfirmationFragment).let {
                // The error view is hidden before navigating back.
                it.errorView.hide()
                it.onBackPressed()
            }
            14 -> (target as PaymentFragment).let {
                // The retry layout is hidden and the progress layout shown before the retry
                // starts.
                it.binding.retryLayout.visibility = View.GONE
                it.binding.progressLayout.root.visibility = View.VISIBLE

                val bundle = Bundle().apply {
                    putString("item_id", "clicked")
                    putString(
                        "content_type", "Checkout|Try again"
                    )
                }

                // The retry is logged before the payment is attempted again.
                AnalyticsBridge.getInstance().logEvent(bundle, "retry_option_in_payment_screen")
                it.retryPayment()
            }
            else -> (target as StoreFilterFragment).onClick(v)
        }
    }
}
