package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for {@link ContextCompat} under its R8 name {@code a_2}: {@code a} = checkSelfPermission,
 * {@code a_5} = its lock object, {@code c_2.b} = getDrawable, {@code d_2.a} = getColor.
 */
public final class a_2 {

    /** ContextCompat.sLock (not public): a lock object of its own. */
    public static final Object a_5 = new Object();

    private a_2() {
    }

    /** ContextCompat.checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.Api21Impl */
    public static final class c_2 {
        private c_2() {
        }

        /** getDrawable */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    /** ContextCompat.Api23Impl */
    public static final class d_2 {
        private d_2() {
        }

        /** getColor */
        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
