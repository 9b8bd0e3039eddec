/*
 * Holds what reimportApi returns about the API: its endpoint, id, name, version, selection
 * expressions, protocol type, CORS settings, creation time, flags, tags, and the importInfo and
 * warnings string lists. Fields are read-only copies of the Builder's values taken once in the
 * constructor, each null when unset.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

import aws.smithy.kotlin.runtime.time.Instant

public class ReimportApiResponse private constructor(builder: Builder) {
    public val apiEndpoint: String? = builder.apiEndpoint
    public val apiGatewayManaged: Boolean? = builder.apiGatewayManaged
    public val apiId: String? = builder.apiId
    public val apiKeySelectionExpression: String? = builder.apiKeySelectionExpression
    /**
     * Nested Cors object, itself built through Cors' own builder; toString prints it through
     * Cors.toString.
     */
    public val corsConfiguration: Cors? = builder.corsConfiguration
    /**
     * Smithy runtime Instant, printed through its own toString.
     */
    public val createdDate: Instant? = builder.createdDate
    public val description: String? = builder.description
    public val disableExecuteApiEndpoint: Boolean? = builder.disableExecuteApiEndpoint
    public val disableSchemaValidation: Boolean? = builder.disableSchemaValidation
    public val importInfo: List<String>? = builder.importInfo
    public val name: String? = builder.name
    /**
     * Enum field, so a value must be WEBSOCKET or HTTP; ProtocolType.fromValue maps a name onto
     * it.
     */
    public val protocolType: ProtocolType? = builder.protocolType
    public val routeSelectionExpression: String? = builder.routeSelectionExpression
    /**
     * Map and list fields keep the builder's references, so a mutable collection altered after
     * build shows its changes here.
     */
    public val tags: Map<String, String>? = builder.tags
    public val version: String? = builder.version
    /**
     * Null when unset, which differs from an empty list of warnings.
     */
    public val warnings: List<String>? = builder.warnings

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReimportApiResponse = Builder().apply(block).build()
    }

    /**
     * Sixteen fields, printed in declaration order with null for any unset one.
     */
    override fun toString(): String = buildString {
        append("ReimportApiResponse(")
        append("apiEndpoint=$apiEndpoint,")
        append("apiGatewayManaged=$apiGatewayManaged,")
        append("apiId=$apiId,")
        append("apiKeySelectionExpression=$apiKeySelectionExpression,")
        append("corsConfiguration=$corsConfiguration,")
        append("createdDate=$createdDate,")
        append("description=$description,")
        append("disableExecuteApiEndpoint=$disableExecuteApiEndpoint,")
        append("disableSchemaValidation=$disableSchemaValidation,")
        append("importInfo=$importInfo,")
        append("name=$name,")
        append("protocolType=$protocolType,")
        append("routeSelectionExpression=$routeSelectionExpression,")
        append("tags=$tags,")
        append("version=$version,")
        append("warnings=$warnings)")
    }

    /**
     * All properties start null; set only those the result needs before build runs.
     */
    public class Builder {
        public var apiEndpoint: String? = null
        public var apiGatewayManaged: Boolean? = null
        public var apiId: String? = null
        public var apiKeySelectionExpression: String? = null
        public var corsConfiguration: Cors? = null
        public var createdDate: Instant? = null
        public var description: String? = null
        public var disableExecuteApiEndpoint: Boolean? = null
        public var disableSchemaValidation: Boolean? = null
        public var importInfo: List<String>? = null
        public var name: String? = null
        public var protocolType: ProtocolType? = null
        public var routeSelectionExpression: String? = null
        public var tags: Map<String, String>? = null
        public var version: String? = null
        public var warnings: List<String>? = null

        @PublishedApi
        internal fun build(): ReimportApiResponse = ReimportApiResponse(this)
    }
}
