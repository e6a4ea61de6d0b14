/*
 * Turns a caller's key into the fixed-length name it is stored under; the same key always gives
 * the same name, so put, get, contains and delete agree.
 */
package br.dev.dig.storage.core.common.hash

import br.dev.dig.storage.core.operation.KeyHash
import br.dev.dig.storage.core.operation.encoder.Encode
import java.security.MessageDigest

/**
 * The SHA-256 digest of the key's UTF-8 bytes, made text by [encoder].
 */
class StorageKeyHashSHA256(private val encoder: Encode) : KeyHash {

  override fun hash(key: String): String =
    encoder.encode(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)))
}
