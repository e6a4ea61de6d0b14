/*
 * Stores string values in Android SharedPreferences behind InternalStorage; put and delete use
 * apply, which updates memory at once and writes to disk in the background, while flush commits on
 * the calling thread.
 */
package br.dev.dig.storage.storage.android.sp

import android.annotation.SuppressLint
import android.content.SharedPreferences
import br.dev.dig.storage.core.exception.KeyNotFound
import br.dev.dig.storage.core.operation.InternalStorage

class StorageAndroidSharedPreferences(private val sp: SharedPreferences): InternalStorage {
    /**
     * A missing key makes getString return null, which is turned into KeyNotFound.
     */
    override fun get(key: String): String =
        sp.getString(key, null) ?: throw KeyNotFound()

    override fun put(key: String, value: String) {
        sp.edit()
            .putString(key, value)
            .apply()
    }

    override fun contains(key: String): Boolean =
        sp.contains(key)

    override fun delete(key: String) {
        sp.edit()
            .remove(key)
            .apply()
    }

    /**
     * The suppression silences the lint warning for calling commit instead of apply; commit blocks
     * the calling thread.
     */
    @SuppressLint("ApplySharedPref")
    override fun flush() {
        sp.edit()
            .commit()
    }
}
