/*
 * Defines the one entry point every logger implements; the CharSequence overload wraps ready text
 * in a Message so both forms reach the same method.
 */
package br.dev.dig.logger

interface BaseLogger {

    /**
     * The message is built only when a logger needs its text.
     */
    fun log(priority: Int, tag: String?, message: Message, throwable: Throwable?)

    fun log(priority: Int, tag: String?, message: CharSequence?, throwable: Throwable?) =
        log(priority, tag, Message { message }, throwable)

    fun interface Message {
        fun generate(): CharSequence?
    }

}
