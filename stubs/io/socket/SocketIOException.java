// Stand-in for SocketIOException of the old Gottox socket.io Java client (not served here).
package io.socket;

public class SocketIOException extends Exception {
    public SocketIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
