package br.dev.dig.logger.printer.android_log;

import android.util.Log;

import br.dev.dig.logger.BaseLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps the numeric levels of BaseLogger onto the matching android.util.Log calls.
 */
public final class AndroidLogLogger implements BaseLogger {
    /**
     * Writes the given message to the Android logcat with the provided log level, throwable, and tag.
     *
     * @param level     the log level, from 1 (verbose) to 6 (wtf); other values are ignored
     * @param tag       the log tag, which can be any string but should typically identify the source of the log message
     * @param message   the message to be logged
     * @param throwable an optional throwable to be logged along with the message, or `null` if no throwable is needed
     */
    @Override
    public void log(int level, @Nullable String tag, @NotNull Message message, @Nullable Throwable throwable) {
        // The message text is generated before the level is checked, so it is built even when the
        // level matches no case.
        log(level, tag, message.generate(), throwable);
    }

    public void log(int level, @Nullable String tag, @Nullable CharSequence message, @Nullable Throwable throwable) {
        // A null message is logged as an empty string.
        final String messageToLog = message == null ? "" : message.toString();
        // 1 = verbose, 2 = debug, 3 = info, 4 = warn, 5 = error, 6 = wtf
        switch (level) {
            // Levels outside 1 to 6 match no case and log nothing.
            case 1:
                Log.v(tag, messageToLog, throwable);
                break;
            case 2:
                Log.d(tag, messageToLog, throwable);
                break;
            case 3:
                Log.i(tag, messageToLog, throwable);
                break;
            case 4:
                Log.w(tag, messageToLog, throwable);
                break;
            case 5:
                Log.e(tag, messageToLog, throwable);
                break;
            case 6:
                Log.wtf(tag, messageToLog, throwable);
                break;
        }
    }
}
