/*
 * Production server settings; every address comes unchanged from ServerConfig.
 */
package app.config.server;

public class ProdServerConfig extends ServerConfig {
}
