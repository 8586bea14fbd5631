/*
 * Logging operations that AppLogger forwards to and DefaultLogger implements. They cover levelled
 * messages by tag, stack traces with optional cause chains, multi-line dumps, and records of
 * screens, tags and a device id, plus a switch that turns output on or off along with a tag.
 */
package com.mirovel.android.core.base;

public interface Logger {

    void logRotating(String tag, Object msg);

    void logException(Throwable throwable);

    void info(String tag, Object msg);

    void sendTag(String tag, String value);

    void screenEvent(String screenTag);

    void wtf(String tag, Object msg);

    void exceptionWithMessage(String tag, String format, Throwable throwable);

    void stackTrace(String tag);

    void error(String tag, Object msg);

    void udid(String udid);

    void verbose(String tag, Object msg);

    void debug(String tag, Object msg);

    void dumpLines(String tag, Object lines);

    void exceptionTrace(String tag, Throwable throwable, boolean recurse);

    void exception(String tag, Throwable throwable);

    void errorMessage(Object object);

    void setEnabled(boolean enabled, String tag);

    void logThrowable(Throwable throwable);

    void warning(String tag, Object msg);

    void throwable(Throwable throwable);

}
