/*
 * Static logging facade over one java.util.logging logger, which prints through its own console
 * handler using LogFormatter. The level is fixed at class load from SystemFlags.debug: ALL in
 * debug mode, otherwise INFO. Because debug logs at FINE and logError at FINER, their output
 * appears only in debug mode.
 */
package com.tf.xshow;

import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private static final Logger LOGGER;

    static {
        Level level = (SystemFlags.debug ? Level.ALL : Level.INFO);
        LogFormatter formatter = new LogFormatter();
        ConsoleHandler consoleLogHandler = new ConsoleHandler();
        consoleLogHandler.setFormatter(formatter);
        consoleLogHandler.setLevel(level);

        LOGGER = Logger.getLogger(Log.class.getName());
        LOGGER.addHandler(consoleLogHandler);
        // With parent handlers off, the root logger's console handler does not print each message
        // a second time.
        LOGGER.setUseParentHandlers(false);
        LOGGER.setLevel(level);
        LOGGER.log(Level.INFO, "Logger level: " + LOGGER.getLevel());
    }

    private Log() {
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void debug(String message) {
        LOGGER.fine(message);
    }

    public static void logError(Throwable e) {
        LOGGER.log(Level.FINER, "", e);
    }

    public static void logError(String message, Throwable e) {
        LOGGER.log(Level.FINER, message, e);
    }
}
