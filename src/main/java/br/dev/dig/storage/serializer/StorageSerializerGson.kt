/*
 * Adapts Gson to StorageSerializerBasic, converting items to JSON strings and back through the one
 * Gson instance it holds.
 */
package br.dev.dig.storage.serializer

import br.dev.dig.storage.core.common.serializer.StorageSerializerBasic
import com.google.gson.Gson

class StorageSerializerGson(private val gson: Gson) : StorageSerializerBasic() {

    /**
     * Falls back to a Gson with default settings.
     */
    constructor() : this(Gson())

    override fun <T : Any> toJson(item: T): String = gson.toJson(item)

    override fun <T : Any> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

}
