/*
 * Holds the result of getApiMappings: an optional list of ApiMapping items and an optional
 * nextToken.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class GetApiMappingsResponse private constructor(builder: Builder) {
    /**
     * Null when no items were set, which is distinct from an empty list; the list is held by
     * reference, not copied.
     */
    public val items: List<ApiMapping>? = builder.items
    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiMappingsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetApiMappingsResponse(")
        append("items=$items,")
        append("nextToken=$nextToken)")
    }

    public class Builder {
        public var items: List<ApiMapping>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): GetApiMappingsResponse = GetApiMappingsResponse(this)
    }
}
