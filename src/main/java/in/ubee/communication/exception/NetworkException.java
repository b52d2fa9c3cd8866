/*
 * Base checked exception for network failures, plus a helper that turns a low-level exception into
 * a more specific subtype. Callers pass any caught exception to translateError, which always
 * throws: HTTP 401 becomes UnauthorizedException, HTTP 404 becomes RequestNotFoundException, and
 * everything else becomes CannotReachServerException. The URL info is appended to each message.
 */
package in.ubee.communication.exception;

import in.ubee.api.private_.DebugLog;

import org.apache.http.client.HttpResponseException;

public class NetworkException extends Exception {

    private String message;

    public NetworkException() {
    }

    public NetworkException(String message) {
        this.message = message;
    }

    public NetworkException(String message, Exception e) {
        this.message = message;
        // The cause's stack trace is copied onto this exception, but the cause itself is not
        // attached.
        setStackTrace(e.getStackTrace());
    }

    /**
     * Never returns normally, so callers can treat it as a rethrow.
     */
    public static final void translateError(Exception e, String info) throws NetworkException {
        if (e instanceof HttpResponseException) {
            switch( ((HttpResponseException) e).getStatusCode()) {
            case 401:
                throw new UnauthorizedException(e.getMessage() + " - at url: " + info, e);

            case 404:
                throw new RequestNotFoundException("Url " + e.getMessage() + " - at url: " + info, e);

            default:
                if(DebugLog.isEnabled())
                    e.printStackTrace();
                throw new CannotReachServerException(e.getMessage() + " - at url: " + info, e);
            }
        }
        // Reached only for exceptions that are not HTTP status errors, such as I/O failures.
        if(DebugLog.isEnabled())
            e.printStackTrace();
        throw new CannotReachServerException(e.getMessage() + "- at url: " + info, e);
    }

    /**
     * Overridden because no constructor passes the message to super, so the base message would be
     * null.
     */
    @Override
    public String getMessage() {
        return message;
    }

}
