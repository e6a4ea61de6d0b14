/*
 * Turns a string and a password into bytes, which is the input type Decrypt takes.
 */
package br.dev.dig.storage.core.operation.encrypter

interface Encrypt {
  fun encrypt(content: String, password: String): ByteArray
}
