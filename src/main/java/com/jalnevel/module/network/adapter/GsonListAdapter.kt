/*
 * Deserializes JSON arrays into the requested list type with a fresh default Gson, so the calling
 * context's adapters are not used; any non-array input yields the shared immutable empty list
 * rather than an error.
 */
package com.jalnevel.module.network.adapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.util.Collections

@Suppress("UNCHECKED_CAST")
class GsonListAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<*> {
        return if (json != null && json.isJsonArray) {
            GsonBuilder().create().fromJson(json, typeOfT) as List<*>
        } else {
            Collections.EMPTY_LIST
        }
    }
}
