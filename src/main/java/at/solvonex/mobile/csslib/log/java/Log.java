package at.solvonex.mobile.csslib.log.java;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Log facade over java.util.logging, for code that runs without Android's log, such as the
 * calculation tasks. The levels are android.util.Log's constants (VERBOSE = 2 to ERROR = 6).
 */
public final class Log {

    private static final int VERBOSE = 2;
    private static final int DEBUG = 3;
    private static final int INFO = 4;
    private static final int WARN = 5;
    private static final int ERROR = 6;

    private Log() {
    }

    public static void v(Object tag, String message) {
        log(VERBOSE, tagOf(tag), message, null);
    }

    public static void v(Object tag, String message, Throwable throwable) {
        log(VERBOSE, tagOf(tag), message, throwable);
    }

    public static void d(Object tag, String message) {
        log(DEBUG, tagOf(tag), message, null);
    }

    public static void d(Object tag, String message, Throwable throwable) {
        log(DEBUG, tagOf(tag), message, throwable);
    }

    public static void i(Object tag, String message) {
        log(INFO, tagOf(tag), message, null);
    }

    public static void i(Object tag, String message, Throwable throwable) {
        log(INFO, tagOf(tag), message, throwable);
    }

    public static void w(Object tag, String message) {
        log(WARN, tagOf(tag), message, null);
    }

    public static void w(Object tag, String message, Throwable throwable) {
        log(WARN, tagOf(tag), message, throwable);
    }

    public static void e(Object tag, String message) {
        log(ERROR, tagOf(tag), message, null);
    }

    public static void e(Object tag, String message, Throwable throwable) {
        log(ERROR, tagOf(tag), message, throwable);
    }

    /**
     * Writes one message at an android.util.Log level to the logger named by the tag.
     */
    public static void log(int level, String tag, String message, Throwable throwable) {
        Logger.getLogger(tag).log(toJavaLevel(level), message, throwable);
    }

    private static Level toJavaLevel(int level) {
        switch (level) {
            case VERBOSE:
                return Level.FINER;
            case DEBUG:
                return Level.FINE;
            case INFO:
                return Level.INFO;
            case WARN:
                return Level.WARNING;
            default:
                return Level.SEVERE;
        }
    }

    /**
     * A String tag as it is, a class by its simple name, any other object by its class's.
     */
    public static String tagOf(Object tag) {
        if (tag == null) {
            return "null";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }
}
