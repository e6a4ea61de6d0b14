/*
 * Reads a string back as an instance of the given class, declaring DeserializeException when that
 * fails.
 */
package br.dev.dig.storage.core.operation.serializer

import br.dev.dig.storage.core.exception.DeserializeException

interface Deserialize {
  @Throws(DeserializeException::class)
  fun <T : Any> deserialize(item: String, clazz: Class<T>): T
}
