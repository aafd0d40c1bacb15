// Stand-in for Google datatransport's SQLiteEventStore (transport-runtime, not served here) under the
// R8 name that FrameAnimationCallback's merged library branch names: only the members that branch uses.
// Nothing in the app creates an event store, so the branch never runs.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.b_2;

public class n {
    /** The default encoding of stored payloads. */
    public static final b_2 f = new b_2("proto");

    private final SQLiteDatabase database;

    public n(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase r() {
        return database;
    }

    /** Runs the function on the cursor and closes it. */
    public static <T> T Y(Cursor cursor, io.reactivex.functions.Function<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } catch (Exception e) {
            // Exceptions from the function, runtime ones too, come out wrapped in a
            // RuntimeException; SQLiteEventStore's tryWithCursor lets them through unchanged.
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
    }

    /** A step run on the store's cursor (SQLiteEventStore.Function<T, U>). */
    public interface a_2<T, U> {
        U apply(T input);
    }
}
