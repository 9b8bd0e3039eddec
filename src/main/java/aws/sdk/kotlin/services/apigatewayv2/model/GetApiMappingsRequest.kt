/*
 * Carries the inputs of getApiMappings, all optional strings set through a Builder block.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class GetApiMappingsRequest private constructor(builder: Builder) {
    public val domainName: String? = builder.domainName
    /**
     * Kept as a String, not a number, so a caller passes "25" rather than 25.
     */
    public val maxResults: String? = builder.maxResults
    /**
     * Same type as GetApiMappingsResponse.nextToken; null when unset.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiMappingsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetApiMappingsRequest(")
        append("domainName=$domainName,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    public class Builder {
        public var domainName: String? = null
        public var maxResults: String? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): GetApiMappingsRequest = GetApiMappingsRequest(this)
    }
}
