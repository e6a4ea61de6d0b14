/*
 * Contract for a store mapping string keys to string values, with read, write, membership test,
 * removal and flush; get declares KeyNotFound.
 */
package br.dev.dig.storage.core.operation

import br.dev.dig.storage.core.exception.KeyNotFound

interface InternalStorage {
  @Throws(KeyNotFound::class)
  operator fun get(key: String): String
  fun put(key: String, value: String)
  operator fun contains(key: String): Boolean
  fun delete(key: String)
  fun flush()
}
