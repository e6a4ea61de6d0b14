/*
 * Turns raw bytes into a string, and Decode takes that string back to bytes.
 */
package br.dev.dig.storage.core.operation.encoder

interface Encode {
  fun encode(content: ByteArray): String
}
