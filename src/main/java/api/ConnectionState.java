/*
 * Connection states that SocketManager and SocketListener write into the one shared static state
 * field.
 */
package api;

public enum ConnectionState {
    CLOSED,
    CLOSING,
    CONNECT_ERROR,
    RECONNECT_ATTEMPT,
    RECONNECTING,
    OPENING,
    OPEN
}
