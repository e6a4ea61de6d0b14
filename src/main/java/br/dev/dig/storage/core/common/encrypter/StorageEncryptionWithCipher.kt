/*
 * Provides both encrypt and decrypt for one Cipher transformation, deriving the key and building a
 * new Cipher on every call, so one instance serves any number of calls.
 */
package br.dev.dig.storage.core.common.encrypter

import br.dev.dig.storage.core.operation.encrypter.Decrypt
import br.dev.dig.storage.core.operation.encrypter.Encrypt
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts with a javax.crypto Cipher under a 256-bit key, the SHA-256 of the password. Each
 * encryption takes a fresh random IV, kept at the front of the bytes it returns.
 */
class StorageEncryptionWithCipher private constructor(
  private val transformation: String,
  private val keyAlgorithm: String,
) : Encrypt, Decrypt {

  private val random = SecureRandom()

  override fun encrypt(content: String, password: String): ByteArray {
    val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
    // Output is the IV, then the ciphertext with the 16-byte tag: encrypting "item" (4 bytes)
    // gives 12 + 4 + 16 = 32 bytes.
    return iv + cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(content.toByteArray(Charsets.UTF_8))
  }

  override fun decrypt(content: ByteArray, password: String): String {
    // Input shorter than the 12-byte IV makes copyOfRange throw; a wrong password or changed bytes
    // fail the tag check in doFinal with an AEADBadTagException.
    val cipher = cipher(Cipher.DECRYPT_MODE, password, content.copyOfRange(0, IV_SIZE))
    return String(cipher.doFinal(content, IV_SIZE, content.size - IV_SIZE), Charsets.UTF_8)
  }

  private fun cipher(mode: Int, password: String, iv: ByteArray): Cipher {
    val key = MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
    return Cipher.getInstance(transformation).apply {
      init(mode, SecretKeySpec(key, keyAlgorithm), GCMParameterSpec(TAG_BITS, iv))
    }
  }

  companion object {
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    @JvmStatic
    fun AES_GCM_NoPadding() = StorageEncryptionWithCipher("AES/GCM/NoPadding", "AES")
  }
}
