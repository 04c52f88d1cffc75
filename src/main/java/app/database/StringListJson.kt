/*
 * Serializes a list of strings to JSON array text with Gson, creating a new Gson on every call.
 */
package app.database

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object StringListJson {
    @JvmStatic
    fun toJson(list: List<String>): String {
        val gson = Gson()
        return gson.toJson(list, object : TypeToken<List<String>>() {}.type)
    }
}
