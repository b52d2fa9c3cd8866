/*
 * Converts any throwable from the SDK's network, model and resource layers into a UbeeAPIException
 * subtype with a readable message. map(Throwable) lets mapInternal choose the result, then logs
 * the original error and prints the mapped trace depending on the debug settings. map(Exception,
 * boolean) wraps that and can throw the result instead of returning it. It uses a generic cast so
 * that any throwable can leave the method without a throws clause.
 */
package in.ubee.api.exception.util;

import android.util.Log;

import in.ubee.api.exception.AdvertisementException;
import in.ubee.api.exception.AdvertisementsUnavailableException;
import in.ubee.api.exception.InvalidAndroidSDKVersion;
import in.ubee.api.exception.RetailMapImageInvalidException;
import in.ubee.api.exception.UbeeAPIException;
import in.ubee.api.exception.UbeeUnavailableException;
import in.ubee.api.exception.UnauthorizedAccessException;
import in.ubee.api.private_.DebugConfig;
import in.ubee.communication.exception.CannotReachServerException;
import in.ubee.communication.exception.NetworkException;
import in.ubee.communication.exception.NetworkUnavailableException;
import in.ubee.communication.exception.RequestNotFoundException;
import in.ubee.communication.exception.UnauthorizedException;
import in.ubee.models.exceptions.InvalidMappingException;
import in.ubee.models.exceptions.InvalidRetailIdException;
import in.ubee.models.exceptions.InvalidRetailMapIdException;
import in.ubee.models.exceptions.ModelException;
import in.ubee.models.exceptions.RetailException;
import in.ubee.models.exceptions.RetailMapException;
import in.ubee.models.exceptions.RetailMapImageException;
import in.ubee.models.exceptions.RetailMapImageMissingException;
import in.ubee.resources.exception.AccessDeniedException;
import in.ubee.resources.exception.InvalidErrorMessageException;
import in.ubee.resources.exception.NullResponseException;
import in.ubee.resources.exception.UbeeException;
import in.ubee.resources.exception.UndefinedException;

@SuppressWarnings( "javadoc" )
public final class ExceptionMapping
{
	
	/**
	 * T is inferred as an unchecked type at the call site, so the compiler accepts throwing any
	 * Throwable. The cast is erased, so the original object is thrown unchanged. The return type
	 * is never reached; it only lets callers write throw rethrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T) t;
	}
	
	public static UbeeAPIException map(final Exception e, final boolean rethrow) {
		try {
			// The cast to Throwable selects the single-argument overload instead of recursing into
			// this one.
			final UbeeAPIException mapped = ExceptionMapping.map((Throwable) e);
			if (rethrow) {
				// This throw is caught just below and passed through rethrow, so the caller
				// receives the mapped exception itself.
				throw mapped;
			}
			return mapped;
		}
		catch (final Throwable t) {
			// Anything that map itself throws is also passed on unchanged here.
			throw rethrow(t);
		}
	}
	
	public static UbeeAPIException map(final Throwable error) {
		final UbeeAPIException result = mapInternal(error);
		if (DebugConfig.isLogEnabled()) {
			// The null check is needed because mapInternal accepts a null error and still returns
			// a result.
			if (error != null)
				Log.w("in.ubee.api", "Error: " + error.getClass().getName() + ". Cause: " + error.getLocalizedMessage());
		}
		if (DebugConfig.isStackTraceEnabled()) {
			// This prints the trace of the mapped exception, not the original one; the original
			// appears only in branches that pass it as the cause.
			result.printStackTrace();
		}
		return result;
	}
	
	/**
	 * The order of checks matters: specific subclasses are tested before their parents, and the
	 * first match wins. Example: a CannotReachServerException enters the NetworkException branch
	 * and becomes a UbeeUnavailableException with the server-unavailable message.
	 */
	private static UbeeAPIException mapInternal(final Throwable error) {
		if (error == null)
			return new UbeeAPIException("Undefined Error");
		
		if (error instanceof Exception) {
			final Exception e = (Exception) error;
			if (e instanceof InvalidAndroidSDKVersion) {
				return new UbeeAPIException(e.getMessage(), e);
			}
			if (e instanceof NetworkException) {
				if (e instanceof NetworkUnavailableException)
					return new in.ubee.api.exception.NetworkUnavailableException("The network is unavailable. Connect and try again", e);
				else if (e instanceof CannotReachServerException)
					return new UbeeUnavailableException("The server is currently unavailable. Try again later", e);
				else if (e instanceof RequestNotFoundException)
					return new UbeeUnavailableException("The request could not be found", e);
				else if (e instanceof UnauthorizedException)
					return new UnauthorizedAccessException("You do not have authorization to access this feature. Did you put your application id and secret?", e);
				else
					return new UbeeUnavailableException("The server could not reply to the request", e);
			}
			// Every path in this branch returns, so a ModelException never reaches the checks
			// below it.
			if (e instanceof ModelException) {
				if (e instanceof RetailException) {
					if (e instanceof InvalidRetailIdException)
						return new UbeeAPIException("Invalid retail id "+((InvalidRetailIdException)e).getId());
					return new UbeeAPIException("An unregistered retail error was received", e);
				} else if (e instanceof RetailMapException) {
					if (e instanceof InvalidRetailMapIdException)
						return new UbeeAPIException("Invalid retail map id "+((InvalidRetailMapIdException)e).getMapId());
					else if (e instanceof RetailMapImageMissingException)
						return new RetailMapImageInvalidException("No image was found for the selected retail map");
					return new UbeeAPIException("An unregistered retail map error was received", e);
				} else if (e instanceof RetailMapImageException) {
					return new RetailMapImageInvalidException(e.getMessage(), e);
				} else if (e instanceof AdvertisementException) {
					if (e instanceof AdvertisementsUnavailableException)
						return new UbeeAPIException("No advertisement available to the user at his current position", e);
					return new UbeeAPIException("And unregistered advertisement exception was received", e);
				} else if (e instanceof InvalidMappingException) {
					return new UbeeAPIException(e.getMessage(), e);
				}
				return new UbeeAPIException("And unregistered model exception was received", e);
			}
			// An exception that is already mapped passes through as it is, so mapping it a second
			// time does not wrap it again.
			if (e instanceof UbeeAPIException) {
				return (UbeeAPIException) e;
			}
			// A UbeeException that is none of the four listed kinds falls through to the final
			// checks.
			if (e instanceof UbeeException) {
				if (e instanceof AccessDeniedException)
					return new UnauthorizedAccessException("You do not have authorization to access this feature. Did you put your application id and secret?");
				else if (e instanceof NullResponseException)
					return new UbeeUnavailableException("Invalid server response");
				else if (e instanceof UndefinedException)
					return new UbeeUnavailableException("An unregistered error was received");
				else if (e instanceof InvalidErrorMessageException)
					return new UbeeUnavailableException("An unregistered error was received");
			}
		}
		if (error instanceof RuntimeException || error instanceof Error) {
			// Example: an IllegalStateException with the message "x" becomes "Critical error
			// occurred (IllegalStateException: x )".
			return new UbeeAPIException("Critical error occurred ("+error.getClass().getSimpleName()+": "+error.getMessage()+" )");
		}
		// Checked exceptions and other throwables that matched nothing above end here.
		return new UbeeUnavailableException("An unregistered error was received");
	}
	
	/**
	 * The private constructor leaves only the static helpers usable.
	 */
	private ExceptionMapping() {
		
	}
	
}
