/*
 * Routes clicks from many screens through one View.OnClickListener, choosing the behaviour by the
 * integer action code and casting the stored target to the type that code expects. Each branch
 * reads or writes the target's fields directly: some dismiss dialogs and update DialogRegistry,
 * some navigate through MainActivity, some toggle text or log analytics. Coupon removal and
 * shipment updates run repository calls on the io scheduler and deliver results on the main
 * thread, with the fragment's progress hooks around them. Because the cast happens only at click
 * time, a target that does not match its action throws ClassCastException at that moment rather
 * than when the listener is built.
 */
package app.ui.callbacks

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norsazo.adapters.ShoppingCartAdapter
import com.norsazo.analytics.AnalyticsBridge
import com.norsazo.analytics.EventTracker
import com.norsazo.ar.views.debugviews.SimpleARDebugWindow
import com.norsazo.de.dulux.R
import com.norsazo.entity.productstocolor.ProductsToColorFamily
import com.norsazo.framework.base.DialogFragment
import com.norsazo.framework.base.FetchAlert
import com.norsazo.model.shoppingcart.cartdetails.Shipment
import com.norsazo.model.shoppingcart.shipments.ShipMentAttributeRequest
import com.norsazo.model.shoppingcart.shipments.ShipMentRequest
import com.norsazo.model.shoppingcart.shipments.ShipmentsAttribute
import com.norsazo.utils.DialogRegistry
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.NetworkUtils
import com.norsazo.utils.StringUtils
import com.norsazo.utils.ViewUtils
import com.norsazo.views.MyIdeaNameBottomSheet
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.myideas.MyIdeasFragment
import com.norsazo.views.fragments.colours.ColorDetailProductTabFragment
import com.norsazo.views.fragments.login.ForgotPasswordFragment
import com.norsazo.views.fragments.login.LoginFragment
import com.norsazo.views.fragments.login.SignUpFragment
import com.norsazo.views.fragments.login.UserDeleteAccountFragment
import com.norsazo.views.fragments.myorders.MyOrdersFragment
import com.norsazo.views.fragments.newsLetter.NewsLetterBottomSheet
import com.norsazo.views.fragments.paintcalculator.KeypadAdapter
import com.norsazo.views.fragments.paintcalculator.PaintEstimateFragment
import com.norsazo.views.fragments.products.PhotoViewDetailFragment
import com.norsazo.views.fragments.products.ProductCommonFragment
import com.norsazo.views.fragments.shoppingcart.ShippingMethodFragment
import com.norsazo.views.fragments.shoppingcart.PaymentFragment
import com.norsazo.views.fragments.shoppingcart.RemoveCouponObserver
import com.norsazo.views.fragments.shoppingcart.ShippingMethodObserver
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.views.fragments.userprofile.AccountFragment
import com.norsazo.views.fragments.userprofile.MyAccFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The caller must pair each action with a target of the matching type, since nothing checks this
 * when the handler is constructed; any action outside 1 to 18 falls to the MyAccFragment branch.
 */
class ClickHandler(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is read only by the AR debug branch and the newsletter toggle; every other
     * branch works purely on the target.
     */
    override fun onClick(view: View) {
        when (action) {
            // Coupon removal runs only when the adapter has a listener, and that listener must be
            // a ShoppingCartFragment; with no listener the click does nothing.
            1 -> {
                val discountViewHolder = target as ShoppingCartAdapter.DiscountViewHolder
                if (discountViewHolder.adapter.listener != null) {
                    val cartFragment = discountViewHolder.adapter.listener as ShoppingCartFragment
                    // The new observer is stored on the fragment before subscribing, so the
                    // fragment holds the same instance that receives the result.
                    cartFragment.couponObserver = RemoveCouponObserver(cartFragment, "")
                    // showProgress runs when the subscription starts, and doFinally hides the
                    // progress on success, error or disposal alike.
                    cartFragment.shoppingCartViewModel.repository
                        .removeCoupon(cartFragment.cartId, cartFragment.languageCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { _ -> cartFragment.showProgress() }
                        .doFinally { cartFragment.hideProgress() }
                        .subscribe(cartFragment.couponObserver)
                }
            }
            2 -> {
                SimpleARDebugWindow.handleClick(target as SimpleARDebugWindow, view)
            }
            3 -> {
                // The dialog is dismissed and then removed from DialogRegistry, so the registry no
                // longer tracks a dialog that is closed.
                val dialogFragment = target as DialogFragment
                dialogFragment.dismiss()
                DialogRegistry.getInstance().unregister(dialogFragment)
            }
            4 -> {
                val ideaNameSheet = target as MyIdeaNameBottomSheet
                // The sheet is closed before the listener is told to create a new idea.
                ideaNameSheet.dismiss()
                ideaNameSheet.listener.onCreateNewIdeaClicked()
            }
            5 -> {
                val myIdeasFragment = target as MyIdeasFragment
                (myIdeasFragment.activity as MainActivity).openHome()
            }
            6 -> {
                val colorDetailFragment = target as ColorDetailProductTabFragment
                // With no products loaded the click is ignored entirely, including the tracking
                // event.
                if (colorDetailFragment.products != null) {
                    EventTracker.trackEvent(
                            "Buy Color Tester", "Click", colorDetailFragment.color.primaryLabel
                    )
                    // The bundle carries the product, colour and current idea context into
                    // ProductCommonFragment, with isFromColorDetail set to true.
                    val params = Bundle()
                    params.putString("product_key", colorDetailFragment.products.productId)
                    params.putString("color_key", colorDetailFragment.color.uid)
                    params.putBoolean("isFromColorDetail", true)
                    params.putInt("idea_id_key", colorDetailFragment.ideaId)
                    params.putString("idea_name_key", colorDetailFragment.ideaName)
                    params.putString("idea_space_key", colorDetailFragment.ideaSpace)
                    (colorDetailFragment.activity as MainActivity).pushFragment(ProductCommonFragment.newInstance(
                            params))
                }
            }
            7 -> {
                val popup = target as AlertDialog
                popup.dismiss()
                DialogRegistry.getInstance().unregister(popup)
            }
            8 -> {
                val userDeleteAccountFragment = target as UserDeleteAccountFragment
                AnalyticsBridge.getInstance().logEvent(null, "delete_account_confirmation")

                val fetchAlert = FetchAlert()
                val activity = userDeleteAccountFragment.activity

                val title: String = userDeleteAccountFragment.getLocalizedString("web_canceleditmodaltitle")
                val desc: String = userDeleteAccountFragment.getLocalizedString("delete_account_confirmation_text")
                if (activity != null) {
                    // The dialog has no title bar and cannot be cancelled by back press or outside
                    // touch, so only its own buttons close it.
                    fetchAlert.dialog = Dialog(activity)
                    fetchAlert.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    fetchAlert.dialog.setCancelable(false)
                    fetchAlert.dialog.setContentView(R.layout.layout_custom_alert_dialog)
                    fetchAlert.cancelButton = fetchAlert.dialog.findViewById<ImageView>(R.id.close)
                    // The !! assumes layout_custom_alert_dialog contains both text views; a layout
                    // without them throws here.
                    val titleView = fetchAlert.dialog.findViewById<TextView>(R.id.txt_title)!!
                    val descView = fetchAlert.dialog.findViewById<TextView>(R.id.txt_dia)!!
                    fetchAlert.buttonOk = fetchAlert.dialog.findViewById<Button>(R.id.btn_yes)
                    fetchAlert.buttonCancel = fetchAlert.dialog.findViewById<Button>(R.id.btn_no)
                    titleView.visibility = View.VISIBLE
                    ViewUtils.resizeDialog(activity, fetchAlert.dialog)
                    titleView.text = title
                    descView.text = desc
                    fetchAlert.cancelButton.setOnClickListener { fetchAlert.dialog.dismiss() }
                    fetchAlert.dialog.show()
                    // The dialog is registered only after it is shown.
                    DialogRegistry.getInstance().register(fetchAlert.dialog)
                }

                // Button texts and the tint are set after the dialog is already visible, so they
                // apply to a live window.
                fetchAlert.buttonOk.text = userDeleteAccountFragment.getLocalizedString("workspace_projects_project_actionsheet_delete")
                fetchAlert.buttonCancel.text = userDeleteAccountFragment.getLocalizedString("mediapainter_maskingtape_cancelbutton")


                // The OK button gets the ecomm_coupon_error colour tint to mark deletion as the
                // destructive choice.
                fetchAlert.buttonOk.backgroundTintList = userDeleteAccountFragment.requireActivity().resources.getColorStateList(R.color.ecomm_coupon_error, null)

                fetchAlert.buttonCancel.setOnClickListener { v ->
                    fetchAlert.dialog.dismiss()
                }

                fetchAlert.buttonOk.setOnClickListener {  v ->
                    userDeleteAccountFragment.doDeleteAccountApiCall()
                    fetchAlert.dialog.dismiss()
                }
                // This replaces the close-icon listener set earlier; both versions only dismiss
                // the dialog.
                fetchAlert.cancelButton.setOnClickListener {view ->
                    fetchAlert.dialog.dismiss()
                }
            }
            9 -> {
                val loginFragment = target as LoginFragment
                // Sign-up opens only with a network connection; offline, a localized error message
                // is shown instead.
                if (NetworkUtils.isNetworkAvailable(loginFragment.requireContext())) {
                    (loginFragment.activity as MainActivity).replaceFragment(SignUpFragment(), SignUpFragment::class.java.name)
                } else {
                    NetworkUtils.showErrorMessage(loginFragment.requireContext(),
                            loginFragment.getLocalizedText("login_error_go_online_signup"), null)
                }
            }
            10 -> {
                val signUpFragment = target as SignUpFragment
                signUpFragment.activity!!.onBackPressed()
            }
            11 -> {
                val myOrdersFragment = target as MyOrdersFragment
                val bundle = Bundle()
                // An empty bundle is passed, so the event carries no parameters.
                AnalyticsBridge.getInstance().logEvent(bundle, "continue_shopping_order_history")
                myOrdersFragment.activity!!.onBackPressed()
            }
            12 -> {
                val newsletterFragment = target as NewsLetterBottomSheet
                // the tag holds the very text object currently shown, so it is compared by reference
                if (view.tag === newsletterFragment.showMoreText) {
                    // Expanding sets 30 lines and switches the label, tag and trailing icon to the
                    // show-less state. The tag is set to the same object, so the next click
                    // matches the other branch: first click with tag showMoreText gives maxLines
                    // 30, second click gives maxLines 2. A tag matching neither text changes
                    // nothing.
                    newsletterFragment.binding.tvDescription.maxLines = 30
                    newsletterFragment.binding.tvShowMoreLess.tag = newsletterFragment.showLessText
                    newsletterFragment.binding.tvShowMoreLess.text = newsletterFragment.showLessText
                    newsletterFragment.binding.tvShowMoreLess.setCompoundDrawablesWithIntrinsicBounds(null, null, newsletterFragment.removeIcon, null)
                } else if (view.tag === newsletterFragment.showLessText) {
                    newsletterFragment.binding.tvDescription.maxLines = 2
                    newsletterFragment.binding.tvShowMoreLess.tag = newsletterFragment.showMoreText
                    newsletterFragment.binding.tvShowMoreLess.text = newsletterFragment.showMoreText
                    newsletterFragment.binding.tvShowMoreLess.setCompoundDrawablesWithIntrinsicBounds(
                            null, null, newsletterFragment.addIcon, null)
                }
            }
            13 -> {
                val keypadAdapter = target as KeypadAdapter
                // The keypad's calculate button sends the literal input "calculate" to the
                // listener rather than a digit.
                keypadAdapter.listener.emitInput("calculate")
            }
            14 -> {
                val paintEstimateFragment = target as PaintEstimateFragment
                // The colour picker receives the fragment's current product model together with
                // its list of colour families.
                val colorFamilies: ArrayList<ProductsToColorFamily> = paintEstimateFragment.productToColorFamilies
                paintEstimateFragment.openColourPicker(paintEstimateFragment.productToColorModel,
                        colorFamilies)
            }
            15 -> {
                val photoViewDetailFragment = target as PhotoViewDetailFragment
                // The third entry is shown only when the list has at least three entries and that
                // entry is not null; with size 2, or a null third entry, the stack is popped
                // instead.
                if (photoViewDetailFragment.fragmentList.size >= 3 && photoViewDetailFragment.fragmentList[2] != null) photoViewDetailFragment.showFragment(photoViewDetailFragment.fragmentList[2]) else photoViewDetailFragment.popStack()
            }
            16 -> {
                val shippingMethodFragment = target as ShippingMethodFragment
                // The selected rate id comes from the checked radio item's tag, which must be
                // integer text; otherwise parseInt throws NumberFormatException.
                val selectedRateId = Integer.parseInt(
                    shippingMethodFragment.shippingMethodsMainBinding.radioGrp.checkedItem.tag
                        .toString())
                var selectedShippingRateName  = ""
                // Finds the shipment whose id equals shipmentId and takes its first rate's name;
                // if several match, the last one wins, and if none match the name stays blank in
                // the analytics event.
                for (shipment: Shipment in shippingMethodFragment.shipments) {
                    // Reading shippingRates[0] requires the matching shipment to have at least one
                    // rate.
                    if (shipment.id.toInt() == shippingMethodFragment.shipmentId) {
                        selectedShippingRateName =
                            shipment.shippingRates[0].name
                    }
                }

                val gaParams = Bundle().apply {
                    putString("checkout_step", "delivery method")
                    putString("checkout_option", selectedShippingRateName)
                }
                AnalyticsBridge.getInstance().logEvent(gaParams, "set_checkout_option")

                // A fresh observer is stored on the fragment for each update, as in the coupon
                // branch.
                shippingMethodFragment.shippingMethodObserver = ShippingMethodObserver(shippingMethodFragment)
                val shoppingCartViewModel = shippingMethodFragment.shoppingCartViewModel
                val cartId = shippingMethodFragment.cartId
                val languageCode = shippingMethodFragment.languageCode
                // The request nests one ShipmentsAttribute, holding the shipment id and chosen
                // rate, inside a list in ShipMentAttributeRequest, which in turn sits inside
                // ShipMentRequest.
                val attribute = ShipmentsAttribute()
                attribute.setId(shippingMethodFragment.shipmentId)
                attribute.setSelectedShippingRateId(selectedRateId)
                val attributes = ArrayList<ShipmentsAttribute>()
                attributes.add(attribute)
                val attributeRequest = ShipMentAttributeRequest()
                attributeRequest.setShipmentsAttributes(attributes)
                val shipMentRequest = ShipMentRequest()
                shipMentRequest.setShipMentAttributeRequest(attributeRequest)
                // onPreUpdateShipmentMethod runs when the subscription starts and
                // onPostUpdateShipmentMethod runs on success, error or disposal.
                shoppingCartViewModel.repository.updateShipment(cartId, languageCode, shipMentRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { _ -> shippingMethodFragment.onPreUpdateShipmentMethod() }
                    .doFinally { shippingMethodFragment.onPostUpdateShipmentMethod() }
                    .subscribe(shippingMethodFragment.shippingMethodObserver)
            }
            17 -> {
                val paymentFragment = target as PaymentFragment
                // The terms URL is read from the market texts by key and then opened through
                // StringUtils.
                val termsUrl = MarketTexts.getText(paymentFragment.context, "ecommerce_paymentstage_termsandconditionsurl")
                StringUtils.openUrl(paymentFragment.activity, termsUrl)
            }
            18 -> {
                val accountFragment = target as AccountFragment
                // The keyboard is hidden before the account fields are made read-only.
                accountFragment.keyboardVisibilityHelper.hideKeyboard()
                accountFragment.setEditTextEditable(false)
            }
            else -> {
                // Every action code not matched above ends here, so the target must be a
                // MyAccFragment.
                val myAccFragment = target as MyAccFragment
                val fragment: Fragment = ForgotPasswordFragment()
                val bundle = Bundle()
                // This flag tells ForgotPasswordFragment not to show its sign-up option when it is
                // opened from the account screen.
                bundle.putBoolean("signUpVisibilityOnForgotPassword", false)
                fragment.arguments = bundle
                (myAccFragment.activity as MainActivity).replaceFragment(fragment, ForgotPasswordFragment::class.java.name)
            }
        }
    }

}
