/*
 * Declares the typed item operations and derives the nullable and defaulted reads from contains
 * and get.
 */
package br.dev.dig.storage.core

/**
 * A key-value store of items of any type.
 */
abstract class Storage {

  abstract fun <T : Any> get(key: String, clazz: Class<T>): T

  /**
   * Checks contains first, so an absent key gives null instead of whatever get throws; an item
   * that is present but fails to read still throws.
   */
  open fun <T : Any> getOrNull(key: String, clazz: Class<T>): T? =
    if (contains(key)) get(key, clazz) else null

  open fun <T : Any> getOrDefault(key: String, clazz: Class<T>, default: () -> T): T =
    getOrNull(key, clazz) ?: default()

  abstract fun <T : Any> put(key: String, item: T)

  abstract fun contains(key: String): Boolean

  abstract fun delete(key: String)

  abstract fun flush()
}
