/*
 * Static entry point for logging: every method forwards its arguments unchanged to one shared
 * Logger instance. That instance starts as a DefaultLogger built in the static initializer and can
 * be replaced through setLogger, after which all later calls go to the replacement. Whether
 * anything is written depends on the current logger; the default one writes nothing until it is
 * enabled.
 */
package com.mirovel.android.core.base;

public class AppLogger {

    private static Logger logger;

    static {
        // Created when the class loads, so the facade always has a logger before its first call.
        logger = new DefaultLogger();
    }

    public static void debug(String tag, Object msg) {
        logger.debug(tag, msg);
    }

    public static void errorMessage(Object object) {
        logger.errorMessage(object);
    }

    public static void error(String tag, Object msg) {
        logger.error(tag, msg);
    }

    public static void logException(Throwable throwable) {
        logger.logException(throwable);
    }

    public static void udid(String udid) {
        logger.udid(udid);
    }

    public static void screenEvent(String screenTag) {
        logger.screenEvent(screenTag);
    }

    public static void sendTag(String tag, String value) {
        logger.sendTag(tag, value);
    }

    public static void exceptionWithMessage(String tag, String format, Throwable throwable) {
        logger.exceptionWithMessage(tag, format, throwable);
    }

    public static void exception(String tag, Throwable throwable) {
        logger.exception(tag, throwable);
    }

    public static void exceptionTrace(String tag, Throwable throwable, boolean recurse) {
        logger.exceptionTrace(tag, throwable, recurse);
    }

    public static void throwable(Throwable throwable) {
        logger.throwable(throwable);
    }

    public static void logThrowable(Throwable throwable) {
        logger.logThrowable(throwable);
    }

    public static void info(String tag, Object msg) {
        logger.info(tag, msg);
    }

    public static void logRotating(String tag, Object msg) {
        logger.logRotating(tag, msg);
    }

    /**
     * Replaces the logger for all callers at once. The enabled flag and tag belong to the logger,
     * so a replacement does not inherit a setEnabled made on the old one. Passing null makes every
     * later call throw NullPointerException.
     */
    public static void setLogger(Logger logger) {
        AppLogger.logger = logger;
    }

    public static void setEnabled(boolean enabled, String tag) {
        logger.setEnabled(enabled, tag);
    }

    public static void stackTrace(String tag) {
        logger.stackTrace(tag);
    }

    public static void dumpLines(String tag, Object lines) {
        logger.dumpLines(tag, lines);
    }

    public static void verbose(String tag, Object msg) {
        logger.verbose(tag, msg);
    }

    public static void warning(String tag, Object msg) {
        logger.warning(tag, msg);
    }

    public static void wtf(String tag, Object msg) {
        logger.wtf(tag, msg);
    }
}
