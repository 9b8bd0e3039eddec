// Stand-in for the service runtime, which may not be used here: an error response that could not
// be read.
package aws.sdk.kotlin.runtime

public class UnknownServiceErrorException(message: String?, cause: Throwable?) : AwsServiceException(message, cause)
