/*
 * Derives a string from a password through a single salt method.
 */
package br.dev.dig.storage.core.operation.encrypter

interface Salt {
  fun salt(password: String): String
}
