package app.ui.callbacks

import android.text.SpannableStringBuilder
import android.view.View
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.BaseAction
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.utils.AccountManager
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.adapters.IdeaListAdapter
import com.norsazo.views.fragments.shoppingcart.LoginPromptListener
import com.norsazo.views.InfoLinkPrompt
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.NumberAndShareUtils

/**
 * One listener class serves several screens. `type` picks the branch, and `target` and `callback`
 * are cast to whatever that branch expects, so a mismatched pair throws ClassCastException on
 * click. Any `type` outside 0 to 7 falls through to shopping cart checkout.
 */
class PayloadClickHandler(val type: Int, val target: Any, val callback: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> {
                val holder = target as IdeaListAdapter.ItemHolder
                @Suppress("UNCHECKED_CAST")
                val list = callback as List<Nothing>
                holder.adapter.presenter.setItems(list)
            }
            4 -> {
                val arFrag = target as ArFragment
                ArFragment.onActionClick(arFrag, callback as BaseAction, v)
            }
            5 -> {
                val cameraFrag = target as CameraFragment
                CameraFragment.onActionClick(cameraFrag, callback as BaseAction, v)
            }
            6 -> {
                val activity = target as MainActivity
                val qrScannerResult = callback as InfoLinkPrompt
                qrScannerResult.dismiss()
                activity.onPromptDismissed()
            }
            7 -> {
                val fragCoty = target as ColourOfTheYearFragment
                val color = callback as Color
                NumberAndShareUtils.share(fragCoty.activity, color.uid, color.primaryLabel, 0)
            }
            else -> {
                val fragCart = target as ShoppingCartFragment
                val cart = callback as ShoppingCart
                // Login comes first. With login enabled and the user signed out, a login prompt is
                // shown and checkout is left to LoginPromptListener, which receives the cart.
                // Otherwise checkout runs only when online, and an offline message is shown
                // instead.
                val accountManager = AccountManager.getInstance(fragCart.requireContext())
                if (accountManager.isLoginEnabled() && !accountManager.isLoggedIn()) {
                    // The prompt text is the sign-in label and the order-history text joined by
                    // one space.
                    val builder = SpannableStringBuilder(MarketTexts.getText(fragCart.activity, "account_signinbutton"))
                    builder.append(" ")
                    builder.append(MarketTexts.getText(fragCart.activity, "login_save_order_history"))
                    // The network error and cookie texts are looked up now and handed to the
                    // listener for use after the dialog.
                    val networkError = MarketTexts.getText(fragCart.activity, "login_error_network_status")
                    val cookieDescription = MarketTexts.getText(fragCart.activity, "login_function_cookie_desc")
                    accountManager.showLoginDialog(fragCart.requireContext(), builder.toString(), null, null, "checkout",
                        LoginPromptListener(fragCart, accountManager, networkError, cookieDescription, cart))
                } else if (ConsentStateUtils.isOnline(fragCart.requireContext())) {
                    fragCart.proceedToCheckout(cart)
                } else {
                    ConsentStateUtils.showMessage(fragCart.requireContext(),
                        MarketTexts.getText(fragCart.context, "login_error_go_online_signin"), null)
                }
            }
        }
    }
}
