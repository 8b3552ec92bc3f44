package melnotro.network;

import retrofit2.HttpException;

/**
 * Concrete subclasses are what ErrorHandler.value names.
 */
public abstract class ExceptionMapper {

    /**
     * Map a [HttpException] to more specific exception.
     */
    public abstract Exception mapException(HttpException exception);
}
