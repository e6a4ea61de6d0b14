/*
 * Turns an encoded string back into raw bytes, as the counterpart of Encode.
 */
package br.dev.dig.storage.core.operation.encoder

interface Decode {
  fun decode(content: String): ByteArray
}
