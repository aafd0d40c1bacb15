/*
 * Routes a click to one of several screen actions by type: a new list for an idea adapter, an
 * action for the AR or camera screen, closing an info-link prompt, sharing a colour, or starting
 * checkout from the cart. Each branch casts target and payload to its own types and calls into
 * those objects, and the handler keeps no state of its own. Only the checkout branch makes
 * decisions, first on login and then on connectivity.
 */
package app.ui.callbacks

import android.text.SpannableStringBuilder
import android.view.View
import com.norsazo.ar.views.fragments.ArFragment
import com.norsazo.ar.views.fragments.CameraFragment
import com.norsazo.entity.colors.Color
import com.norsazo.framework.base.BaseAction
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.views.InfoLinkPrompt
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.colours.ColourOfTheYearFragment
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment
import com.norsazo.utils.AccountManager
import com.norsazo.utils.ConsentStateUtils
import com.norsazo.utils.MarketTexts
import com.norsazo.utils.NumberAndShareUtils
import com.norsazo.adapters.IdeaListAdapter
import com.norsazo.views.fragments.shoppingcart.LoginPromptListener

/**
 * One listener class serves several screens. `type` picks the branch, and `target` and `payload`
 * are cast to whatever that branch expects, so a mismatched pair throws ClassCastException on
 * click. Any `type` outside 0 to 7 falls through to shopping cart checkout.
 */
class PayloadClickHandler(val type: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            3 -> {
                // setItems receives the payload as the new list. The cast to List<Nothing> is
                // unchecked, so the element type is not verified at this point.
                val holder = target as IdeaListAdapter.ItemHolder
                @Suppress("UNCHECKED_CAST")
                val list = payload as List<Nothing>
                holder.adapter.presenter.setItems(list)
            }
            4 -> {
                // Types 4 and 5 differ only in the fragment class. Its static onActionClick
                // receives the fragment, the action from payload and the clicked view.
                val arFragment = target as ArFragment
                ArFragment.onActionClick(arFragment, payload as BaseAction, v)
            }
            5 -> {
                val cameraFragment = target as CameraFragment
                CameraFragment.onActionClick(cameraFragment, payload as BaseAction, v)
            }
            6 -> {
                val activity = target as MainActivity
                val infoLinkPrompt = payload as InfoLinkPrompt
                // The prompt is dismissed before the activity is told, so onPromptDismissed runs
                // after the dismiss call.
                infoLinkPrompt.dismiss()
                activity.onPromptDismissed()
            }
            7 -> {
                val colourOfTheYearFragment = target as ColourOfTheYearFragment
                val color = payload as Color
                // The colour's uid and primary label go to the share helper, with the fragment's
                // activity as context.
                NumberAndShareUtils.share(colourOfTheYearFragment.activity, color.uid, color.primaryLabel, 0)
            }
            else -> {
                // Every type other than 3 to 7, including 0, 1 and 2, lands here. Target must
                // therefore be a ShoppingCartFragment and payload a ShoppingCart.
                val cartFragment = target as ShoppingCartFragment
                val cart = payload as ShoppingCart
                // Login comes first. With login enabled and the user signed out, a login prompt is
                // shown and checkout is left to LoginPromptListener, which receives the cart.
                // Otherwise checkout runs only when online, and an offline message is shown
                // instead.
                val accountManager = AccountManager.getInstance(cartFragment.requireContext())
                if (accountManager.isLoginEnabled() && !accountManager.isLoggedIn()) {
                    // The prompt text is the sign-in label and the order-history text joined by
                    // one space.
                    val builder = SpannableStringBuilder(MarketTexts.getText(cartFragment.activity, "account_signinbutton"))
                    builder.append(" ")
                    builder.append(MarketTexts.getText(cartFragment.activity, "login_save_order_history"))
                    // The network error and cookie texts are looked up now and handed to the
                    // listener for use after the dialog.
                    val networkError = MarketTexts.getText(cartFragment.activity, "login_error_network_status")
                    val cookieDescription = MarketTexts.getText(cartFragment.activity, "login_function_cookie_desc")
                    accountManager.showLoginDialog(cartFragment.requireContext(), builder.toString(), null, null, "checkout",
                        LoginPromptListener(cartFragment, accountManager, networkError, cookieDescription, cart))
                } else if (ConsentStateUtils.isOnline(cartFragment.requireContext())) {
                    // Reached when login is disabled or the user is already signed in, and the
                    // device reports being online.
                    cartFragment.proceedToCheckout(cart)
                } else {
                    // No checkout starts on this path: the cart is left as it is and only the
                    // go-online text is shown.
                    ConsentStateUtils.showMessage(cartFragment.requireContext(),
                        MarketTexts.getText(cartFragment.context, "login_error_go_online_signin"), null)
                }
            }
        }
    }
}
