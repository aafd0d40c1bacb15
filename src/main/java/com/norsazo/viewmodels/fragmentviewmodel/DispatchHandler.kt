/*
 * Converts a value passed through an RxJava Function: id 0 pairs a List with 0, and any other id
 * copies an Array's elements into a new ArrayList of Strings.
 */
package com.norsazo.viewmodels.fragmentviewmodel

import android.util.Pair
import io.reactivex.functions.Function

/**
 * The id selects the behaviour of apply.
 */
class DispatchHandler(val id: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (id) {
            0 -> {
                return Pair(0, value as List<*>)
            }
            else -> {
                val urls = ArrayList<String>()
                // A value that is not an Array, or an element that is not a String, throws
                // ClassCastException.
                for (element in value as Array<*>) {
                    urls.add(element as String)
                }
                return urls
            }
        }
    }
}
