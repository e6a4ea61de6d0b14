/*
 * Adapts Hawk's key-value persistence to the Storage contract, checking each read against the
 * requested class. Every read goes through get: getOrNull turns its exceptions into null and
 * getOrDefault falls back on null.
 */
package br.dev.dig.storage.migration.hawk

import br.dev.dig.storage.core.Storage
import br.dev.dig.storage.core.exception.DeserializeException
import com.orhanobut.hawk.Hawk

/**
 * A [Storage] implementation backed by [Hawk].
 */
class HawkStorage : Storage() {

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> get(key: String, clazz: Class<T>): T {
    val value = Hawk.get<Any>(key)
    // isInstance is false for null, so a missing key also throws.
    if (!clazz.isInstance(value))
      throw DeserializeException("Save type and expected type does not match")
    return value!! as T
  }

  override fun <T : Any> getOrNull(key: String, clazz: Class<T>): T? {
    return runCatching {
      get(key, clazz)
    }.getOrNull()
  }

  override fun <T : Any> getOrDefault(key: String, clazz: Class<T>, default: () -> T): T {
    return getOrNull(key, clazz) ?: default()
  }

  override fun <T : Any> put(key: String, item: T) = Hawk.put(key, item).run {}

  override fun contains(key: String) = Hawk.contains(key)

  override fun delete(key: String) = Hawk.delete(key).run {}

  /**
   * Nothing is buffered in this class, so flushing has no work.
   */
  override fun flush() = Unit

}
