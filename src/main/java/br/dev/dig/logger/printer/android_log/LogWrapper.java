/*
 * Provides one method per Android log level, each turning the message into a String and passing it
 * to android.util.Log with the tag and the optional throwable as given.
 */
package br.dev.dig.logger.printer.android_log;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hands each level of AndroidLogLogger to the matching android.util.Log call.
 */
public class LogWrapper {

    public void v(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        // Log takes a String, so the CharSequence is converted here; a null message would fail at
        // toString, so callers must supply text even when an entry has none.
        final String messageToLog = message.toString();
        Log.v(tag, messageToLog, throwable);
    }

    public void d(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        final String messageToLog = message.toString();
        Log.d(tag, messageToLog, throwable);
    }

    public void i(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        final String messageToLog = message.toString();
        Log.i(tag, messageToLog, throwable);
    }

    public void w(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        final String messageToLog = message.toString();
        Log.w(tag, messageToLog, throwable);
    }

    public void e(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        final String messageToLog = message.toString();
        Log.e(tag, messageToLog, throwable);
    }

    public void wtf(@Nullable String tag, @NotNull CharSequence message, @Nullable Throwable throwable) {
        final String messageToLog = message.toString();
        Log.wtf(tag, messageToLog, throwable);
    }
}
