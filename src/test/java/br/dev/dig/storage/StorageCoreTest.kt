/*
 * Checks the core serializers and the AES-GCM cipher without Android: exact serialized text, round
 * trips and rejected inputs, and that ciphertext differs each time yet reads back only under its
 * key.
 */
package br.dev.dig.storage

import br.dev.dig.storage.core.common.encrypter.StorageEncryptionWithCipher
import br.dev.dig.storage.core.common.serializer.StorageSerializerBasic
import br.dev.dig.storage.core.exception.DeserializeException
import br.dev.dig.storage.serializer.StorageSerializerGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.security.GeneralSecurityException

class StorageCoreTest {

    data class Point(val x: Int, val label: String)

    @Test
    fun basicWritesPrefixedValuesAndReadsThemBack() {
        val serializer = StorageSerializerBasic()
        /**
         * "a:b" contains the separator itself, yet it round-trips, so only the text before the
         * first colon names the type.
         */
        val items = listOf("a:b", true, false, 5, 1.5f, 2.25)

        assertEquals(
            listOf("string:a:b", "bool:true", "bool:false", "int:5", "float:1.5", "double:2.25"),
            items.map { serializer.serialize(it) },
        )
        /**
         * it.javaClass is the boxed class, such as java.lang.Integer for 5, so deserialize is
         * asked for exactly the type that was written.
         */
        items.forEach { assertEquals(it, serializer.deserialize(serializer.serialize(it), it.javaClass)) }
    }

    @Test
    fun basicRejectsMalformedUnknownAndMismatchedText() {
        val serializer = StorageSerializerBasic()

        // Each pair must throw DeserializeException: text with no separator, a type name the
        // serializer does not know, and a known type read as the wrong class.
        listOf(
            "no separator" to String::class.java,
            "long:5" to Int::class.java,
            "int:5" to String::class.java,
            "string:5" to Int::class.java,
            "bool:true" to Float::class.java,
        ).forEach { (text, clazz) ->
            assertThrows(text, DeserializeException::class.java) { serializer.deserialize(text, clazz) }
        }
    }

    @Test
    fun gsonStoresOtherObjectsAsJson() {
        val serializer = StorageSerializerGson()

        val text = serializer.serialize(Point(3, "p"))

        // Gson writes the fields in declaration order after the json: prefix.
        assertEquals("json:{\"x\":3,\"label\":\"p\"}", text)
        assertEquals(Point(3, "p"), serializer.deserialize(text, Point::class.java))
    }

    @Test
    fun cipherEncryptsDifferentlyEachTimeAndReadsBackOnlyUnderItsKey() {
        val cipher = StorageEncryptionWithCipher.AES_GCM_NoPadding()

        val first = cipher.encrypt("item", "key")
        val second = cipher.encrypt("item", "key")

        // Random IVs make two encryptions of the same text differ; the arrays are compared as
        // lists because arrays compare by identity.
        assertNotEquals(first.toList(), second.toList())
        assertEquals("item", cipher.decrypt(first, "key"))
        assertEquals("item", cipher.decrypt(second, "key"))
        // A wrong key fails GCM's tag check, which surfaces as a GeneralSecurityException.
        assertThrows(GeneralSecurityException::class.java) { cipher.decrypt(first, "other") }
    }
}
