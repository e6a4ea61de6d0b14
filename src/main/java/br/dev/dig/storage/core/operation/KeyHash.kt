/*
 * Maps a key string to another string through a single hash method.
 */
package br.dev.dig.storage.core.operation

interface KeyHash {
  fun hash(key: String): String
}
