/*
 * Dispatches clicks for a second set of screens by an integer action code and an untyped owner,
 * casting the owner in each branch to the type that code requires. Its codes are independent of
 * ScreenClickListener's: code 5 here matches that class's code 8, and code 2 here matches its
 * default BaseAction branch. Branches cover dismissing consent and account dialogs, opening the
 * preference center, expanding sign-up text, editing calculator dimensions, product tabs and
 * filters, checkout, and the store finder, which takes every code not listed.
 */
package app.ui.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsazo.framework.base.BaseAction
import com.norsazo.framework.base.BaseScreen
import com.norsazo.framework.base.BaseSheet
import com.norsazo.utils.BackPressHandler
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.onetrust.OneTrustConsentChecker
import com.norsazo.views.fragments.login.AccountDeletedDialogFragment
import com.norsazo.views.fragments.login.SignUpTermsConsentFragment
import com.norsazo.views.fragments.onetrust.PreferenceCenterFragment
import com.norsazo.views.fragments.paintcalculator.HeightWidthViewHolder
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductsHolder
import com.norsazo.views.fragments.products.ProductsTabs
import com.norsazo.views.fragments.shoppingcart.CheckoutAddressFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment

class ViewActionClickListener(private val owner: Any?, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            2 ->  { (owner as BaseAction).execute() }
            3 ->  {
                // A null owner only dismisses the alert; otherwise the owner must be both a
                // DialogHolder and a BackPressHandler, and back is pressed on its activity only
                // when the handler is enabled.
                if (owner != null) {
                    val holder = owner as ConsentStateUtils.DialogHolder?
                    ConsentStateUtils.AlertMessage.dismiss()
                    val handler = holder as BackPressHandler
                    if (handler.enabled) handler.activity.onBackPressed()
                } else ConsentStateUtils.AlertMessage.dismiss()
            }
            4 -> {
                val activity: FragmentActivity?  = owner as FragmentActivity?
                OneTrustConsentChecker.dialog.dismiss()

                // An existing PreferenceCenter fragment found by tag is reused instead of creating
                // a second one; either way it is shown under that tag and registered with
                // DialogRegistry.
                val fragmentManager = activity!!.supportFragmentManager
                var preferenceCenterFragment: PreferenceCenterFragment? = fragmentManager.
                            findFragmentByTag("PreferenceCenter") as PreferenceCenterFragment?

                if (preferenceCenterFragment == null) {
                    preferenceCenterFragment = PreferenceCenterFragment()
                }
                preferenceCenterFragment.show(fragmentManager, "PreferenceCenter")
                DialogRegistry.getInstance().registerDialogFragment(preferenceCenterFragment)
            }
            5 -> { (owner as BaseScreen).onScreenAction() }
            6 -> { (owner as BaseSheet).onSheetAction() }
            7 -> {
                val fragment : AccountDeletedDialogFragment? = owner as AccountDeletedDialogFragment?
                fragment!!.dismiss()
            }
            8 ->  {
                val fragment : SignUpTermsConsentFragment? = owner as SignUpTermsConsentFragment?
                if (view.tag === fragment!!.signUpText) {
                    fragment.binding.signUpDescription.maxLines = 50
                    fragment.binding.signUpTextButton.tag = fragment.signUpTextButtonLess
                    fragment.binding.signUpTextButton.text = fragment.signUpTextButtonLess
                } else
                if (view.tag === fragment.signUpTextButtonLess) {
                    fragment.binding.signUpDescription.maxLines = 2
                    fragment.binding.signUpTextButton.tag = fragment.signUpText
                    fragment.binding.signUpTextButton.text = fragment.signUpText
                }
            }
            9 ->  {
                val viewHolder : HeightWidthViewHolder? = owner as HeightWidthViewHolder?
                if(viewHolder!!.selectedDimension.equals("height", true)){
                    HeightWidthViewHolder.removeLastCharacter(viewHolder.binding.heightValue)
                }else{
                    HeightWidthViewHolder.removeLastCharacter(viewHolder.binding.widthValue)
                }
            }
            // The holder's listener must be ProductsTabs; the click moves its pager to the first
            // page.
            10 -> {
                ((owner as ProductsHolder).listener as ProductsTabs).binding.viewPager.currentItem =  0
            }
            11 ->  {
                val fragment : ProductFilterFragment? = owner as ProductFilterFragment?
                fragment!!.viewModel.filterParams = HashMap(fragment.filterData.selectedFilterParams)
                fragment.activity!!.onBackPressed()
            }
            // Checkout address clicks are forwarded to the fragment's callback.
            12 -> { (owner as CheckoutAddressFragment).callback.perform() }
            else ->  {
                // Every code outside 2 to 12 lands here, so the owner must then be a
                // StoreFinderFragment; its dialog is closed before location permission is
                // requested.
                val fragment = owner as StoreFinderFragment
                fragment.dialog.dismiss()
                fragment.requestLocationPermission()
            }
        }
    }
}
