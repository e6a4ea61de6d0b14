/*
 * Builds a logger chain and an encrypted key-value store, then writes two items and prints what
 * the in-memory InternalStorage really holds beside what the Storage reads back. Log entries pass
 * through a union, a priority filter and a background thread before they reach the system log, so
 * only some of the four entries are sent, and they may arrive after the printed lines. Keys reach
 * the map only as SHA-256 digests in Base64, and values only as Base64 ciphertext.
 */
package br.dev.dig.example

import br.dev.dig.encoder.android.base64.StorageEncoderAndroidBase64
import br.dev.dig.logger.AsyncLogger
import br.dev.dig.logger.FilterLogger
import br.dev.dig.logger.UnionLogger
import br.dev.dig.logger.builder.LoggerBuilder
import br.dev.dig.logger.printer.SystemLogLogger
import br.dev.dig.logger.printer.formatter.LoggerFormatter
import br.dev.dig.logger.printer.formatter.LoggerFormatter.Style
import br.dev.dig.storage.core.builder.StorageBuilder
import br.dev.dig.storage.core.common.encrypter.StorageEncryptionWithCipher
import br.dev.dig.storage.core.common.hash.StorageKeyHashSHA256
import br.dev.dig.storage.core.exception.KeyNotFound
import br.dev.dig.storage.core.operation.InternalStorage
import br.dev.dig.storage.serializer.StorageSerializerGson

data class Contact(val name: String, val phone: String)

/**
 * The caller's own InternalStorage: a map in memory.
 */
class MapStorage : InternalStorage {
    /**
     * Public and insertion-ordered, so main can print the stored entries in the order they were
     * first put.
     */
    val values = linkedMapOf<String, String>()

    /**
     * An absent key throws KeyNotFound instead of returning null; getOrNull and getOrDefault check
     * contains first, so they never reach this throw for a missing item.
     */
    override fun get(key: String): String = values[key] ?: throw KeyNotFound(key)

    override fun put(key: String, value: String) {
        values[key] = value
    }

    override fun contains(key: String): Boolean = key in values

    override fun delete(key: String) {
        values.remove(key)
    }

    override fun flush() = Unit
}

fun main() {
    // Entries of priority 3 (info) and above reach the system log, on a background thread.
    val logger = LoggerBuilder.UnionLogger {
        add(LoggerBuilder.FilterLogger {
            filter { priority, _ -> priority >= 3 }
            logger(LoggerBuilder.AsyncLogger {
                logger(LoggerBuilder.SystemLogLogger {
                    identity("dig-example")
                    formatter(LoggerFormatter {
                        add(Style.PRIORITY)
                        add("/")
                        add(Style.TAG)
                        add(": ")
                        add(Style.MESSAGE)
                    })
                })
            })
        })
    }
    logger.log(2, "example", "dropped by the filter", null)
    logger.log(3, "example", "storage starts", null)

    val internal = MapStorage()
    val serializer = StorageSerializerGson()
    val base64 = StorageEncoderAndroidBase64()
    val cipher = StorageEncryptionWithCipher.AES_GCM_NoPadding()
    val storage = StorageBuilder()
        .serializer(serializer)
        .deserializer(serializer)
        .encoder(base64)
        .decoder(base64)
        .hash(StorageKeyHashSHA256(base64))
        .encryptor(cipher)
        .decryptor(cipher)
        .storage(internal)
        .masterKey("example master key")
        .build()

    storage.put("greeting", "Hello, storage")
    storage.put("contact", Contact("Ana", "+55 11 5555-0100"))

    println("The InternalStorage holds:")
    internal.values.forEach { (key, value) -> println("  $key = $value") }
    println("greeting: ${storage.get("greeting", String::class.java)}")
    println("contact: ${storage.get("contact", Contact::class.java)}")
    // The key was never put, so contains is false and the default from the lambda is printed
    // without any decoding or decryption.
    println("missing: ${storage.getOrDefault("missing", String::class.java) { "(the default)" }}")

    logger.log(4, "example", "storage read ${internal.values.size} items", null)
    logger.log(6, "example", "example done", null)
    println("Logged 4 entries as dig-example; the system log got the 3 of priority 3 and above.")
}
