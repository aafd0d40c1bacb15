/*
 * Routes clicks from many screens through one View.OnClickListener: the constructor's variant
 * picks a branch, and the holder is cast to the screen type that branch drives. onClick handles
 * variants 6 to 21 itself and passes larger variants to onTargetClick with 22 subtracted. It
 * treats every other variant as a PageView main-button press. Most branches open a fragment or
 * dialog, toggle view visibility, or validate form input and start a repository call whose
 * disposable is added to the holder's view model. Nothing is kept between clicks; each call reads
 * what it needs from the holder.
 */
package app.ui.callbacks

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView
import com.lorrovia.sdk.ubform.sdk.page.view.PageView
import com.norsazo.analytics.EventTracker
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.de.dulux.R
import com.norsazo.framework.base.BaseAction
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.EmailValidator
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.NetworkUtils
import com.norsazo.viewmodels.fragmentviewmodel.FavouriteLoginCallback
import com.norsazo.viewmodels.fragmentviewmodel.PasswordResetObserver
import com.norsazo.views.InfoLinkPrompt
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.HomeFragment
import com.norsazo.views.fragments.SearchResultsFragment
import com.norsazo.views.fragments.colours.ColorDetailCombinationTabFragment
import com.norsazo.views.fragments.colours.ColourDetailPageFragment
import com.norsazo.views.fragments.colours.ColourPickerFlow
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.LoginRequestListener
import com.norsazo.views.fragments.myideas.IdeaDialogFragment
import com.norsazo.views.fragments.products.AddToCartFallbackObserver
import com.norsazo.views.fragments.products.ComparisonFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductListFragment
import com.norsazo.views.fragments.shoppingcart.CheckoutAddressFragment
import com.norsazo.views.fragments.shoppingcart.OrderSummaryDialog
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.stores.StoreFinderFragment
import com.norsazo.views.fragments.stores.StoreSearchFragment
import com.norsazo.views.fragments.stores.utils.ReactiveBus
import com.norsazo.views.fragments.userprofile.ProfilePhotoFragment
import app.core.util.BundleFactory
import app.ui.listeners.ProfileNameSaveClickListener
import android.app.Dialog
import android.content.Intent
import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.framework.base.BaseScreen
import com.norsazo.framework.base.ExpandableScreen
import com.norsazo.framework.base.PanelCollapseTask
import com.norsazo.framework.base.PanelExpandTask
import com.norsazo.model.profile.ProfileRegistrationData
import com.norsazo.utils.NetworkUtil
import com.norsazo.utils.NumberAndShareUtils
import com.norsazo.utils.TextUtil
import com.norsazo.utils.ValidationUtil
import com.norsazo.viewmodels.ProfileUpdateObserver
import com.norsazo.viewmodels.fragmentviewmodel.SignInObserver
import com.norsazo.views.SimpleBottomSheet
import com.norsazo.views.fragments.PlaceholderSwitcher
import com.norsazo.views.fragments.login.SignInCallback as SignInResultCallback
import com.norsazo.views.fragments.login.SignInFragment
import com.norsazo.views.fragments.products.ProductFinderFragment
import com.norsazo.views.fragments.products.ProductStepFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.shoppingcart.DeliveryInfoDialog
import com.norsazo.views.fragments.stores.LocationSettingsPromptFragment
import com.norsazo.views.fragments.userprofile.EditNameFragment
import com.norsazo.views.fragments.userprofile.ProfileUpdateCallback
import java.util.Objects

/**
 * Behaviour is picked by variant, and holder must be the type that branch casts to, or the click
 * throws ClassCastException. Variants 22 and up run the second set (variant - 22, see onTargetClick);
 * any other variant not matched below falls through to the else branch.
 */
class ClickDispatcher(private val holder: Any, private val variant: Int) : View.OnClickListener {
    /**
     * Only variant 15 reads the view itself; variants 6 and 7 and onTargetClick pass it on to
     * their handlers.
     */
    override fun onClick(view: View?) {
        when (variant) {
            6 -> ArFragment.handleClick(holder as ArFragment, view)
            7 -> RecentColoursBottomSheetFragment.handleRecentClick(holder as RecentColoursBottomSheetFragment, view)
            8 -> (holder as InfoLinkPrompt).dismiss()
            // Opens the colour picker flow marked as started from home, with the launch page set
            // to the localized colour picker title.
            9 -> {
                val home = holder as HomeFragment
                val fragment: Fragment = ColourPickerFlow()
                val bundle = BundleFactory.create("FLOW_INITIATOR", "home")
                bundle.putString("launch_page", MarketTexts.getText(home.context, "scanner_colour_picker_title"))
                fragment.arguments = bundle
                (home.activity as MainActivity).openFragment(fragment)
            }
            10 -> (holder as SearchResultsFragment).binding.run {
                loadingView.visibility = View.GONE
                resultsView.visibility = View.VISIBLE
            }
            // Favourites are added at once when there is no account manager or it is disabled.
            // With an enabled manager, a signed-out user gets a sign-in prompt whose
            // FavouriteLoginCallback receives the same offline and cookie texts. A signed-in user
            // adds only when ensureOnline returns true.
            11 -> {
                val detail = holder as ColourDetailPageFragment
                val offlineMessage = MarketTexts.getText(detail.activity, "login_error_go_online_add")
                val cookieMessage = MarketTexts.getText(detail.activity, "login_function_cookie_desc")
                val accountManager = detail.accountManager
                if (accountManager != null && accountManager.isEnabled()) {
                    if (!accountManager.isSignedIn()) {
                        // The prompt text is the sign-in button label and the save-products text
                        // joined by one space.
                        val builder = SpannableStringBuilder(MarketTexts.getText(detail.activity, "account_signinbutton"))
                        builder.append(" ")
                        builder.append(MarketTexts.getText(detail.activity, "login_save_products_account"))
                        accountManager.showSignInPrompt(
                            detail.requireContext(), builder.toString(), offlineMessage, cookieMessage, "favourites",
                            FavouriteLoginCallback(detail, offlineMessage, cookieMessage)
                        )
                    } else if (accountManager.ensureOnline(detail.requireActivity(), offlineMessage)) {
                        detail.addToFavourites()
                    }
                } else {
                    detail.addToFavourites()
                }
            }
            // Password reset: when offline, this only shows a message. When online, submit is
            // disabled before the address is checked and is re-enabled, with the email error
            // shown, only when EmailValidator rejects the address.
            12 -> {
                val login = holder as LoginFragment
                if (NetworkUtils.isOnline(login.requireContext())) {
                    login.setSubmitEnabled(false)
                    val email = login.binding.emailInput.text.toString()
                    val viewModel = login.viewModel
                    val listener = LoginRequestListener(login, email)
                    if (EmailValidator.isValid(email)) {
                        login.binding.progressBar.visibility = View.VISIBLE
                        // The request's disposable is added to the view model's disposables.
                        // PasswordResetObserver reports back through LoginRequestListener, which
                        // holds the fragment and the email.
                        viewModel.disposables.add(viewModel.repository.resetPassword(email, PasswordResetObserver(listener)))
                    } else {
                        login.setSubmitEnabled(true)
                        login.binding.progressBar.visibility = View.GONE
                        login.binding.emailError.visibility = View.VISIBLE
                    }
                } else {
                    NetworkUtils.showMessage(
                        login.requireContext(),
                        MarketTexts.getText(login.activity, "login_error_go_online_reset"), null
                    )
                }
            }
            // Focuses the name field and moves the cursor to the end of its text; for "Kitchen"
            // the selection is 7, after the last letter.
            13 -> (holder as IdeaDialogFragment).binding.nameInput.apply {
                requestFocus()
                setSelection(editableText.toString().length)
            }
            14 -> {
                val productList = holder as ProductListFragment
                // Back navigation: reopens the first entry of previousItems when there is one and
                // it is not null; otherwise it pops the back stack.
                if (productList.previousItems.size >= 1 && productList.previousItems[0] != null) {
                    productList.openPrevious(productList.previousItems[0])
                } else {
                    productList.popStack()
                }
            }
            15 -> {
                val fallback = holder as AddToCartFallbackObserver
                // view must be non-null here, and clicks on views other than the two alert buttons
                // do nothing. Both buttons hide the error view, and the positive one first opens
                // the shopping cart under the tag ecommerce_fragment.
                when (view!!.id) {
                    R.id.btn_negative_alert -> {
                        fallback.fragment.errorView.hide()
                    }
                    R.id.btn_positive_alert -> {
                        (fallback.fragment.activity as MainActivity).openFragmentWithTag(ShoppingCartFragment(), "ecommerce_fragment")
                        fallback.fragment.errorView.hide()
                    }
                }
            }
            // Opens the product filter with an empty arguments bundle.
            16 -> {
                val activity = (holder as ComparisonFragment).activity as MainActivity
                val bundle = Bundle()
                val fragment: Fragment = ProductFilterFragment()
                fragment.arguments = bundle
                activity.openFragment(fragment)
            }
            // Shows the order summary for this cart, passing the cart number and token as dialog
            // arguments.
            17 -> {
                val checkoutAddress = holder as CheckoutAddressFragment
                val dialog = OrderSummaryDialog()
                val bundle = Bundle()
                bundle.putString("cart_number", checkoutAddress.cartNumber)
                bundle.putString("cart_token", checkoutAddress.cartToken)
                dialog.arguments = bundle
                val transaction = checkoutAddress.childFragmentManager.beginTransaction()
                // Replaces any order summary that is already shown
                val fragment = checkoutAddress.childFragmentManager.findFragmentByTag("order_summary")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                // The transaction is added to the back stack, so popping that entry undoes the
                // show.
                transaction.addToBackStack(null)
                // show commits the transaction under the tag order_summary, which is the tag the
                // lookup above searches for on the next click.
                dialog.show(transaction, "order_summary")
            }
            18 -> (holder as OrderSummaryDialog).dismiss()
            19 -> {
                // Posts the search-this-location event on the shared ReactiveBus and hides the
                // button that sent it.
                val search = holder as StoreSearchFragment
                ReactiveBus.getInstance().events.onNext("STORE_FINDER_SEARCH_THIS_LOCATION")
                search.binding.searchThisArea.visibility = View.GONE
            }
            20 -> (holder as StoreFinderFragment).run {
                dialog.dismiss()
                showMapWhenOnline(false)
            }
            // Builds a confirm-or-cancel action with a localized message and button labels and an
            // accent-tinted confirm button with white text. Confirm is wired to
            // ProfileNameSaveClickListener form 12 and cancel to ScreenClickListener form 20.
            21 -> {
                val profile = holder as ProfilePhotoFragment
                val action = BaseAction()
                action.setMessage(profile.activity, MarketTexts.getText(profile.activity, "login_continue_without_save"))
                action.cancelButton.text = MarketTexts.getText(profile.activity, "web_canceleditcancelbutton")
                action.confirmButton.text = MarketTexts.getText(profile.activity, "login_save_yes_text")
                action.confirmButton.backgroundTintList =
                    profile.requireActivity().resources.getColorStateList(R.color.colorAccent, null)
                action.confirmButton.setTextColor(profile.requireActivity().getColor(R.color.white))
                action.confirmButton.setOnClickListener(ProfileNameSaveClickListener(12, profile, action))
                action.cancelButton.setOnClickListener(ScreenClickListener(action, 20))
            }
            else -> if (variant >= 22) onTargetClick(holder, variant - 22, view) else (holder as PageView).presenter.onMainButtonClick()
        }
    }

    /**
     * clickType is the original variant minus 22, so variant 27 gives 5 and runs
     * ArFragment.handleButtonClick.
     */
    private fun onTargetClick(target: Any, clickType: Int, v: View?) {
        when (clickType) {
            5 -> ArFragment.handleButtonClick(target as ArFragment, v)
            6 -> CameraFragment.handleBaseScreenClick(target as BaseScreen, v)
            7 -> CameraFragment.handleCameraClick(target as CameraFragment, v)
            8 -> RecentColoursBottomSheetFragment.handleItemClick(target as RecentColoursBottomSheetFragment, v)
            // The clicked view's tag must be an Int. A tag of 1 posts a PanelExpandTask, and any
            // other value posts a PanelCollapseTask, each on the fragment's handler after 100 ms.
            // A null view or a tag of another type throws.
            9 -> (target as ExpandableScreen).let { frag ->
                val originalPosition = v!!.tag as Int
                if (originalPosition == 1) {
                    frag.handler.postDelayed(PanelExpandTask(frag, 4), 100L)
                } else {
                    frag.handler.postDelayed(PanelCollapseTask(frag, 2), 100L)
                }
            }
            10 -> (target as SimpleBottomSheet).dismiss()
            // Swaps the placeholder out for the content view.
            11 -> (target as PlaceholderSwitcher).let { switcher ->
                switcher.binding.placeholderView.visibility = View.GONE
                switcher.binding.contentView.visibility = View.VISIBLE
            }
            12 -> (target as ColourDetailPageFragment).let { frag ->
                NumberAndShareUtils.share(frag.activity, frag.color.uid, frag.color.primaryLabel, 0)
            }
            // The click is tracked every time, but the product finder opens only when the colour
            // has a product available.
            13 -> (target as ColorDetailCombinationTabFragment).let { frag ->
                EventTracker.trackEvent("Product Finder Click", "Click", frag.colour.primaryLabel)
                // The navigation flag is set on MainActivity before the finder is shown. The
                // bundle carries the colour, the from-detail flag, and the idea id, name and
                // space.
                if (frag.colour.productAvailable && frag.activity as MainActivity? != null) {
                    (frag.activity as MainActivity).isNavigatingFromColourDetail = true
                    val bundle = Bundle()
                    bundle.putParcelable("color_key", frag.colour)
                    bundle.putBoolean("isFromColorDetail", true)
                    bundle.putInt("idea_id_key", frag.ideaId)
                    bundle.putString("idea_name_key", frag.ideaName)
                    bundle.putString("idea_space_key", frag.ideaSpace)
                    val activity = frag.activity as MainActivity
                    val fragment: Fragment = ProductFinderFragment()
                    fragment.arguments = bundle
                    activity.showFragment(fragment)
                }
            }
            // Sign-in: when offline, this only shows the translated message. When online, the form
            // is disabled before validation and re-enabled if either check fails.
            14 -> (target as SignInFragment).let { frag ->
                if (NetworkUtil.isConnected(frag.requireContext())) {
                    val emailText = frag.binding.emailInput.text
                    // requireNonNull makes a null Editable throw here, because toString on a null
                    // text would give the string "null" instead.
                    Objects.requireNonNull(emailText)
                    val email = emailText.toString()
                    val passwordText = frag.binding.passwordInput.text
                    Objects.requireNonNull(passwordText)
                    val password = passwordText.toString()
                    frag.setFormEnabled(false)
                    val viewModel = frag.viewModel
                    val callback = SignInResultCallback(frag)
                    val emailValid = ValidationUtil.isValidEmail(email)
                    val passwordValid = ValidationUtil.isValidPassword(password)
                    // Email and password are checked separately, so both errors can show at once.
                    // Only when both pass is the progress view shown and signIn started, with its
                    // disposable kept in the view model's disposables.
                    if (emailValid && passwordValid) {
                        frag.binding.progressView.visibility = View.VISIBLE
                        viewModel.disposables.add(
                            viewModel.repository.signIn(email, password, SignInObserver(viewModel, callback))
                        )
                    } else {
                        frag.setFormEnabled(true)
                        if (!emailValid) {
                            frag.binding.emailError.visibility = View.VISIBLE
                            frag.binding.emailError.setText(frag.invalidEmailMessage)
                        }
                        if (!passwordValid) {
                            frag.binding.passwordError.visibility = View.VISIBLE
                            frag.binding.passwordError.setText(frag.invalidPasswordMessage)
                        }
                    }
                } else {
                    NetworkUtil.showMessage(
                        frag.requireContext(),
                        frag.getTranslation("login_error_go_online_signin"),
                        null
                    )
                }
            }
            // Dismisses the dialog and also unregisters it from DialogRegistry.
            15 -> (target as Dialog).let { dialog ->
                dialog.dismiss()
                DialogRegistry.getInstance().unregister(dialog)
            }
            // Unlike variant 14, this opens the second history entry. With fewer than two entries
            // or a null second entry it pops the stack instead, so a history of size 1 always
            // pops.
            16 -> (target as ProductStepFragment).let { frag ->
                if (frag.history.size < 2 || frag.history[1] == null) frag.popStack()
                else frag.openItem(frag.history[1])
            }
            17 -> (target as ProductFilterFragment).binding.filterPanel.visibility = View.VISIBLE
            // Shows the delivery info dialog with the cart number and token. It reuses the
            // order_summary tag, so an order summary or an earlier delivery dialog under that tag
            // is removed first.
            18 -> (target as PaymentFragment).let { frag ->
                val dialog = DeliveryInfoDialog(
                    MarketTexts.getText(frag.context, "ecommerce_standarddeliverytitle")
                )
                val bundle = Bundle()
                bundle.putString("cart_number", frag.cartNumber)
                bundle.putString("cart_token", frag.cartToken)
                dialog.arguments = bundle
                val transaction = frag.childFragmentManager.beginTransaction()
                val fragment = frag.childFragmentManager.findFragmentByTag("order_summary")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.addToBackStack(null)
                dialog.show(transaction, "order_summary")
            }
            19 -> (target as ShoppingCartFragment).onCheckoutClicked()
            // Notifies the listener, opens the system location settings screen, then pops the back
            // stack. fragmentManager must be non-null, or the !! throws.
            20 -> (target as LocationSettingsPromptFragment).let { frag ->
                frag.listener.onSettingsRequested()
                frag.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                frag.fragmentManager!!.popBackStack()
            }
            // Edit name: when offline, this only shows a message. When online, the name is trimmed
            // of leading and trailing spaces and control characters ("  Ann " becomes "Ann"). It
            // is then rejected if empty or if it fails NAME_PATTERN, each case with its own
            // translated error.
            21 -> (target as EditNameFragment).let { frag ->
                if (NetworkUtil.isConnected(frag.requireContext())) {
                    val nameText = frag.binding.nameLayout.nameInput.text
                    Objects.requireNonNull(nameText)
                    val name = nameText.toString().trim { it <= ' ' }
                    if (TextUtil.isEmpty(name)) {
                        frag.nameLayoutBinding.nameError.setText(frag.getTranslation("newsletter_required_msg"))
                        frag.binding.nameLayout.nameError.visibility = View.VISIBLE
                    } else if (!ValidationUtil.NAME_PATTERN.matcher(name).matches()) {
                        frag.nameLayoutBinding.nameError.setText(frag.getTranslation("Login_error_invalid_name"))
                        frag.binding.nameLayout.nameError.visibility = View.VISIBLE
                    } else {
                        frag.binding.nameLayout.nameError.visibility = View.GONE
                        // Only a valid name reaches here. The error is hidden, loading is shown,
                        // and the layout's registrationData is sent to updateProfile, whose
                        // disposable goes into the view model's disposables.
                        val data: ProfileRegistrationData = frag.binding.nameLayout.registrationData
                        frag.showLoading(true)
                        val viewModel = frag.viewModel
                        val callback = ProfileUpdateCallback(frag)
                        viewModel.disposables.add(
                            viewModel.repository.updateProfile(data, ProfileUpdateObserver(viewModel, callback))
                        )
                    }
                } else {
                    NetworkUtil.showMessage(
                        frag.requireContext(),
                        frag.getTranslation("login_error_network_status"),
                        null
                    )
                }
            }
            else -> RatingFieldView.onChoiceClick(
                target as RatingFieldView,
                v
            )
        }
    }
}
