/*
 * Empty reply type, so Gson parses the log reply but keeps none of its fields.
 */
package app.network.model;

public class LogResponse {

}
