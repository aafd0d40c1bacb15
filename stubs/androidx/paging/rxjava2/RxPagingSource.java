// Stand-in for androidx.paging:paging-rxjava2 (not served here): RxPagingSource, a PagingSource
// whose pages come from an RxJava 2 Single. Hands on to paging-runtime and kotlinx-coroutines-rx2.
// Java, not Kotlin: Room's processor looks this class up by name and reads no newer Kotlin metadata.
package androidx.paging.rxjava2;

import androidx.paging.PagingSource;

import io.reactivex.Single;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.rx2.RxAwaitKt;

public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {

  /** Loads one page. */
  public abstract Single<LoadResult<Key, Value>> loadSingle(LoadParams<Key> params);

  @Override
  public final Object load(LoadParams<Key> params, Continuation<? super LoadResult<Key, Value>> continuation) {
    return RxAwaitKt.await(loadSingle(params), continuation);
  }
}
