/*
 * Exception for network failures that are not a 401 or 404 HTTP status.
 */
package in.ubee.communication.exception;

public class CannotReachServerException extends NetworkException {

    public CannotReachServerException(String message, Exception e) {
        super(message, e);
    }

}
