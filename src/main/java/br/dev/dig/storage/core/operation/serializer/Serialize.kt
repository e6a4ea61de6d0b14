/*
 * Turns any non-null value into a string that Deserialize can read back.
 */
package br.dev.dig.storage.core.operation.serializer

interface Serialize {
  fun <T : Any> serialize(item: T): String
}
