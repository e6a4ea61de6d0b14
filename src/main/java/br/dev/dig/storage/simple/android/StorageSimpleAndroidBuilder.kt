/*
 * Preconfigures a StorageBuilder so that values are serialized with Gson, encoded with Base64,
 * encrypted with AES-GCM and stored under SHA-256 hashed keys. The caller supplies the
 * SharedPreferences and the master key through chained setters, then calls build.
 */
package br.dev.dig.storage.simple.android

import android.content.SharedPreferences

import br.dev.dig.encoder.android.base64.StorageEncoderAndroidBase64
import br.dev.dig.storage.core.Storage
import br.dev.dig.storage.core.builder.StorageBuilder
import br.dev.dig.storage.core.common.encrypter.StorageEncryptionWithCipher
import br.dev.dig.storage.core.common.hash.StorageKeyHashSHA256
import br.dev.dig.storage.serializer.StorageSerializerGson
import br.dev.dig.storage.storage.android.sp.StorageAndroidSharedPreferences

@Suppress("unused")
class StorageSimpleAndroidBuilder {

    /**
     * Public, so callers can replace any preset component before build.
     */
    val builder = StorageBuilder()

    init {
        // serializer
        StorageSerializerGson().run {
            builder
                .serializer(this)
                .deserializer(this)
        }
        // base64 encoder / decoder
        StorageEncoderAndroidBase64().run {
            // One Base64 instance serves as encoder, decoder and the encoder handed to the SHA-256
            // key hash.
            builder
                .encoder(this)
                .decoder(this)
                .hash(StorageKeyHashSHA256(this))
        }
        // aes gcm
        StorageEncryptionWithCipher.AES_GCM_NoPadding().run {
            // A single cipher instance acts as both encryptor and decryptor.
            builder
                .encryptor(this)
                .decryptor(this)
        }
    }

    fun preferences(preferences: SharedPreferences): StorageSimpleAndroidBuilder {
        builder.storage(StorageAndroidSharedPreferences(preferences))
        return this
    }

    fun masterKey(masterKey: String): StorageSimpleAndroidBuilder {
        builder.masterKey(masterKey)
        return this
    }

    fun build(): Storage {
        // Uses whatever components the builder holds at this moment.
        return builder.build()
    }

}
