/*
 * Writes log output to Android's Log under a tag built from a settable prefix and a category cut
 * or padded to 20 characters. Every public method returns at once while the logger is disabled,
 * which is its starting state, until setEnabled turns it on. Plain messages go through logAtLevel,
 * which picks the Log priority. Stack traces go through logStack, which builds a framed trace text
 * and follows exception causes. dumpLines splits text into separate verbose lines.
 */
package com.mirovel.android.core.base;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class DefaultLogger implements Logger {

    private boolean enabled = false;
    private String tag = "APPLOG";
    /**
     * Counts logRotating calls only; its remainder modulo 5 chooses the level.
     */
    private AtomicInteger callCounter = new AtomicInteger(0);

    private String toSafeString(Object msg) {

        // Null becomes a fixed marker text instead of throwing, so the log call still succeeds.
        if (msg == null) {
            String log = "NULLFLOG. Object is null. Log need non-null object to print. Stacktrace follows: ";
            return log;
        }

        return msg.toString();
    }

    private String formatTag(String category) {

        String placeholder = "                     ";

        if (category == null) {
            category = "";
        }

        // pads or cuts the category to a fixed width of 20 characters
        String result = (category + placeholder).substring(0, 20);

        // Example: with the prefix APPLOG and the category "Net", the tag is "APPLOG | " followed
        // by Net, 17 spaces and " | ".
        return tag + " | " + result + " | ";
    }

    /**
     * Does not check enabled itself, so every caller checks first. Any level that matches none of
     * the Log priority constants is written at info.
     */
    private void logAtLevel(Integer level, String tag, Object msg) {
        String tgg = formatTag(tag);
        String message = toSafeString(msg);

        if (level == Log.ASSERT) {
            Log.wtf(tgg, message);
        } else if (level == Log.DEBUG) {
            Log.d(tgg, message);
        } else if (level == Log.ERROR) {
            Log.e(tgg, message);
        } else if (level == Log.INFO) {
            Log.i(tgg, message);
        } else if (level == Log.VERBOSE) {
            Log.v(tgg, message);
        } else if (level == Log.WARN) {
            Log.w(tgg, message);
        } else {
            Log.i(tgg, message);
        }

        // The marker prefix is how a null message is recognised here. The stack trace that follows
        // shows which call passed null.
        if (message.startsWith("NULLFLOG")) {
            stackTrace(tgg);
        }
    }

    private void logStack(String tag, String message, Throwable throwable, int recursionIndex, boolean recurse) {

        // Cause chains are followed at most to depth 3, so one call writes at most four traces:
        // the throwable and up to three causes.
        if (recursionIndex > 3) return;
        try {

            StringBuilder sb = new StringBuilder();

            if (message != null && message.length() > 0) {
                sb.append(message);
                sb.append("\n");
            }

            StackTraceElement[] trace;
            // Without a throwable, the trace of a new Throwable is used, and its first two frames,
            // logStack itself and its caller, are skipped. A given throwable's trace is shown from
            // its first frame.
            int skip = 2;

            if (throwable != null) {
                skip = 0;
                sb.append(throwable.toString());
                sb.append("\n");
                trace = throwable.getStackTrace();
            } else {
                trace = (new Throwable()).getStackTrace();
            }

            int count = trace.length;
            // Frames are drawn as a tree: the first frame gets an opening corner, the last a
            // closing corner and the rest a branch. With a single frame only the opening corner is
            // used.
            for (int index = skip; index < count; index++) {

                if (index == skip) {
                    sb.append("┌ ");
                    sb.append(trace[index]);
                    sb.append("\n");
                } else if (index == count - 1) {
                    sb.append("└─  ");
                    sb.append(trace[index]);
                    sb.append("\n");
                } else {
                    sb.append("├─  ");
                    sb.append(trace[index]);
                    sb.append("\n");
                }
            }


            // The top-level trace follows an info marker line and is written at assert level,
            // while each cause is written at warn level. These calls go through the public
            // methods, so they also do nothing while disabled.
            if (recursionIndex == 0) {
                info(tag, ">> >> >> >>");
                wtf(tag, sb.toString());
            } else {
                warning(tag, sb.toString());
            }

            // The message grows at each level: an empty message becomes " - Caused By: " for the
            // first cause and gains another suffix for each further cause.
            if (throwable == null || throwable.getCause() == null || !recurse) return;
            logStack(tag, message + " - Caused By: ", throwable.getCause(), recursionIndex + 1, recurse);

        } catch (Exception ex) {
            // Any failure while building or writing the trace is printed to standard error instead
            // of reaching the caller.
            ex.printStackTrace();
        }
    }

    private void logLines(String tag, Object object) {
        if (!enabled) return;

        String tgg = formatTag(tag);
        String message = toSafeString(object);
        String lineBreak = "\\r?\\n";
        int maxLoggedLineCount = 100;

        // Lines are split on \n or \r\n and each becomes its own verbose entry; only the first 100
        // are written and the rest are dropped.
        String[] lines = message.split(lineBreak);
        for (int i = 0; i < lines.length && i < maxLoggedLineCount; i++) {
            Log.v(tgg, lines[i]);
        }
    }

    public void printVerbose(Object msg) {
        if (!enabled) return;

        logAtLevel(Log.VERBOSE, "", msg);
    }

    @Override
    public void logRotating(String tag, Object msg) {
        if (!enabled) return;

        // Cycles through five levels by call count: calls 0 to 4 log at info, error, debug,
        // verbose and warn, and call 5 is info again. Once the counter wraps past
        // Integer.MAX_VALUE the remainder can be negative. Those calls fall to the default branch,
        // which writes through printVerbose with an empty category.
        int m = this.callCounter.get() % 5;
        switch (m) {
            case 0:
                this.info(tag, msg);
                break;
            case 1:
                this.error(tag, msg);
                break;
            case 2:
                this.debug(tag, msg);
                break;
            case 3:
                this.verbose(tag, msg);
                break;
            case 4:
                this.warning(tag, msg);
                break;
            default:
                this.printVerbose(msg);
                break;
        }

        callCounter.incrementAndGet();
    }

    @Override
    public void logException(Throwable throwable) {
        if (!enabled) return;

        this.logStack(formatTag("Exception"), "", throwable, 0, true);
    }

    @Override
    public void info(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.INFO, tag, msg);
    }

    @Override
    public void sendTag(String tag, String value) {
        if (!enabled) return;

        logAtLevel(Log.VERBOSE, formatTag("SendTag"), tag + ": " + value);
    }

    @Override
    public void screenEvent(String screenTag) {
        if (!enabled) return;

        logAtLevel(Log.VERBOSE, formatTag("ScreenEvent"), screenTag);
    }

    @Override
    public void wtf(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.ASSERT, tag, msg);
    }

    @Override
    public void exceptionWithMessage(String tag, String format, Throwable throwable) {
        if (!enabled) return;

        logStack(tag, format, throwable, 0, true);
    }

    @Override
    public void stackTrace(String tag) {
        if (!enabled) return;

        logStack(tag, "", null, 0, false);
    }

    @Override
    public void error(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.ERROR, tag, msg);
    }

    @Override
    public void udid(String udid) {
        if (!enabled) return;

        logAtLevel(Log.VERBOSE, formatTag("UDID"), udid);
    }

    @Override
    public void verbose(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.VERBOSE, tag, msg);
    }

    @Override
    public void debug(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.DEBUG, tag, msg);
    }

    @Override
    public void dumpLines(String tag, Object lines) {
        if (!enabled) return;

        logLines(tag, lines);
    }

    @Override
    public void exceptionTrace(String tag, Throwable throwable, boolean recurse) {
        if (!enabled) return;

        logStack(tag, "", throwable, 0, recurse);
    }

    @Override
    public void exception(String tag, Throwable throwable) {
        if (!enabled) return;

        logStack(tag, "", throwable, 0, true);
    }

    @Override
    public void errorMessage(Object object) {
        if (!enabled) return;

        logAtLevel(Log.ERROR, "", object);
    }

    /**
     * Besides the flag, this replaces the prefix that formatTag puts on every later entry. A null
     * tag prints as the word null.
     */
    @Override
    public void setEnabled(boolean enabled, String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void logThrowable(Throwable throwable) {
        if (!enabled) return;

        // Logs only the throwable's toString at assert level, with no frames, unlike exception and
        // logException.
        exceptionMessage("", "", throwable);
    }

    @Override
    public void warning(String tag, Object msg) {
        if (!enabled) return;

        logAtLevel(Log.WARN, tag, msg);
    }

    @Override
    public void throwable(Throwable throwable) {
        if (!enabled) return;

        logStack("", "", throwable, 0, true);
    }

    /**
     * Writes one assert-level line with the throwable's toString, preceded by msg when msg is
     * non-empty; no stack trace is written.
     */
    public void exceptionMessage(String tag, String msg, Throwable throwable) {
        if (!enabled) return;

        if (msg == null || msg.length() == 0) {
            wtf(tag, "Exception: [ " + throwable.toString() + " ]");
        } else {
            wtf(tag, msg + " - Exception: [ " + throwable.toString() + " ]");
        }
    }
}
