package io.reactivex.internal.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava 2's {@code Functions} under its R8 name {@code a_2}: the no-op callbacks that
 * R8-inlined operator calls pass ({@code c} empty consumer, {@code b} empty action, {@code a_5}
 * empty runnable). Hands on to the public {@link Functions} members.
 */
public final class a_2 {

    /** Empty consumer (Functions.emptyConsumer()). */
    public static final g c = new g();
    /** Empty action (Functions.EMPTY_ACTION). */
    public static final f_2 b = new f_2();
    /** Empty runnable (Functions.EMPTY_RUNNABLE). */
    public static final Runnable a_5 = Functions.EMPTY_RUNNABLE;

    private a_2() {
    }

    /** EmptyConsumer: ignores its value. */
    public static final class g implements Consumer<Object> {
        @Override
        public void accept(Object value) {
        }
    }

    /** EmptyAction: does nothing. */
    public static final class f_2 implements Action {
        @Override
        public void run() {
        }
    }
}
