/*
 * Holds an ordered, fixed list of parts, each either literal text or a Style, and renders an entry
 * by concatenating the text of every part with no separator.
 */
package br.dev.dig.logger.printer.formatter

/**
 * Turns one log entry into one line of text: fixed text and the entry's parts, in the order added.
 */
class LoggerFormatter private constructor(private val parts: List<Any>) {

  /**
   * The parts of a log entry.
   */
  enum class Style {
    /** The priority as a letter: V, D, I, W, E, A for 1 to 6. */
    PRIORITY,
    TAG,
    MESSAGE,
    /** The throwable's stack trace. */
    THROWABLE,
  }

  /**
   * A missing tag, message or throwable gives empty text.
   */
  fun format(priority: Int, tag: String?, message: CharSequence?, throwable: Throwable?): String =
    parts.joinToString("") { part ->
      when (part) {
        // Priority 4 picks index 3, giving W; priorities outside 1 to 6, such as 0 or 9, find no
        // letter and are printed as the number itself.
        Style.PRIORITY -> PRIORITY_LETTERS.getOrNull(priority - 1)?.toString() ?: priority.toString()
        Style.TAG -> tag.orEmpty()
        Style.MESSAGE -> message ?: ""
        Style.THROWABLE -> throwable?.stackTraceToString().orEmpty()
        else -> part.toString()
      }
    }

  class Builder {
    private val parts = mutableListOf<Any>()

    fun add(text: String): Builder = apply { parts.add(text) }

    fun add(vararg style: Style): Builder = apply { parts.addAll(style) }

    /**
     * Copies the list, so adding to the Builder after build leaves the built formatter unchanged.
     */
    fun build(): LoggerFormatter = LoggerFormatter(parts.toList())
  }

  private companion object {
    const val PRIORITY_LETTERS = "VDIWEA"
  }
}
