package app.ui.callbacks

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.events.UiEvent
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.ar.views.fragments.RecentColoursBottomSheetFragment
import com.norsazo.framework.base.BaseScreen
import com.norsazo.framework.base.ExpandableScreen
import com.norsazo.model.profile.ProfileRegistrationData
import com.norsazo.utils.NetworkUtil
import com.norsazo.utils.TextUtil
import com.norsazo.utils.ValidationUtil
import com.norsazo.viewmodels.ProfileUpdateObserver
import com.norsazo.viewmodels.fragmentviewmodel.SignInObserver
import com.norsazo.views.SimpleBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.PlaceholderSwitcher
import com.norsazo.views.fragments.colours.ColourDetailFragment
import com.norsazo.views.fragments.colours.ColourDetailFragment2
import com.norsazo.views.fragments.login.SignInCallback
import com.norsazo.views.fragments.login.SignInFragment
import com.norsazo.views.fragments.products.ProductFilterFragment
import com.norsazo.views.fragments.products.ProductFinderFragment
import com.norsazo.views.fragments.products.ProductStepFragment
import com.norsazo.views.fragments.shoppingcart.CartFragment
import com.norsazo.views.fragments.shoppingcart.CheckoutSummaryFragment
import com.norsazo.views.fragments.shoppingcart.DeliveryInfoDialog
import com.norsazo.views.fragments.stores.LocationSettingsPromptFragment
import com.norsazo.views.fragments.userprofile.EditNameFragment
import com.norsazo.views.fragments.userprofile.ProfileUpdateCallback
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import java.util.Objects

/**
 * Click listener that runs one of several handlers, chosen by [clickType],
 * against the [target] it was created for.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val clickType: Int
) : View.OnClickListener {

    /**
     * Each clickType expects its own target type, and a mismatch throws ClassCastException. Any
     * value outside 0..21 goes to the else branch.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> (target as ConsentPanel).onCloseClicked()
            1 -> (target as ConsentToggleScreen).let { frag ->
                val event = UiEvent(16)
                event.targetId = frag.itemId
                // The event reports the switch as 1 when it is checked and 0 when it is not.
                event.state = if (frag.consentSwitch.isChecked) 1 else 0
                val listener = frag.eventListener
                // With no listener set, the event is dropped and an error is logged at level 6
                // instead of being thrown.
                if (listener != null) {
                    listener.onEvent(event)
                } else {
                    OTLogger.a(
                        6,
                        "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }
            2 -> (target as com.adyen.checkout.dropin.ui.action.a_2).T().p()
            3 -> (target as com.adyen.checkout.dropin.ui.component.f_2).V().m()
            4 -> (target as com.adyen.checkout.dropin.ui.stored.c_2).T().n()
            5 -> ArFragment.handleButtonClick(target as ArFragment, v)
            6 -> CameraFragment.handleBaseScreenClick(target as BaseScreen, v)
            7 -> CameraFragment.handleCameraClick(target as CameraFragment, v)
            8 -> RecentColoursBottomSheetFragment.handleItemClick(target as RecentColoursBottomSheetFragment, v)
            9 -> (target as ExpandableScreen).let { frag ->
                val originalPosition = v!!.tag as Int
                // A tag of 1 posts one runnable and any other tag posts the other. Both run after
                // a 100 ms delay on the fragment's handler.
                if (originalPosition == 1) {
                    frag.handler.postDelayed(androidx.core.widget.e(frag, 4), 100L)
                } else {
                    frag.handler.postDelayed(androidx.core.widget.d_2(frag, 2), 100L)
                }
            }
            10 -> (target as SimpleBottomSheet).dismiss()
            11 -> (target as PlaceholderSwitcher).let { switcher ->
                switcher.binding.placeholderView.visibility = View.GONE
                switcher.binding.contentView.visibility = View.VISIBLE
            }
            12 -> (target as ColourDetailFragment2).let { frag ->
                androidx.appcompat.e.h(frag.activity, frag.color.uid, frag.color.primaryLabel, 0)
            }
            13 -> (target as ColourDetailFragment).let { frag ->
                com.facebook.internal.security.b_2.o("Product Finder Click", "Click", frag.colour.primaryLabel)
                // A null activity skips navigation. A non-null activity that is not MainActivity
                // makes this cast throw.
                if (frag.colour.productAvailable && frag.activity as MainActivity? != null) {
                    (frag.activity as MainActivity).isNavigatingFromColourDetail = true
                    // These arguments carry the colour and the idea context to the new
                    // ProductFinderFragment.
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
            14 -> (target as SignInFragment).let { frag ->
                if (NetworkUtil.isConnected(frag.requireContext())) {
                    val emailText = frag.binding.emailInput.text
                    Objects.requireNonNull(emailText)
                    val email = emailText.toString()
                    val passwordText = frag.binding.passwordInput.text
                    Objects.requireNonNull(passwordText)
                    val password = passwordText.toString()
                    // The form is disabled before the sign-in request is submitted.
                    frag.setFormEnabled(false)
                    val viewModel = frag.viewModel
                    val callback = SignInCallback(frag)
                    val emailValid = ValidationUtil.isValidEmail(email)
                    val passwordValid = ValidationUtil.isValidPassword(password)
                    if (emailValid) {
                        frag.binding.progressView.visibility = View.VISIBLE
                        viewModel.disposables.b(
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
            15 -> (target as Dialog).let { dialog ->
                dialog.dismiss()
                androidx.room.r.d().e(dialog)
            }
            16 -> (target as ProductStepFragment).let { frag ->
                if (frag.history.size < 2 || frag.history[1] == null) frag.popStack()
                else frag.openItem(frag.history[1])
            }
            17 -> (target as ProductFilterFragment).binding.filterPanel.show()
            18 -> (target as CheckoutSummaryFragment).let { frag ->
                val dialog = DeliveryInfoDialog(
                    androidx.activity.j.p(frag.context, "ecommerce_standarddeliverytitle")
                )
                val bundle = Bundle()
                bundle.putString("cart_number", frag.cartNumber)
                bundle.putString("cart_token", frag.cartToken)
                dialog.arguments = bundle
                val transaction = frag.childFragmentManager.beginTransaction()
                // Any existing "order_summary" fragment is removed in the same transaction, so
                // only one exists under that tag.
                val fragment = frag.childFragmentManager.findFragmentByTag("order_summary")
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                // The back-stack entry lets Back remove the dialog by popping this transaction.
                transaction.addToBackStack(null)
                dialog.show(transaction, "order_summary")
            }
            19 -> (target as CartFragment).onCheckoutClicked()
            20 -> (target as LocationSettingsPromptFragment).let { frag ->
                frag.listener.onSettingsRequested()
                // The listener is notified before the system location settings screen is started.
                frag.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                frag.fragmentManager!!.V()
            }
            21 -> (target as EditNameFragment).let { frag ->
                if (NetworkUtil.isConnected(frag.requireContext())) {
                    val nameText = frag.binding.nameLayout.nameInput.text
                    Objects.requireNonNull(nameText)
                    // This trims every leading and trailing char up to the space character,
                    // control chars included. For example, "  Ann\t" becomes "Ann".
                    val name = nameText.toString().trim { it <= ' ' }
                    // A blank name gets the required-field message, and a name failing
                    // NAME_PATTERN gets the invalid-name message. Either way nothing is submitted.
                    if (TextUtil.isEmpty(name)) {
                        frag.nameLayoutBinding.nameError.setText(frag.getTranslation("newsletter_required_msg"))
                        frag.binding.nameLayout.nameError.visibility = View.VISIBLE
                    } else if (!ValidationUtil.NAME_PATTERN.matcher(name).matches()) {
                        frag.nameLayoutBinding.nameError.setText(frag.getTranslation("Login_error_invalid_name"))
                        frag.binding.nameLayout.nameError.visibility = View.VISIBLE
                    } else {
                        // The error is hidden and loading is shown before the profile update
                        // request is submitted.
                        frag.binding.nameLayout.nameError.visibility = View.GONE
                        val data: ProfileRegistrationData = frag.binding.nameLayout.registrationData
                        frag.showLoading(true)
                        val viewModel = frag.viewModel
                        val callback = ProfileUpdateCallback(frag)
                        viewModel.disposables.b(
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
            else -> com.lorrovia.sdk.ubform.sdk.field.view.e.k(
                target as com.lorrovia.sdk.ubform.sdk.field.view.e,
                v
            )
        }
    }
}
