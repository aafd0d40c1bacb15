/*
 * Turns taps on many screens into screen-specific actions: one when over kind runs per tap,
 * casting target and working on its bindings, view models and hosting MainActivity. Branches that
 * open screens hand data on only through fragment arguments, and those that depend on the network
 * check connectivity or show progress. Kind 3 builds an RxJava Single chain by hand from its
 * operator classes, and kinds 13 and 16 mirror branches of FragmentActionClickListener.
 */
package app.ui.callbacks

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.norsazo.adapters.ShoppingCartAdapter
import com.norsazo.analytics.AnalyticsBridge
import com.norsazo.analytics.AnalyticsEvents
import com.norsazo.analytics.EventTracker
import com.norsazo.ar.views.fragments.ColorPickerARFragment
import com.norsazo.datamigrators.ShowProgressConsumer
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.StringUtils
import com.norsazo.views.TrendsCollectionBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.SearchResultsFragment
import com.norsazo.views.fragments.colours.ColorPickerTabFragment
import com.norsazo.views.fragments.login.DeleteAccountFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.RegistrationFragment
import com.norsazo.views.fragments.login.ResetPasswordFragment
import com.norsazo.views.fragments.login.SignUpTermsConsentFragment
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.newsLetter.NewsLetterViewModelListener
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment
import com.norsazo.views.fragments.products.ComparisonResultFragment
import com.norsazo.views.fragments.products.ProductDetailsFragment
import com.norsazo.views.fragments.shoppingcart.ApplyCouponObserver
import com.norsazo.views.fragments.shoppingcart.HideProgressAction
import com.norsazo.views.fragments.shoppingcart.OrderSummaryDialog
import com.norsazo.views.fragments.shoppingcart.ShippingMethodFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFilterFragment
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers

/**
 * One listener class serves many screens. kind picks the branch and fixes the type target must
 * have, so a mismatched pair throws ClassCastException on click. Any unlisted kind falls to else,
 * which needs a Dialog.
 */
class ButtonClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // For example, kinds 0 to 2 and anything below 0 or above 17 reach else and must come with
        // a Dialog.
        when (kind) {
            3 -> (target as ShoppingCartAdapter.DiscountViewHolder).let {
                // The code is taken as typed, with no trimming, so a code of only spaces is not
                // empty and is sent as is.
                val couponCode = it.binding.couponCodeInput.text.toString()
                // The holder reaches the cart screen through its adapter's listener, which must be
                // a ShoppingCartFragment.
                val cartFragment = it.adapter.listener as ShoppingCartFragment
                // An empty code only shows a toast and sends no request. The keyboard is hidden on
                // both paths.
                if (TextUtils.isEmpty(couponCode)) {
                    // The toast text is looked up by key through MarketTexts with the cart
                    // fragment's context.
                    val message = MarketTexts.getText(cartFragment.context, "ecommerce_discountcode_fielderror")
                    Toast.makeText(cartFragment.context, message, Toast.LENGTH_SHORT).show()
                } else {
                    // The subscriber is kept on the fragment and is handed to the chain by the
                    // last call.
                    cartFragment.couponObserver = ApplyCouponObserver(cartFragment, couponCode)
                    // A fresh map per tap, holding only the coupon.
                    val params = HashMap<String, String>()
                    // The coupon travels as the single "coupon_code" parameter, along with the
                    // cart number and token.
                    params["coupon_code"] = couponCode
                    // subscribeOn moves the repository request onto an io thread.
                    val subscribed = cartFragment.cartViewModel.cartRepository.applyCoupon(cartFragment.cartNumber, cartFragment.cartToken, params)
                        .subscribeOn(Schedulers.io())
                    // Results are delivered via AndroidSchedulers.mainThread().
                    val observed = SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
                    // Wrapping the main-thread stage in doOnSubscribe means ShowProgressConsumer
                    // runs once when the subscription is made, on the tapping thread, before any
                    // result arrives.
                    val withConsumer = SingleDoOnSubscribe(observed, ShowProgressConsumer(cartFragment, 9))
                    // DoFinally runs HideProgressAction after success, error or disposal, so the
                    // progress shown on subscribe is taken down; subscribing to this outermost
                    // stage starts the whole chain.
                    SingleDoFinally(withConsumer, HideProgressAction(cartFragment, 2)).subscribe(cartFragment.couponObserver)
                }
                StringUtils.hideKeyboard(it.binding.couponCodeInput)
            }

            4 -> (target as TrendsCollectionBottomSheet).let {
                // Closes the trends sheet and nothing else.
                it.dismiss()
            }
            5 -> (target as MainActivity).apply {
                // With the drawer disabled, the same button acts as back.
                if (drawerEnabled) {
                    // Only when the drawer is enabled does its current state choose between close
                    // and open.
                    if (navigator.drawer.isOpen()) {
                        navigator.drawer.close()
                    } else {
                        navigator.drawer.open()
                    }
                } else {
                    // Back goes through the activity's own onBackPressed.
                    onBackPressed()
                }
            }
            // The tap is forwarded to the hosting MainActivity; the cast throws if the fragment is
            // not attached to one.
            6 -> {
                (target as SearchResultsFragment).apply {
                    (activity as MainActivity).onToolbarAction()
                }
            }
            // ideaId and ideaName are read from the tab fragment at tap time and passed to the
            // picker's factory.
            7 -> (target as ColorPickerTabFragment).apply {
                // The tool start is logged before the picker opens for the current idea.
                EventTracker.trackEvent(
                    "Start Tool",
                    "Click",
                    "Color Scanner Tool"
                )
                (activity as MainActivity).openFragment(ColorPickerARFragment.getInstance(
                    ideaId,
                    ideaName
                ))
            }
            // activity!! throws if the fragment is detached; otherwise the tap acts as back.
            8 -> (target as DeleteAccountFragment).apply {
                activity!!.onBackPressed()
            }
            9 -> (target as LoginFragment).let {
                // Reset is offered only when online, with the typed email passed on. Trimming
                // chars <= ' ' drops spaces and control characters at both ends.
                if (ConsentStateUtils.isOnline(it.requireContext())) {
                    // Example: a typed "  name  " reaches the reset screen as "name".
                    val resetPasswordFrag = ResetPasswordFragment().apply {
                        arguments = Bundle().apply {
                            // The flag is always true when coming from login.
                            putBoolean("signUpVisibilityOnForgotPassword", true)
                            putString("emailAddress", it.binding.emailInput.text.toString().trim { ch -> ch <= ' ' })
                        }
                    }
                    (it.activity as MainActivity).openFragmentWithTag(resetPasswordFrag, ResetPasswordFragment::class.java.name)
                } else {
                    // The offline message is fetched by key through the fragment's
                    // getLocalizedText, and no screen opens.
                    ConsentStateUtils.showError(it.requireContext(), it.getLocalizedText("login_error_go_online_reset"), null)
                }
            }
            10 -> (target as RegistrationFragment).apply {
                // All errors are hidden first, so after this tap only fields that are still
                // invalid show one.
                binding.nameError.visibility = View.GONE
                binding.emailError.visibility = View.GONE
                binding.passwordError.visibility = View.GONE

                if (formValidator.isValidName &&
                    formValidator.isValidEmail && formValidator.isValidPassword) {
                    // Values are read only on the valid path, so the terms screen never gets a
                    // field that failed a check.
                    val name = formValidator.name
                    val email = formValidator.email
                    val pass = formValidator.password

                    // SignUpTermsConsentFragment gets the credentials only through its arguments.
                    val bundle = Bundle().apply {
                        // Bundle keys are case-sensitive, so the terms screen must read "Name",
                        // "Email" and "Password" exactly.
                        putString("Name", name)
                        putString("Email", email)
                        putString("Password", pass)
                    }
                    // The terms screen opens without a tag, unlike the reset and delete-account
                    // screens in this class.
                    val termsFragment = SignUpTermsConsentFragment()
                    termsFragment.arguments = bundle
                    (activity as MainActivity).openFragment(termsFragment)

                } else {
                    // Each invalid field shows its own error, so several can show at once.
                    if (!formValidator.isValidName) {
                        binding.nameError.visibility = View.VISIBLE
                    }
                    if (!formValidator.isValidEmail) {
                        binding.emailError.visibility = View.VISIBLE
                    }
                    if (!formValidator.isValidPassword) {
                        binding.passwordError.visibility = View.VISIBLE
                    }
                }
                // Focus is cleared whether or not the form was valid.
                binding.nameInput.clearFocus()
                binding.emailInput.clearFocus()
                binding.passwordInput.clearFocus()
            }

//          NewsLetterSubscription
            11 -> (target as NewsLetterBottomSheet).let {
                // When offline, an error shows and the progress view stays hidden.
                if (ConsentStateUtils.isOnline(v.context)) {
                    // Progress shows before the request. The listener deals with the outcome.
                    it.binding.progressView.visibility = View.VISIBLE
                    // The email is sent as typed, untrimmed, together with both checkbox states.
                    it.viewModel.subscribe(it.binding.emailInput.text.toString(), it.binding.newsletterCheckBox.isChecked,
                        it.binding.termsCheckBox.isChecked, NewsLetterViewModelListener(it))
                } else {
                    // The error text is looked up by key with the sheet's activity as context.
                    ConsentStateUtils.showError(v.context,
                        MarketTexts.getText(it.activity, "login_error_go_online_add"), null)
                }
            }
            12 -> (target as PaintEstimateFragment).let {
                // Throws if no estimate dialog is set.
                val alertDialog = it.alertDialog!!
                // The dialog is removed from DialogRegistry after dismissal, the same pairing that
                // FragmentActionClickListener cases 3 and 7 use.
                alertDialog.dismiss()
                DialogRegistry.getInstance().unregister(alertDialog)
            }
            // Unlike FragmentActionClickListener case 8, the compare view stays visible; only the
            // first product's card switches from its unselected to its selected state.
            13 -> (target as ComparisonResultFragment).apply {
                // Marks the first product as chosen. products must hold at least one item.
                // ActionClickListener kind 12 does the same for products[1].
                firstProductBinding.unselectedView.visibility = View.GONE
                firstProductBinding.selectedView.visibility = View.VISIBLE
                viewModel.productSelected = true
                // Analytics gets the product's name, while the view model gets its id.
                AnalyticsEvents.logCompareProductSelected(products[0].name)
                viewModel.selectProduct(products[0].productId)
                val list = buildCompareList()
                // The list is replaced wholesale, hence notifyDataSetChanged.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            // Hides the product screen's error view, as AddedToCartDialogClickListener does after
            // its buttons.
            14 -> (target as ProductDetailsFragment).errorView.hide()
            15 -> (target as ShippingMethodFragment).let {
                // The summary sheet gets the cart number and token through its arguments, as
                // FragmentActionClickListener case 11 does for its delivery sheet.
                val bottomSheet = OrderSummaryDialog()
                val bundle = Bundle()
                // Both values are copied as they stand at tap time; null ones are stored as null.
                bundle.putString("cart_number", it.cartNumber)
                bundle.putString("cart_token", it.cartToken)
                bottomSheet.arguments = bundle
                val fragmentTransaction = it.childFragmentManager.beginTransaction()
                // Any existing "order_summary" fragment is handed to the same transaction before
                // the new sheet is shown under that tag.
                val prev = it.childFragmentManager.findFragmentByTag("order_summary")
                // With no earlier sheet, the transaction only adds the new one.
                if (prev != null) {
                    fragmentTransaction.remove(prev)
                }
                // With the transaction on the back stack, Back reverses both steps: the new sheet
                // goes and any removed sheet returns.
                fragmentTransaction.addToBackStack(null)
                // show adds the sheet under the tag and commits the transaction.
                bottomSheet.show(fragmentTransaction, "order_summary")
            }
            // Passes the tapped view straight on, as FragmentActionClickListener case 13 does.
            16 -> (target as StoreFilterFragment).onClick(v)
            17 -> (target as ProfilePhotoFragment).let {
                val bundle = Bundle().apply {
                    // userId is read at tap time; a null id is stored as null.
                    putString("userId", it.userId)
                }
                // DeleteAccountFragment gets the user id only through its arguments. The analytics
                // event carries no parameters.
                val deleteAccountFragment = DeleteAccountFragment().apply {
                    arguments = bundle
                }
                // Logged before the screen is opened.
                AnalyticsBridge.getInstance().logEvent(null, "delete_account_initiated")
                (it.activity as MainActivity).openFragmentWithTag(deleteAccountFragment, DeleteAccountFragment::class.java.name)
            }
            else -> (target as Dialog).dismiss()
        }
    }
}
