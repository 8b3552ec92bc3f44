package melnotro.network

/**
 * Error body handed to the API status handlers next to the code and message; they don't read it.
 */
class ErrorBody
