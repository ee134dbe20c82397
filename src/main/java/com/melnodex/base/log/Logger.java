/*
 * Routes every log call through one shared instance. The static helpers map their names onto a
 * logcat priority and pass tag and text to write(), which prints to logcat and, when outputType
 * has the file bit and a log file was enabled, appends a timestamped line to that file. Throwables
 * are first turned into their printed stack trace. trace() builds a stack from its own call site
 * and also appends it to the separate trace file when that was enabled. Settings are plain fields
 * read on each call, so a change applies to the next write.
 */
package com.melnodex.base.log;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App log: writes to logcat and, when enabled, appends to a debug file; stack traces asked for by
 * trace() go to a separate trace file.
 */
public class Logger {

    /** Output flags for setOutputType. */
    public static final int OUTPUT_FILE = 1;
    /**
     * These are bit values, and write() tests each one with &. OR them together to get both
     * outputs: 3 sends to the file and to logcat.
     */
    public static final int OUTPUT_LOGCAT = 2;

    private static final String DEFAULT_TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    /**
     * The default is logcat only. File output needs both setOutputType with OUTPUT_FILE and
     * initLogFile(true, path).
     */
    private int outputType = OUTPUT_LOGCAT;
    private boolean logFileEnabled = false;
    private String logFile;
    private boolean traceFileEnabled = false;
    private String traceFile;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setOutputType(int type) {
        outputType = type;
    }

    /**
     * Only stores the values. They take effect in write() only while outputType includes
     * OUTPUT_FILE, and a null path makes append() return without writing.
     */
    public static void initLogFile(boolean enabled, String path) {
        INSTANCE.logFileEnabled = enabled;
        INSTANCE.logFile = path;
    }

    /**
     * The trace file does not depend on outputType: trace() appends to it whenever it is enabled.
     */
    public static void initTraceFile(boolean enabled, String path) {
        INSTANCE.traceFileEnabled = enabled;
        INSTANCE.traceFile = path;
    }

    public static void verbose(String tag, String msg) {
        INSTANCE.write(Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        INSTANCE.write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        INSTANCE.write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        INSTANCE.write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, Throwable t) {
        INSTANCE.write(Log.DEBUG, tag, getStackTraceString(t));
    }

    public static void log(Throwable t) {
        log(DEFAULT_TAG, t);
    }

    public static void info(String tag, String msg) {
        INSTANCE.write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        INSTANCE.write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        INSTANCE.write(Log.ERROR, tag, msg);
    }

    public static void e(Throwable t) {
        error(DEFAULT_TAG, t);
    }

    public static void error(String tag, String msg) {
        INSTANCE.write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable t) {
        INSTANCE.write(Log.ERROR, tag, getStackTraceString(t));
    }

    public static void error(Throwable t) {
        error(DEFAULT_TAG, t);
    }

    public static void logException(Throwable t) {
        error(DEFAULT_TAG, t);
    }

    /**
     * Records where it was called from: the caller's stack goes to logcat and the trace file.
     */
    public static void trace() {
        // The Throwable is created here, so its stack starts at trace() itself and the caller
        // appears just below it.
        String stack = getStackTraceString(new Throwable("trace"));
        // Going through write() also copies the stack into the debug file when file output is on,
        // so with both files enabled the trace lands in each.
        INSTANCE.write(Log.DEBUG, "trace", stack);
        if (INSTANCE.traceFileEnabled) {
            INSTANCE.append(INSTANCE.traceFile, "trace", stack);
        }
    }

    public static String getStackTraceString(Throwable t) {
        // A null throwable yields an empty message rather than the "null" text that write() uses
        // for null.
        if (t == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    private void write(int level, String tag, String msg) {
        if (tag == null) {
            tag = DEFAULT_TAG;
        }
        if (msg == null) {
            msg = "null";
        }
        // Each output is checked separately, so a type with neither bit set logs nothing at all.
        if ((outputType & OUTPUT_LOGCAT) != 0) {
            Log.println(level, tag, msg);
        }
        if ((outputType & OUTPUT_FILE) != 0 && logFileEnabled) {
            append(logFile, tag, msg);
        }
    }

    /**
     * Synchronized on the single instance, so lines from different threads, including trace lines,
     * are written one at a time. Each call opens the file in append mode and closes it again, so
     * no handle is kept between calls.
     */
    private synchronized void append(String path, String tag, String msg) {
        if (path == null) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(path, true);
            // Locale.US keeps the digits of the timestamp ASCII whatever the device locale. The
            // pattern gives date, time and milliseconds before the tag.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A log that cannot be written is dropped.
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
