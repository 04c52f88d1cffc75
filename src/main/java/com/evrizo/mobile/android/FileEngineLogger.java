/*
 * Writes engine log messages to a rolling file in the app cache through SLF4J bound to logback.
 * startFileLogging turns the enabled flag on and, the first time, builds a rolling file appender
 * under the cache logs directory and attaches it to the root logger. stopFileLogging turns the
 * flag off, stops and drops the appender, and deletes that directory. While the flag is off,
 * onLogMessage and log drop every message. getInstance makes one shared object lazily.
 */
package com.evrizo.mobile.android;

import android.content.Context;

import androidx.annotation.NonNull;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy;
import ch.qos.logback.core.rolling.RollingFileAppender;
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy;
import ch.qos.logback.core.util.FileSize;

import com.evrizo.engine.logger.LoggerListener;
import com.evrizo.engine.logger.LoggingSeverity;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FileEngineLogger implements LoggerListener {

    public static FileEngineLogger instance;

    /**
     * Gate checked by log and onLogMessage; only the start and stop methods change it.
     */
    public boolean enabled = false;
    /**
     * Set only by startFileLogging when it builds the appender.
     */
    public String logDirPath;
    public final Logger logger;
    /**
     * Null until the first start and again after a stop, which makes the next start build a fresh
     * appender.
     */
    public RollingFileAppender<ILoggingEvent> fileAppender;

    public FileEngineLogger() {
        logger = LoggerFactory.getLogger("EngineLogger");
    }

    public static FileEngineLogger getInstance() {
        if (instance == null)
            instance = new FileEngineLogger();

        return instance;
    }

    public void log(@NonNull LoggingSeverity severity, String message) {
        if (!enabled)
            return;

        // Trace, Debug and Warning map to their SLF4J levels, Error and Fatal both map to error,
        // and any other severity goes to info.
        if (severity == LoggingSeverity.Trace)
            logger.trace(message);
        else if (severity == LoggingSeverity.Error || severity == LoggingSeverity.Fatal)
            logger.error(message);
        else if (severity == LoggingSeverity.Warning)
            logger.warn(message);
        else if (severity == LoggingSeverity.Debug)
            logger.debug(message);
        else
            logger.info(message);
    }

    public void startFileLogging() {
        enabled = true;
        // A repeated start while the appender exists only sets the flag.
        if (fileAppender == null) {
            // assume SLF4J is bound to logback
            LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
            context.stop();

            Context appContext = EvrizoApplication.Companion.getInstance();
            File cacheDir = appContext.getCacheDir();
            File dir = new File(cacheDir, "logs");
            // Files live under the cache directory's logs folder, with evrizo.log as the active
            // file.
            logDirPath = dir.getAbsolutePath();

            fileAppender = new RollingFileAppender<>();
            fileAppender.setAppend(true);
            fileAppender.setContext(context);
            fileAppender.setFile(logDirPath + "/evrizo.log");

            SizeBasedTriggeringPolicy<ILoggingEvent> triggeringPolicy = new SizeBasedTriggeringPolicy<>();
            // The active file evrizo.log rolls over once it passes 1 MB.
            triggeringPolicy.setMaxFileSize(FileSize.valueOf("1 MB"));
            triggeringPolicy.setContext(context);
            triggeringPolicy.start();

            FixedWindowRollingPolicy rollingPolicy = new FixedWindowRollingPolicy();
            rollingPolicy.setFileNamePattern(logDirPath + "/evrizo.%i.log");
            rollingPolicy.setMaxIndex(1);
            // The second call wins, so archives run from evrizo.1.log to evrizo.5.log. That is at
            // most about 6 MB in total: 1 MB active plus five archives.
            rollingPolicy.setMaxIndex(5);
            rollingPolicy.setContext(context);
            rollingPolicy.setParent(fileAppender);

            rollingPolicy.start();
            fileAppender.setRollingPolicy(rollingPolicy);
            fileAppender.setTriggeringPolicy(triggeringPolicy);

            PatternLayoutEncoder encoder = new PatternLayoutEncoder();
            // The pattern writes only the message and a line break, so each line carries just the
            // prefix that onLogMessage builds plus the text.
            encoder.setPattern("%msg%n");
            encoder.setContext(context);
            encoder.start();
            fileAppender.setEncoder(encoder);

            fileAppender.start();

            // attach the rolling file appender to the root logger
            ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger("ROOT");
            // TRACE on the root logger lets every level through to the file.
            root.setLevel(Level.TRACE);
            root.addAppender(fileAppender);
        }
    }

    public void stopFileLogging() {
        enabled = false;
        if (fileAppender != null) {
            fileAppender.stop();
            fileAppender = null;
        }

        Context appContext = EvrizoApplication.Companion.getInstance();
        File cacheDir = appContext.getCacheDir();
        File dir = new File(cacheDir, "logs");
        // The directory is deleted even when no logging was started in this run.
        if (dir.isDirectory()) {
            // delete the log directory
            FileCache.getInstance(EvrizoApplication.Companion.getInstance()).deleteRecursively(dir);
        }
    }

    @Override
    public void onLogMessage(@NonNull LoggingSeverity severity, String location, String source, long timestamp, String text) {
        if (enabled) {
            // For example, source net, severity Warning, location conn and text lost give
            // [net][Warning][conn] lost, logged at warn level.
            String logMessage = "[" + source + "][" + severity.name() + "][" + location + "] " + text;
            log(severity, logMessage);
        }
    }
}
