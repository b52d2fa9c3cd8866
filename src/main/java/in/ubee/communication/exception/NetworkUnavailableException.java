/*
 * Network failure subtype with no message, so getMessage returns null.
 */
package in.ubee.communication.exception;

public class NetworkUnavailableException extends NetworkException {
}
