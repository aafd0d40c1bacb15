package com.norsazo.viewmodels.fragmentviewmodel

import android.content.Context
import android.database.Cursor
import android.util.Base64
import android.util.JsonReader
import android.util.Pair
import com.norsazo.persistance.repository.SortComparator
import com.google.firebase.FirebaseCommonRegistrar
import io.reactivex.functions.Function
import java.io.File
import java.io.IOException
import java.util.Collections
import org.json.JSONArray

/**
 * The id selects the behaviour of apply and c. The other interface methods ignore it.
 */
class DispatchHandler(val id: Int) : Function<Any, Any>,
    com.facebook.internal.l.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.n.a_2<Any, Any>,
    com.google.firebase.platforminfo.f_2.a_2<Context>,
    com.google.firebase.crashlytics.internal.model.serialization.a_2.a_3<Any> {

    override fun a(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer package gives an empty string.
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun apply(t: Any): Any {
        when (id) {
            0 -> {
                return Pair(0, t as List<*>)
            }
            1 -> {
                val urls = ArrayList<String>()
                // Every element must be a String, or the cast throws.
                for (value in t as Array<*>) {
                    urls.add(value as String)
                }
                return urls
            }
            4 -> {
                val cursor = t as Cursor
                // Only the first column of the first row is read. An empty cursor gives 0.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            else -> {
                // Joins the blobs of all rows into one array
                val cursor = t as Cursor
                val blobs = ArrayList<ByteArray>()
                // The first pass sums sizes so the result is allocated once. The total must fit in
                // an Int, or allocation fails.
                var totalLength = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    blobs.add(blob)
                    totalLength += blob.size
                }
                val result = ByteArray(totalLength)
                var offset = 0
                // Blobs are copied back to back, e.g. sizes 3 and 5 give 8 bytes with the second
                // at offset 3.
                for (index in 0 until blobs.size) {
                    val blob = blobs[index]
                    System.arraycopy(blob, 0, result, offset, blob.size)
                    offset += blob.size
                }
                return result
            }
        }
    }

    @Throws(IOException::class)
    override fun b(reader: JsonReader): Any {
        val builder = com.google.firebase.crashlytics.internal.model.n.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    val name = reader.nextString() ?: throw NullPointerException("Null name")
                    builder.c = name
                }
                "size" -> builder.b = reader.nextLong()
                "uuid" -> {
                    // uuid arrives Base64-encoded and is decoded with that charset.
                    val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    builder.d = String(bytes, com.google.firebase.crashlytics.internal.model.a0.a_5)
                }
                "baseAddress" -> builder.a_5 = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun c(enabled: Boolean) {
        when (id) {
            2 -> {
                if (enabled) {
                    com.facebook.o.m = true
                }
            }
            else -> {
                if (enabled) {
                    if (com.facebook.h0.b() && !com.facebook.internal.e0.w()) {
                        // Collects the valid stored error reports and sends at most 1000 of them
                        val reportDir = androidx.activity.k.p()
                        // A missing directory gives no reports, but an empty array is still passed
                        // on.
                        val reportFiles: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(com.facebook.internal.d0(2))
                        }
                        val reports = ArrayList<com.facebook.internal.instrument.errorreport.a_2>()
                        for (file in reportFiles) {
                            val report = com.facebook.internal.instrument.errorreport.a_2(file)
                            // Reports lacking b or c are dropped before sorting.
                            if (report.b != null && report.c != null) {
                                reports.add(report)
                            }
                        }
                        val comparator = SortComparator(1)
                        if (reports.size > 1) {
                            Collections.sort(reports, comparator)
                        }
                        val array = JSONArray()
                        var index = 0
                        // Only the first 1000 reports after sorting are sent.
                        while (index < reports.size && index < 1000) {
                            array.put(reports[index])
                            index++
                        }
                        androidx.activity.k.B("error_reports", array,
                            com.facebook.internal.instrument.errorreport.b_2(reports))
                    }
                }
            }
        }
    }
}
