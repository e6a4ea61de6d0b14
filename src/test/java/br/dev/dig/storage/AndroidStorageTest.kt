/*
 * Exercises the Android storage pieces under Robolectric against real SharedPreferences: the
 * Base64 encoder, the plain SharedPreferences store, the encrypted store built on it, and a store
 * backed by Hawk. Each test checks both normal use and what reads return after a delete.
 */
package br.dev.dig.storage

import android.content.Context
import br.dev.dig.encoder.android.base64.StorageEncoderAndroidBase64
import br.dev.dig.storage.core.exception.DeserializeException
import br.dev.dig.storage.core.exception.KeyNotFound
import br.dev.dig.storage.migration.hawk.HawkStorage
import br.dev.dig.storage.simple.android.StorageSimpleAndroidBuilder
import br.dev.dig.storage.storage.android.sp.StorageAndroidSharedPreferences
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AndroidStorageTest {

    data class Profile(val name: String, val age: Int)

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)

    @Test
    fun base64EncodesOnOneLineAndDecodesBack() {
        val encoder = StorageEncoderAndroidBase64()
        /**
         * 100 bytes give 136 Base64 characters, enough that an encoder that wraps lines would
         * insert a newline.
         */
        val bytes = ByteArray(100) { it.toByte() }

        val text = encoder.encode(bytes)

        assertFalse(text.contains('\n'))
        assertArrayEquals(bytes, encoder.decode(text))
    }

    @Test
    fun sharedPreferencesStorePutsGetsChecksAndDeletes() {
        val store = StorageAndroidSharedPreferences(preferences)

        store.put("k", "v")
        store.flush()
        assertEquals("v", store["k"])
        assertTrue("k" in store)
        store.delete("k")
        assertFalse("k" in store)
        // After delete, reading the key throws KeyNotFound instead of returning null.
        assertThrows(KeyNotFound::class.java) { store["k"] }
    }

    @Test
    fun encryptedStorageKeepsItemsOutOfPlainText() {
        val storage = StorageSimpleAndroidBuilder().preferences(preferences).masterKey("secret").build()

        storage.put("name", "Ana Maria")
        storage.put("profile", Profile("Ana", 30))
        storage.flush()

        assertEquals("Ana Maria", storage.get("name", String::class.java))
        assertEquals(Profile("Ana", 30), storage.get("profile", Profile::class.java))
        assertTrue(storage.contains("name"))
        val raw = preferences.all
        // One preference per stored item; this count assumes the preferences held nothing before
        // this test.
        assertEquals(2, raw.size)
        // Neither the key names nor the values may appear in the raw preferences, because keys are
        // hashed and values encrypted.
        assertFalse(raw.toString(), raw.toString().contains("name") || raw.toString().contains("Ana"))

        storage.delete("name")
        assertFalse(storage.contains("name"))
        assertThrows(KeyNotFound::class.java) { storage.get("name", String::class.java) }
        assertNull(storage.getOrNull("name", String::class.java))
        // After delete, contains is false, so getOrNull and getOrDefault return null and the
        // default without reading.
        assertEquals("none", storage.getOrDefault("name", String::class.java) { "none" })
    }

    @Test
    fun hawkStoragePutsGetsChecksAndDeletes() {
        // Hawk must be initialised with the context before HawkStorage is used.
        Hawk.init(context).build()
        val storage = HawkStorage()

        storage.put("count", 7)
        assertEquals(7, storage.get("count", Integer::class.java))
        assertTrue(storage.contains("count"))
        // Reading the stored Integer as a String fails with DeserializeException, yet getOrDefault
        // with the same type mismatch returns the default instead of throwing.
        assertThrows(DeserializeException::class.java) { storage.get("count", String::class.java) }
        assertEquals("none", storage.getOrDefault("count", String::class.java) { "none" })

        storage.delete("count")
        assertFalse(storage.contains("count"))
        // Here an absent key throws DeserializeException, not the KeyNotFound the
        // SharedPreferences store throws.
        assertThrows(DeserializeException::class.java) { storage.get("count", Integer::class.java) }
        assertNull(storage.getOrNull("count", Integer::class.java))
    }
}
