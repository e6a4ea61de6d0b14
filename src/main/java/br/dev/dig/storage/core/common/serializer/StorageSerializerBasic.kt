/*
 * Turns values into tagged strings of the form prefix, colon, value and back again. serialize
 * picks the prefix from the runtime type; deserialize reads the prefix back, checks it against the
 * requested class and parses the rest. Any type other than String, Boolean, Int, Float or Double
 * goes through toJson and fromJson, which throw NotImplementedError here unless a subclass
 * overrides them.
 */
package br.dev.dig.storage.core.common.serializer

import br.dev.dig.storage.core.exception.DeserializeException
import br.dev.dig.storage.core.operation.serializer.Deserialize
import br.dev.dig.storage.core.operation.serializer.Serialize

open class StorageSerializerBasic : Serialize, Deserialize {

  override fun <T : Any> serialize(item: T): String {
    // Example: 42 gives "int:42" and true gives "bool:true", while a Long matches no branch and
    // takes the json path.
    return when (item) {
      is String -> "$STRING_PREFIX$SEPARATOR$item"
      is Boolean -> if (item) "$BOOLEAN_PREFIX${SEPARATOR}true" else "$BOOLEAN_PREFIX${SEPARATOR}false"
      is Int -> "$INT_PREFIX$SEPARATOR$item"
      is Float -> "$FLOAT_PREFIX$SEPARATOR$item"
      is Double -> "$DOUBLE_PREFIX$SEPARATOR$item"
      else -> "$JSON_PREFIX$SEPARATOR${toJson(item)}"
    }
  }

  override fun <T : Any> deserialize(item: String, clazz: Class<T>): T {
    // Splitting at the first colon only keeps colons inside the value, so "string:a:b" yields
    // prefix "string" and value "a:b"; input with no colon throws here.
    val (prefix: String, value: String) = item.split(SEPARATOR, limit = 2).takeIf { it.size == 2 }
      ?: throw DeserializeException("Error unwrapping item")

    return when (prefix) {
      INT_PREFIX -> {
        // Both the primitive and the boxed class are accepted, since a caller may pass either for
        // Int; any other class throws instead of casting.
        if (clazz != Int::class.java && clazz != Int::class.javaObjectType)
          throw DeserializeException("Trying to deserialize $prefix as ${clazz.simpleName}")

        value.toInt() as T
      }

      DOUBLE_PREFIX -> {
        if (clazz != Double::class.java && clazz != Double::class.javaObjectType)
          throw DeserializeException("Trying to deserialize $prefix as ${clazz.simpleName}")

        value.toDouble() as T
      }

      STRING_PREFIX -> {
        if (clazz != String::class.java)
          throw DeserializeException("Trying to deserialize $prefix as ${clazz.simpleName}")

        value as T
      }

      // Any value other than exactly "false" reads as true, so "bool:yes" gives true.
      BOOLEAN_PREFIX -> {
        if (clazz != Boolean::class.java && clazz != Boolean::class.javaObjectType)
          throw DeserializeException("Trying to deserialize $prefix as ${clazz.simpleName}")

        (value != BOOLEAN_FALSE) as T
      }

      FLOAT_PREFIX -> {
        if (clazz != Float::class.java && clazz != Float::class.javaObjectType)
          throw DeserializeException("Trying to deserialize $prefix as ${clazz.simpleName}")

        value.toFloat() as T
      }

      // No class check happens here, so fromJson alone decides what comes back.
      JSON_PREFIX -> fromJson(value, clazz)

      else -> {
        throw DeserializeException("Unable to decode prefix \"$prefix\"")
      }
    }
  }

  open fun <T : Any> toJson(item: T): String {
    throw NotImplementedError()
  }

  open fun <T : Any> fromJson(json: String, clazz: Class<T>): T {
    throw NotImplementedError()
  }

  companion object {
    private const val SEPARATOR = ':'
    private const val STRING_PREFIX = "string"
    private const val BOOLEAN_PREFIX = "bool"
    private const val INT_PREFIX = "int"
    private const val FLOAT_PREFIX = "float"
    private const val DOUBLE_PREFIX = "double"
    private const val JSON_PREFIX = "json"
    private const val BOOLEAN_FALSE = "false"
  }
}
