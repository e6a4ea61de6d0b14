/*
 * Takes encrypted bytes and a password and returns a string, the counterpart of Encrypt.
 */
package br.dev.dig.storage.core.operation.encrypter

interface Decrypt {
  fun decrypt(content: ByteArray, password: String): String
}
