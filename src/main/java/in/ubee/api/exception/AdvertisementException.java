/*
 * A model exception for advertisement failures that carries only a message and exposes one shared
 * static error handler for this category.
 */
package in.ubee.api.exception;

import in.ubee.models.exceptions.ModelException;
import in.ubee.resources.exception.ErrorHandler;

public class AdvertisementException extends ModelException
{
	public static final ErrorHandler errorHandler = new AdvertisementErrorHandler();
	
	public AdvertisementException(final String message)
	{
		super(message);
	}
}
