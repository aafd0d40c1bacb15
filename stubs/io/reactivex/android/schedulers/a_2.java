package io.reactivex.android.schedulers;

/**
 * Stand-in for RxAndroid's {@code AndroidSchedulers} under its R8 name {@code a_2}:
 * {@code a()} = AndroidSchedulers.mainThread() (as {@link b_2}).
 */
public final class a_2 {

    private static final b_2 MAIN = new b_2(AndroidSchedulers.mainThread());

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static b_2 a() {
        return MAIN;
    }
}
