package at.solvonex.mobile.csslib.log;

/**
 * Log facade over android.util.Log. A message is written when its level is at least the level
 * set with {@link #setLogLevel(int)} (android.util.Log's constants, VERBOSE = 2 to ERROR = 6).
 * The tag is a String, or the simple class name of any other object.
 * After {@link #enableJavaLog()} messages go to java.util.logging instead, which also works
 * where android.util.Log is not backed by a device log.
 */
public final class Log {

    private static volatile int logLevel = android.util.Log.VERBOSE;
    private static volatile boolean javaLogEnabled = false;

    private Log() {
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void enableJavaLog() {
        javaLogEnabled = true;
    }

    public static void v(Object tag, String message) {
        log(android.util.Log.VERBOSE, tag, message, null);
    }

    public static void v(Object tag, String message, Throwable throwable) {
        log(android.util.Log.VERBOSE, tag, message, throwable);
    }

    public static void d(Object tag, String message) {
        log(android.util.Log.DEBUG, tag, message, null);
    }

    public static void d(Object tag, String message, Throwable throwable) {
        log(android.util.Log.DEBUG, tag, message, throwable);
    }

    public static void i(Object tag, String message) {
        log(android.util.Log.INFO, tag, message, null);
    }

    public static void i(Object tag, String message, Throwable throwable) {
        log(android.util.Log.INFO, tag, message, throwable);
    }

    public static void w(Object tag, String message) {
        log(android.util.Log.WARN, tag, message, null);
    }

    public static void w(Object tag, String message, Throwable throwable) {
        log(android.util.Log.WARN, tag, message, throwable);
    }

    public static void e(Object tag, String message) {
        log(android.util.Log.ERROR, tag, message, null);
    }

    public static void e(Object tag, String message, Throwable throwable) {
        log(android.util.Log.ERROR, tag, message, throwable);
    }

    private static void log(int level, Object tag, String message, Throwable throwable) {
        if (level < logLevel) {
            return;
        }
        final String tagName = at.solvonex.mobile.csslib.log.java.Log.tagOf(tag);
        if (javaLogEnabled) {
            at.solvonex.mobile.csslib.log.java.Log.log(level, tagName, message, throwable);
        } else {
            android.util.Log.println(level, tagName, throwable == null ? String.valueOf(message)
                    : message + '\n' + android.util.Log.getStackTraceString(throwable));
        }
    }
}
