/*
 * Adapts BaseLogger to Timber: the Message overload calls generate() and forwards to the
 * CharSequence overload, which converts the text to a String, picks a tree through getTimber and
 * dispatches on the numeric priority.
 */
package br.dev.dig.logger.printer.timber;

import android.annotation.SuppressLint;

import br.dev.dig.logger.BaseLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public class TimberLogger implements BaseLogger {

    @Override
    public void log(
            int priority, @Nullable String tag, @NotNull Message message, @Nullable Throwable throwable
    ) {
        // generate() runs here even when the priority turns out to be one the switch ignores.
        log(priority, tag, message.generate(), throwable);
    }

    @SuppressLint("TimberExceptionLogging")
    @Override
    public void log(
            int priority, @Nullable String tag, @Nullable CharSequence message, @Nullable Throwable throwable
    ) {
        // A null message reaches Timber as a null String instead of failing on toString().
        String data = message == null ? null : message.toString();
        // Priorities 1 (verbose) through 6 (assert); anything else is ignored
        switch (priority) {
            case 1:
                getTimber(tag).v(throwable, data);
                break;
            case 2:
                getTimber(tag).d(throwable, data);
                break;
            case 3:
                getTimber(tag).i(throwable, data);
                break;
            case 4:
                getTimber(tag).w(throwable, data);
                break;
            case 5:
                getTimber(tag).e(throwable, data);
                break;
            case 6:
                getTimber(tag).wtf(throwable, data);
                break;
        }
    }

    /**
     * A null tag falls back to Timber.asTree() with no explicit tag; otherwise Timber.tag sets the
     * tag for the next log call only.
     */
    Timber.Tree getTimber(String tag) {
        if (tag == null) {
            return Timber.asTree();
        }
        return Timber.tag(tag);
    }
}
