// Stand-in for IOAcknowledge of the old Gottox socket.io Java client (not served here).
package io.socket;

public interface IOAcknowledge {
    void ack(Object... args);
}
