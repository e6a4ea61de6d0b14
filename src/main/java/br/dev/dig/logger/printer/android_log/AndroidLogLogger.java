/*
 * Forwards log calls to a LogWrapper, choosing its method by numeric priority. The Message
 * overload generates its text and hands it to the CharSequence overload, which handles null text
 * and does the dispatch.
 */
package br.dev.dig.logger.printer.android_log;

import br.dev.dig.logger.BaseLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AndroidLogLogger implements BaseLogger {

    private final LogWrapper wrapper;

    /**
     * Lets a caller supply the wrapper that receives every call; the no-argument constructor
     * builds a default one.
     */
    protected AndroidLogLogger(@NotNull LogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public AndroidLogLogger() {
        this(new LogWrapper());
    }

    @Override
    public void log(
        int priority,
        @Nullable String tag,
        @NotNull BaseLogger.Message message,
        @Nullable Throwable throwable
    ) {
        // The message is generated here, before the priority is checked, even when the priority
        // matches no case.
        this.log(priority, tag, message.generate(), throwable);
    }

    public void log(
        int priority,
        @Nullable String tag,
        @Nullable CharSequence messageOrNull,
        @Nullable Throwable throwable
    ) {
        // A null message is passed on as empty text, so the wrapper is never given null message
        // text.
        final CharSequence message = messageOrNull == null ? "" : messageOrNull;
        // Priorities 1..6 map to verbose, debug, info, warn, error and assert
        switch (priority) {
            case 1:
                this.wrapper.v(tag, message, throwable);
                break;
            case 2:
                this.wrapper.d(tag, message, throwable);
                break;
            case 3:
                this.wrapper.i(tag, message, throwable);
                break;
            case 4:
                this.wrapper.w(tag, message, throwable);
                break;
            case 5:
                this.wrapper.e(tag, message, throwable);
                break;
            case 6:
                this.wrapper.wtf(tag, message, throwable);
                break;
        }
    }

}
