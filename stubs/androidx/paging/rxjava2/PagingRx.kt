// Stand-in for androidx.paging:paging-rxjava2 (not served here): PagingRx, the RxJava 2 views of a
// Pager and cachedIn. Hands on to paging-runtime and kotlinx-coroutines-rx2/-reactive, as the library does.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlow as observableAsFlow
import kotlinx.coroutines.rx2.asObservable

/** The pager's PagingData stream as a Flowable (conflated, like Pager.flow's collectors need). */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()

/** The pager's PagingData stream as an Observable. */
val <Key : Any, Value : Any> Pager<Key, Value>.observable: Observable<PagingData<Value>>
    get() = flow.conflate().asObservable()

/** Caches the PagingData in scope, so a new subscriber gets the loaded pages. */
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    asFlow().cachedIn(scope).asFlowable()

fun <T : Any> Observable<PagingData<T>>.cachedIn(scope: CoroutineScope): Observable<PagingData<T>> =
    observableAsFlow().cachedIn(scope).asObservable()
