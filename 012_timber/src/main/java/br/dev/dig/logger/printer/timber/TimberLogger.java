package br.dev.dig.logger.printer.timber;

import android.annotation.SuppressLint;

import br.dev.dig.logger.BaseLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class TimberLogger implements BaseLogger {

    @Override
    public void log(int priority, @Nullable String tag, @NotNull BaseLogger.Message message,
                    @Nullable Throwable throwable) {
        // The message is generated only here, then handled like a plain CharSequence.
        log(priority, tag, message.generate(), throwable);
    }

    @SuppressLint("TimberExceptionLogging")
    @Override
    public void log(int priority, @Nullable String tag, @Nullable CharSequence message,
                    @Nullable Throwable throwable) {
        // A null message stays null.
        String formatted = message == null ? null : message.toString();

        // Priorities 1 to 6 map to verbose, debug, info, warn, error and assert
        switch (priority) {
            case 1:
                getTimber(tag).v(throwable, formatted);
                break;
            case 2:
                getTimber(tag).d(throwable, formatted);
                break;
            case 3:
                getTimber(tag).i(throwable, formatted);
                break;
            case 4:
                getTimber(tag).w(throwable, formatted);
                break;
            case 5:
                getTimber(tag).e(throwable, formatted);
                break;
            case 6:
                getTimber(tag).wtf(throwable, formatted);
                break;
            // Priorities outside 1 to 6 are dropped without logging.
            default:
                break;
        }
    }

    /**
     * A null tag logs through the whole forest with no explicit tag; otherwise the tag applies
     * only to the next call on the returned tree.
     */
    private Timber.Tree getTimber(String tag) {
        return tag == null ? Timber.asTree() : Timber.tag(tag);
    }

}
