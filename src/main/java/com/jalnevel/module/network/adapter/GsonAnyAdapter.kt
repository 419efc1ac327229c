/*
 * Deserializes a value with a fresh default Gson only when the JSON is an object, so the calling
 * context's adapters are not used; any other input yields a bare Any instance instead.
 */
package com.jalnevel.module.network.adapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class GsonAnyAdapter : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        return if (json != null && json.isJsonObject) {
            GsonBuilder().create().fromJson(json, typeOfT)
        } else {
            Any()
        }
    }
}
