package app.config.server;

/**
 * No test server address is known, so it uses the same setting as production.
 */
public class UatServerConfig extends ServerConfig {
}
