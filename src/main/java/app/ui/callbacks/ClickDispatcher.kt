package app.ui.callbacks

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.de.dulux.R
import com.norsazo.framework.base.BaseAction
import com.norsazo.utils.EmailValidator
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.SignInCallback
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeFragment
import com.norsazo.views.fragments.SearchResultsFragment
import com.norsazo.views.fragments.colours.ColourDetailFragment2
import com.norsazo.views.fragments.colours.ColourPickerFlow
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginRequestListener
import com.norsazo.viewmodels.fragmentviewmodel.LoginRequestObserver
import com.norsazo.views.fragments.myideas.IdeaDialogFragment
import com.norsazo.views.fragments.products.AddToCartFallbackObserver
import com.norsazo.views.fragments.products.ComparisonFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.CartHolder
import com.norsazo.views.fragments.shoppingcart.OrderSummaryDialog
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.StoreSearchFragment
import com.norsazo.views.fragments.stores.utils.ReactiveBus
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import app.core.events.UiEvent
import app.core.util.BundleFactory
import app.ui.listeners.ProductVariantClickListener

/**
 * Behaviour is picked by variant, and holder must be the type that branch casts to, or the click
 * throws ClassCastException. Any variant not matched below falls through to the else branch.
 */
class ClickDispatcher(private val holder: Any, private val variant: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                val banner = holder as PrivacyBanner
                // Consent is saved before the UI event goes out and before the banner action runs,
                // so both happen after the choice is stored.
                banner.viewModel.sdk.saveConsent("Banner - Allow All")
                banner.consentManager.sendUiEvent(UiEvent(3), banner.eventListener)
                banner.handleAction("Banner - Allow All")
            }
            1 -> {
                val vendor = holder as VendorConsentFragment
                // The switch state at click time drives the consent update, the colours and the
                // event status alike.
                vendor.otSdk.updateVendorConsent("general", vendor.vendorId, vendor.consentSwitch.isChecked)
                if (vendor.consentSwitch.isChecked) {
                    vendor.applyCheckedColors(vendor.consentSwitch)
                } else {
                    vendor.applyUncheckedColors(vendor.consentSwitch)
                }
                val vendorCustomId = vendor.vendorData.optString("VendorCustomId")
                // Reports the vendor toggle to the host as a UI event
                val event = UiEvent(15)
                event.id = vendorCustomId
                // Status is 1 when the switch is checked and 0 when it is not.
                event.status = if (vendor.consentSwitch.isChecked) 1 else 0
                event.vendorType = "general"
                val listener = vendor.eventListener
                // A null listener only logs; the consent update above has already been applied
                // either way.
                if (listener != null) {
                    listener.onEvent(event)
                } else {
                    OTLogger.a(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
            2 -> {
                val list = holder as ListFragment
                // Skips show() while the filter is already added, so repeated taps don't add a
                // second copy.
                if (!list.otSdkListFilterFragment.isAdded) {
                    list.otSdkListFilterFragment.show(list.requireActivity().supportFragmentManager, "OT_SDK_FILTER")
                }
            }
            3 -> {
                val iab = holder as IabConsentFragment
                // The listener is called twice with this same event instance. vendorType is set
                // only before the second call, so a listener that keeps the reference sees it
                // change.
                val event = UiEvent(15)
                event.id = iab.vendorId
                event.status = if (iab.consentSwitch.isChecked) 1 else 0
                val listener = iab.eventListener
                if (listener != null) {
                    listener.onEvent(event)
                } else {
                    OTLogger.a(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                event.vendorType = "iab"
                val iabListener = iab.eventListener
                if (iabListener != null) {
                    iabListener.onEvent(event)
                } else {
                    OTLogger.a(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
            4 -> (holder as com.adyen.checkout.dropin.ui.component.e).V().m()
            5 -> {
                val viewModel = (holder as com.adyen.checkout.dropin.ui.stored.c_2).U()
                val fragmentState = viewModel.c.d()
                val componentState = viewModel.e
                val tag = com.adyen.checkout.dropin.ui.viewmodel.l.g
                androidx.transition.w.p(
                    tag,
                    "payButtonClicked - componentState.isReady: ${componentState?.c} - fragmentState: $fragmentState"
                )
                // The checks run in order: viewModel.a wins over a stored error, which wins over a
                // ready component state. Otherwise the fallback state is set.
                val error = viewModel.f
                val state = when {
                    viewModel.a -> com.adyen.checkout.dropin.ui.viewmodel.m.e.a
                    error != null -> com.adyen.checkout.dropin.ui.viewmodel.m.c_2(error)
                    componentState != null && componentState.c -> com.adyen.checkout.dropin.ui.viewmodel.m.d_2(componentState)
                    else -> com.adyen.checkout.dropin.ui.viewmodel.m.a_2.a
                }
                // The chosen state is logged before it is pushed to viewModel.c.
                androidx.transition.w.p(tag, "payButtonClicked - setting fragment state $state")
                viewModel.c.k(state)
            }
            6 -> ArFragment.handleClick(holder as ArFragment, view)
            7 -> RecentColoursBottomSheetFragment.handleRecentClick(holder as RecentColoursBottomSheetFragment, view)
            8 -> (holder as com.adyen.checkout.cse.b_2).b()
            9 -> {
                val home = holder as HomeFragment
                val fragment: Fragment = ColourPickerFlow()
                // The initiator and the launch page title are both set on the arguments before the
                // fragment is opened.
                val bundle = BundleFactory.create("FLOW_INITIATOR", "home")
                bundle.putString("launch_page", androidx.activity.j.p(home.context, "scanner_colour_picker_title"))
                fragment.arguments = bundle
                (home.activity as MainActivity).openFragment(fragment)
            }
            10 -> (holder as SearchResultsFragment).binding.run {
                // Loading is hidden before results are shown, so the two views are never visible
                // together.
                loadingView.visibility = View.GONE
                resultsView.visibility = View.VISIBLE
            }
            11 -> {
                val detail = holder as ColourDetailFragment2
                // Both messages are resolved up front because the prompt and the SignInCallback
                // each need them.
                val offlineMessage = androidx.activity.j.p(detail.activity, "login_error_go_online_add")
                val cookieMessage = androidx.activity.j.p(detail.activity, "login_function_cookie_desc")
                val accountManager = detail.accountManager
                // With no account manager, or accounts disabled, the favourite is added directly
                // with no sign-in or online check.
                if (accountManager != null && accountManager.isEnabled()) {
                    if (!accountManager.isSignedIn()) {
                        // Prompt text is the sign-in label and the description joined by one
                        // space.
                        val builder = SpannableStringBuilder(androidx.activity.j.p(detail.activity, "account_signinbutton"))
                        builder.append(" ")
                        builder.append(androidx.activity.j.p(detail.activity, "login_save_products_account"))
                        accountManager.showSignInPrompt(
                            detail.requireContext(), builder.toString(), offlineMessage, cookieMessage, "favourites",
                            SignInCallback(detail, offlineMessage, cookieMessage, 1)
                        )
                    } else if (accountManager.ensureOnline(detail.requireActivity(), offlineMessage)) {
                        detail.addToFavourites()
                    }
                } else {
                    detail.addToFavourites()
                }
            }
            12 -> {
                val login = holder as LoginFragment
                // When offline, only a message is shown; no request is sent and the submit button
                // is left as it was.
                if (NetworkUtils.isOnline(login.requireContext())) {
                    // Submit is disabled before validation. An invalid email re-enables it, and a
                    // valid one leaves it disabled while the request runs.
                    login.setSubmitEnabled(false)
                    val email = login.binding.emailInput.text.toString()
                    val viewModel = login.viewModel
                    val listener = LoginRequestListener(login, email)
                    if (EmailValidator.isValid(email)) {
                        login.binding.progressBar.visibility = View.VISIBLE
                        viewModel.disposables.add(viewModel.repository.resetPassword(email, LoginRequestObserver(listener)))
                    } else {
                        login.setSubmitEnabled(true)
                        login.binding.progressBar.visibility = View.GONE
                        login.binding.emailError.visibility = View.VISIBLE
                    }
                } else {
                    NetworkUtils.showMessage(
                        login.requireContext(),
                        androidx.activity.j.p(login.activity, "login_error_go_online_reset"), null
                    )
                }
            }
            13 -> (holder as IdeaDialogFragment).binding.nameInput.apply {
                requestFocus()
                // Puts the cursor at the end of the current text.
                setSelection(editableText.toString().length)
            }
            14 -> {
                val products = holder as ProductListFragment
                // The size check keeps index 0 in range on an empty list. A missing or null first
                // entry pops the stack instead.
                if (products.previousItems.size >= 1 && products.previousItems[0] != null) {
                    products.openPrevious(products.previousItems[0])
                } else {
                    products.popStack()
                }
            }
            15 -> {
                val fallback = holder as AddToCartFallbackObserver
                // view must be non-null here. Only the two alert buttons react; any other id is
                // ignored.
                when (view!!.id) {
                    R.id.btn_negative_alert -> {
                        fallback.fragment.alertDialog.dismiss()
                    }
                    // The cart is opened under its tag before the alert is dismissed.
                    R.id.btn_positive_alert -> {
                        (fallback.fragment.activity as MainActivity).openFragmentWithTag(ShoppingCartFragment(), "ecommerce_fragment")
                        fallback.fragment.alertDialog.dismiss()
                    }
                }
            }
            16 -> {
                val activity = (holder as ComparisonFragment).activity as MainActivity
                val bundle = Bundle()
                val fragment: Fragment = ProductFilterFragment()
                // ProductFilterFragment receives an empty bundle as arguments.
                fragment.arguments = bundle
                activity.openFragment(fragment)
            }
            17 -> {
                val cart = holder as CartHolder
                val dialog = OrderSummaryDialog()
                val bundle = Bundle()
                // Cart number and token travel to the dialog as arguments.
                bundle.putString("cart_number", cart.cartNumber)
                bundle.putString("cart_token", cart.cartToken)
                dialog.arguments = bundle
                val transaction = cart.childFragmentManager.beginTransaction()
                // Replaces any order summary that is already shown
                val fragment = cart.childFragmentManager.findFragmentByTag("order_summary")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                // Back stack entry is added before show(), since show() commits this transaction.
                transaction.addToBackStack(null)
                dialog.show(transaction, "order_summary")
            }
            18 -> (holder as OrderSummaryDialog).dismiss()
            19 -> {
                val search = holder as StoreSearchFragment
                // The bus event is posted before the button is hidden.
                ReactiveBus.instance().events.onNext("STORE_FINDER_SEARCH_THIS_LOCATION")
                search.binding.searchThisArea.visibility = View.GONE
            }
            20 -> (holder as StoreFinderFragment).run {
                // The dialog is dismissed before stores are loaded.
                dialog.dismiss()
                loadStoresIfOnline(false)
            }
            21 -> {
                val profile = holder as ProfilePhotoFragment
                // Builds a confirm dialog in which the confirm and cancel buttons each get their
                // own listener.
                val action = BaseAction()
                action.setMessage(profile.activity, androidx.activity.j.p(profile.activity, "login_continue_without_save"))
                action.cancelButton.text = androidx.activity.j.p(profile.activity, "web_canceleditcancelbutton")
                action.confirmButton.text = androidx.activity.j.p(profile.activity, "login_save_yes_text")
                action.confirmButton.backgroundTintList =
                    profile.requireActivity().resources.getColorStateList(R.color.colorAccent, null)
                action.confirmButton.setTextColor(profile.requireActivity().getColor(R.color.colorAccent))
                action.confirmButton.setOnClickListener(ProductVariantClickListener(12, profile, action))
                action.cancelButton.setOnClickListener(ScreenClickListener(action, 20))
            }
            else -> (holder as com.lorrovia.sdk.ubform.sdk.page.view.d_2).a.k()
        }
    }
}
