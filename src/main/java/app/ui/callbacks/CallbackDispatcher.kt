/*
 * Adapts one owner object to several callback interfaces: each callback casts owner to the type it
 * needs, and form picks what apply does. As an RxJava Function, form 2 adds product images and
 * categories to a ShoppingCart, form 3 turns a list of trend sub-collections into an Observable of
 * InspirationModelWithColourList, and any other form throws. The other callbacks put store search
 * results into the store view model, wrap Volley errors as RequestError for a RequestListener
 * owner, and reset a colour picker search when it is cleared.
 */
package app.ui.callbacks

import com.norsazo.entity.colors.TrendsCollection
import com.norsazo.entity.colors.TrendsSubCollection
import com.norsazo.framework.base.SimpleSearchEditText
import com.norsazo.model.InspirationModelWithColourList
import com.norsazo.model.shoppingcart.cartdetails.ShoppingCart
import com.norsazo.utils.StringUtils
import com.norsazo.viewmodels.fragmentviewmodel.CartViewModel
import com.norsazo.views.fragments.colours.ColourPickerFragment
import com.norsazo.views.fragments.stores.StoreListFragment
import com.norsazo.views.fragments.stores.helpers.StoreHelper
import com.norsazo.views.fragments.stores.interfaces.StoreListener
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorrovia.sdk.ubform.net.http.RequestError
import com.lorrovia.sdk.ubform.net.http.RequestListener
import io.reactivex.Observable
import io.reactivex.functions.Function

class CallbackDispatcher(private val owner: Any, private val form: Int) :
    Function<Any?, Any?>, SimpleSearchEditText.OnActionListener,
    StoreListener, StoreHelper.Callback, Response.ErrorListener {

    override fun apply(data: Any): Any? {
        return when (form) {
            // Each line item is looked up one at a time with blockingGet, so the calling thread
            // waits for every lookup. A failed lookup only resets that item's image to null and
            // its category to empty, and the cart is still returned.
            2 -> {
                val viewModel = owner as CartViewModel
                val cart = data as ShoppingCart
                cart.lineItems?.forEach { item ->
                    try {
                        val productSingle = viewModel.repository.getProductImage(item.productVariant.santa_maria_product_id)
                        val product = productSingle.blockingGet()
                        item.displayImage = product.packshotFilepath
                        item.interiorOrExterior = product.categoryName
                    } catch (e: Exception) {
                        e.message
                        item.displayImage = null
                        item.interiorOrExterior = ""
                    }
                }
                cart
            }
            3 -> {
                val collections = data as List<*>
                // Only the first sub-collection is used. With an empty list the model is built
                // from the owner collection alone.
                if (collections.size > 0) {
                    Observable.just(
                        InspirationModelWithColourList().apply {
                            trendsSubCollection = collections.get(0) as TrendsSubCollection
                            trendsCollection = owner as TrendsCollection
                            trendsCollectionColorId = owner.colorCollectionId
                            // The colour list is copied only when StringUtils.isEmpty does not
                            // report it empty; otherwise listOfColours is left untouched.
                            if (!StringUtils.isEmpty((collections.get(0) as TrendsSubCollection).colours))
                                listOfColours = (collections.get(0) as TrendsSubCollection).colours
                        }
                    )
                } else {
                    Observable.just(InspirationModelWithColourList(owner as TrendsCollection))
                }
            }
            else -> throw IllegalArgumentException("form $form")
        }
    }

    override fun onSearchFinished(resultList: List<*>) {
        val viewModel = ((owner as StoreListFragment).storeViewModel)
        // The results replace the whole store list before the view model is asked to refresh.
        viewModel.listStores = resultList
        viewModel.refreshStores()
    }

    override fun onErrorResponse(volleyError: VolleyError) {
        (owner as RequestListener).onRequestError(RequestError(volleyError))
    }

    override fun onSearchAction(action: SimpleSearchEditText.OnActionListener.Action) {
        val listener = owner as ColourPickerFragment.SearchListener
        // Only the CLEAR action has an effect; any other action is ignored.
        if (action == SimpleSearchEditText.OnActionListener.Action.CLEAR) listener.also {
            it.fragment.onSearchCleared()
            StringUtils.hideKeyboard(it.fragment.binding.searchInput)
            it.fragment.binding.searchInput.text?.clear()
        }
    }
}
