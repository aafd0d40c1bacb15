/*
 * A Function used to turn a cursor into one value in an Rx chain. The kind fixed at construction
 * chooses the result, and apply never closes the cursor.
 */
package com.norsazo.viewmodels.fragmentviewmodel;

import android.database.Cursor;

import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;

/**
 * Reads a cursor by kind: 5 joins the blobs of column 0 of every row into one byte array; other
 * kinds give the row count.
 */
public final class CursorReader implements Function<Cursor, Object> {

    public final int kind;

    public CursorReader(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        if (kind == 5) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads from the cursor's current position onward, so rows the caller already moved
            // past are skipped; no rows gives an empty array.
            while (cursor.moveToNext()) {
                byte[] blob = cursor.getBlob(0);
                // Null blobs are skipped: rows with blobs of 3 bytes, null and 2 bytes yield one
                // 5-byte array.
                if (blob != null) {
                    out.write(blob, 0, blob.length);
                }
            }
            return out.toByteArray();
        }
        // Returned boxed as an Integer, without moving the cursor.
        return cursor.getCount();
    }
}
