package androidx.room;

import com.norsazo.utils.ApiHelper;

/**
 * App code (R8 placed it in the Room package; it is not Room): the result callback of a message
 * dialog; b is its activity (DispatchConsumer kind 1 reads it as the MainActivity). Kind 5: the
 * sign-in prompt of My Ideas; its action button signs in (ProductClickListener), so the dialog's
 * own result needs nothing more.
 */
public final class b0 implements ApiHelper.ResultCallback {
    public final Object b;
    public final int kind;

    public b0(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void onResult(Boolean success) {
    }
}
