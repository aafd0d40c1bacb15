package app.ui.callbacks

import android.view.View
import com.norsazo.de.dulux.R
import com.norsazo.views.activities.MainActivity
import com.norsazo.views.fragments.products.AddToCartSuccessObserver
import com.norsazo.views.fragments.shoppingcart.ShoppingCartFragment

/**
 * Kind 20: the buttons of the "added to cart" dialog that AddToCartSuccessObserver shows, as
 * ClickDispatcher variant 15 does for AddToCartFallbackObserver: view cart opens the cart, either
 * button closes the dialog.
 */
class DialogActionCallback(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val success = target as AddToCartSuccessObserver
        if (view.id == R.id.btn_positive_alert) {
            (success.fragment.activity as MainActivity).openFragmentWithTag(ShoppingCartFragment(), "ecommerce_fragment")
        }
        success.fragment.errorView.hide()
    }
}
