/*
 * Stand-in for the app's backend servers (they can't be had here): one answer of the local
 * backend, sent as the envelope {"code":..,"message":"..","data":..}. Handlers throw it to stop
 * early (200 business error, 300 login expired, ...).
 */
package server;

public class Reply extends RuntimeException {
    final int code;
    final String message;
    final Object data;

    Reply(int code, String message, Object data) {
        super(message, null, false, false);
        this.code = code;
        this.message = message;
        this.data = data;
    }

    static Reply ok(String message, Object data) { return new Reply(100, message, data); }
    static Reply err(String message) { return new Reply(200, message, null); }
}
