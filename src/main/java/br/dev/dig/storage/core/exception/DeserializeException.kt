/*
 * Thrown by the serializer when a stored string cannot become the requested type.
 */
package br.dev.dig.storage.core.exception

open class DeserializeException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
