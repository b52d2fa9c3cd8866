/*
 * Thrown by NetworkException.translateError when a response has HTTP status 404.
 */
package in.ubee.communication.exception;

public class RequestNotFoundException extends NetworkException {

    public RequestNotFoundException(String message, Exception e) {
        super(message, e);
    }

}
