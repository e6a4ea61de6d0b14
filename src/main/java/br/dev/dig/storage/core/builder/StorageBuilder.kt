/*
 * Collects the nine parts of a storage pipeline and builds a Storage that runs them in a fixed
 * order. Reads run the write steps in reverse: fetch by hashed key, decode, decrypt, deserialize.
 * Each encoder, encryptor and serializer must therefore agree with its partner, and the same
 * master key must be used on both sides. The InternalStorage only ever sees hashed keys and
 * encoded ciphertext.
 */
package br.dev.dig.storage.core.builder

import br.dev.dig.storage.core.Storage
import br.dev.dig.storage.core.operation.InternalStorage
import br.dev.dig.storage.core.operation.KeyHash
import br.dev.dig.storage.core.operation.encoder.Decode
import br.dev.dig.storage.core.operation.encoder.Encode
import br.dev.dig.storage.core.operation.encrypter.Decrypt
import br.dev.dig.storage.core.operation.encrypter.Encrypt
import br.dev.dig.storage.core.operation.serializer.Deserialize
import br.dev.dig.storage.core.operation.serializer.Serialize

/**
 * Joins the storage operations: an item is serialized, encrypted under the master key and encoded,
 * and stored in the InternalStorage under its hashed key.
 */
class StorageBuilder {

  private lateinit var serializer: Serialize
  private lateinit var deserializer: Deserialize
  private lateinit var encoder: Encode
  private lateinit var decoder: Decode
  private lateinit var hash: KeyHash
  private lateinit var encryptor: Encrypt
  private lateinit var decryptor: Decrypt
  private lateinit var storage: InternalStorage
  private lateinit var masterKey: String

  fun serializer(serializer: Serialize): StorageBuilder = apply { this.serializer = serializer }

  fun deserializer(deserializer: Deserialize): StorageBuilder = apply { this.deserializer = deserializer }

  fun encoder(encoder: Encode): StorageBuilder = apply { this.encoder = encoder }

  fun decoder(decoder: Decode): StorageBuilder = apply { this.decoder = decoder }

  fun hash(hash: KeyHash): StorageBuilder = apply { this.hash = hash }

  fun encryptor(encryptor: Encrypt): StorageBuilder = apply { this.encryptor = encryptor }

  fun decryptor(decryptor: Decrypt): StorageBuilder = apply { this.decryptor = decryptor }

  fun storage(storage: InternalStorage): StorageBuilder = apply { this.storage = storage }

  fun masterKey(masterKey: String): StorageBuilder = apply { this.masterKey = masterKey }

  /**
   * Every setter must have been called first; any lateinit field left unset throws
   * UninitializedPropertyAccessException here rather than at first use.
   */
  fun build(): Storage = BuiltStorage(
    serializer, deserializer, encoder, decoder, hash, encryptor, decryptor, storage, masterKey
  )

  private class BuiltStorage(
    private val serializer: Serialize,
    private val deserializer: Deserialize,
    private val encoder: Encode,
    private val decoder: Decode,
    private val hash: KeyHash,
    private val encryptor: Encrypt,
    private val decryptor: Decrypt,
    private val storage: InternalStorage,
    private val masterKey: String,
  ) : Storage() {

    // Fails at its first failing step: a missing key throws whatever the InternalStorage throws,
    // and a wrong master key or altered bytes fail in the decryptor before deserialization.
    override fun <T : Any> get(key: String, clazz: Class<T>): T =
      deserializer.deserialize(decryptor.decrypt(decoder.decode(storage[hash.hash(key)]), masterKey), clazz)

    // With StorageEncryptionWithCipher, the encrypted bytes are 28 longer than the UTF-8 of the
    // serialized text, 12 for the IV and 16 for the tag, before the encoder turns them into text.
    override fun <T : Any> put(key: String, item: T) =
      storage.put(hash.hash(key), encoder.encode(encryptor.encrypt(serializer.serialize(item), masterKey)))

    // Presence is checked on the hashed key only; nothing is decrypted, so true does not promise
    // that get will succeed.
    override fun contains(key: String): Boolean = hash.hash(key) in storage

    override fun delete(key: String) = storage.delete(hash.hash(key))

    override fun flush() = storage.flush()
  }
}
