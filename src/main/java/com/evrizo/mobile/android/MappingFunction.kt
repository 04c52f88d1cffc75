/*
 * One Function class whose kind, fixed at construction, selects one of many mappings. These read
 * fields of contact, presence and activity DTOs, turn Path, Field, Method and Class values into
 * names, files or strings, and wrap values in URLSpan, IOException or UncheckedFuture. Every
 * branch casts the input to the type it expects, so a kind paired with the wrong input throws
 * ClassCastException. Any kind above 28, or below 0, falls to the last branch, which reads a
 * Class's declared methods.
 */
package com.evrizo.mobile.android

import android.text.style.URLSpan

import com.evrizo.mobile.android.rx.services.contacts.model.ActivityDTO
import com.evrizo.mobile.android.rx.services.contacts.model.ContactDTO
import com.evrizo.mobile.android.rx.services.contacts.model.PresenceDTO

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.file.Path
import java.util.Objects
import java.util.concurrent.Future
import java.util.function.Function

import org.apache.commons.io.ByteOrderMark
import org.apache.commons.io.FileUtils
import org.apache.commons.io.file.PathUtils
import org.apache.commons.io.filefilter.IOFileFilter
import org.apache.commons.io.output.BrokenOutputStream
import org.apache.commons.lang3.concurrent.UncheckedFuture
import org.apache.commons.lang3.reflect.MethodUtils
import org.apache.commons.lang3.tuple.Pair

internal class MappingFunction(private val kind: Int) : Function<Any?, Any?> {

    override fun apply(m: Any?): Any? {
        // For example, kind 9 with an ActivityDTO returns its id, and kind 40 with a String throws
        // ClassCastException in the last branch.
        return when (kind) {
            0 -> (m as UserConfigManager.SupportedFeatures).name
            // Wraps the string as a span whose URL is that string.
            1 -> URLSpan(m as String)
            2 -> (m as ContactDTO).presence
            3 -> (m as PresenceDTO).activityAccess
            4 -> (m as PresenceDTO).noteAccess
            5 -> (m as PresenceDTO).roleAccess
            6 -> (m as PresenceDTO).futurePresenceAccess
            7 -> (m as PresenceDTO).note
            8 -> (m as PresenceDTO).activity
            9 -> (m as ActivityDTO).id
            10 -> (m as ActivityDTO).expiration
            11 -> (m as ActivityDTO).isAvailable

            12 -> (m as PresenceDTO).role
            // FileUtils.toSuffixes: an extension becomes a suffix.
            13 -> "." + (m as String)
            14 -> (m as Path).toFile()
            15 -> (m as Path).toString()
            16 -> PathUtils.getFileNameString(m as Path)
            // Returns the filter unchanged, or throws NullPointerException if it is null.
            17 -> Objects.requireNonNull((m as IOFileFilter?))
            // A null path gives "null" instead of throwing.
            18 -> Objects.toString(m as Path?)
            // Returns the mark's length in bytes; a null mark throws NullPointerException.
            19 -> (m as ByteOrderMark?)!!.length()
            // BrokenOutputStream's exception for a message.
            20 -> java.io.IOException("Broken output stream: " + (m as String?))
            21 -> (m as Field).name
            // Works for any input; null gives "null".
            22 -> Objects.toString(m)
            23 -> UncheckedFuture.on((m as Future<*>))
            // value is the right element of a commons-lang Pair; kind 25 below reads the left
            // element through key.
            24 -> (m as Pair<*, *>).value
            25 -> (m as Pair<*, *>).key
            26 -> (m as Method).toString()
            // MethodUtils.getMatchingMethod: a new list per distance key.
            27 -> { m as Int; ArrayList<Method>() }
            // Both this branch and the last one cast to Class, so the input must be a Class
            // object, not an instance of it.
            28 -> (m as Class<*>).name


            else ->
                (m as Class<*>)!!.declaredMethods

        }
    }
}
