/*
 * An unchecked exception that InternalStorage.get declares in its throws list.
 */
package br.dev.dig.storage.core.exception

class KeyNotFound(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
