package com.evrizo.engine.logger;

/**
 * Severity of an engine log message. EngineImpl maps the engine's Severity by position, so the
 * constants keep the engine's order.
 */
public enum LoggingSeverity {
    Trace,
    Warning,
    Error,
    Debug,
    Info,
    Message,
    Fatal
}
