package aws.sdk.kotlin.services.apigatewayv2.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * Immutable value type that can only be made through Builder. Every field is nullable, and a field
 * the builder never set stays null.
 */
public class GetApiResponse private constructor(builder: Builder) {
    /**
     * The URI of the API, of the form `{api-id}.execute-api.{region}.amazonaws.com` .
     */
    public val apiEndpoint: String? = builder.apiEndpoint

    /**
     * Represents whether an API is managed by API Gateway.
     */
    public val apiGatewayManaged: Boolean? = builder.apiGatewayManaged

    /**
     * The API ID.
     */
    public val apiId: String? = builder.apiId

    /**
     * An API key selection expression.
     */
    public val apiKeySelectionExpression: String? = builder.apiKeySelectionExpression

    /**
     * A CORS configuration.
     */
    public val corsConfiguration: Cors? = builder.corsConfiguration

    /**
     * The timestamp when the API was created.
     */
    public val createdDate: aws.smithy.kotlin.runtime.time.Instant? = builder.createdDate

    /**
     * The description of the API.
     */
    public val description: String? = builder.description

    /**
     * Specifies whether clients can invoke your API by using the default `execute-api` endpoint.
     */
    public val disableExecuteApiEndpoint: Boolean? = builder.disableExecuteApiEndpoint

    /**
     * Avoid validating models when creating a deployment.
     */
    public val disableSchemaValidation: Boolean? = builder.disableSchemaValidation

    /**
     * The validation information during API import.
     */
    public val importInfo: List<String>? = builder.importInfo

    /**
     * The name of the API.
     */
    public val name: String? = builder.name

    /**
     * The API protocol.
     */
    public val protocolType: ProtocolType? = builder.protocolType

    /**
     * The route selection expression for the API.
     */
    public val routeSelectionExpression: String? = builder.routeSelectionExpression

    /**
     * The collection of tags associated with the API.
     */
    public val tags: Map<String, String>? = builder.tags

    /**
     * A version identifier for the API.
     */
    public val version: String? = builder.version

    /**
     * The warning messages reported when failonwarnings is turned on during API import.
     */
    public val warnings: List<String>? = builder.warnings

    public companion object {
        /**
         * Lets callers write GetApiResponse { apiId = "a1" }. The block runs on a fresh builder
         * whose fields all start as null.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetApiResponse = Builder().apply(block).build()
    }

    /**
     * Prints every field, including tags and the description, so this string shows whatever those
     * values hold.
     */
    override fun toString(): String = buildString {
        append("GetApiResponse(")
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
     * Mixes every field in the same order that equals compares them, and a null field counts as 0.
     * Any new field has to go into both methods, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = apiEndpoint?.hashCode() ?: 0
        result = 31 * result + (apiGatewayManaged?.hashCode() ?: 0)
        result = 31 * result + (apiId?.hashCode() ?: 0)
        result = 31 * result + (apiKeySelectionExpression?.hashCode() ?: 0)
        result = 31 * result + (corsConfiguration?.hashCode() ?: 0)
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (disableExecuteApiEndpoint?.hashCode() ?: 0)
        result = 31 * result + (disableSchemaValidation?.hashCode() ?: 0)
        result = 31 * result + (importInfo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (protocolType?.hashCode() ?: 0)
        result = 31 * result + (routeSelectionExpression?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (warnings?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact same class, so another type never compares equal even if its values
        // match.
        if (other == null || this::class != other::class) return false

        other as GetApiResponse

        if (apiEndpoint != other.apiEndpoint) return false
        if (apiGatewayManaged != other.apiGatewayManaged) return false
        if (apiId != other.apiId) return false
        if (apiKeySelectionExpression != other.apiKeySelectionExpression) return false
        if (corsConfiguration != other.corsConfiguration) return false
        if (createdDate != other.createdDate) return false
        if (description != other.description) return false
        if (disableExecuteApiEndpoint != other.disableExecuteApiEndpoint) return false
        if (disableSchemaValidation != other.disableSchemaValidation) return false
        // List and Map compare by content here, so two responses built from separate but equal
        // collections are equal.
        if (importInfo != other.importInfo) return false
        if (name != other.name) return false
        if (protocolType != other.protocolType) return false
        if (routeSelectionExpression != other.routeSelectionExpression) return false
        if (tags != other.tags) return false
        if (version != other.version) return false
        if (warnings != other.warnings) return false

        return true
    }

    /**
     * Starts from a builder holding this object's values, so the block only needs to set what
     * changes. The lists and map are passed by reference, so the copy shares the same collection
     * instances.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): GetApiResponse = Builder(this).apply(block).build()

    public class Builder {
        /**
         * The URI of the API, of the form `{api-id}.execute-api.{region}.amazonaws.com` .
         */
        public var apiEndpoint: String? = null

        /**
         * Represents whether an API is managed by API Gateway.
         */
        public var apiGatewayManaged: Boolean? = null

        /**
         * The API ID.
         */
        public var apiId: String? = null

        /**
         * An API key selection expression.
         */
        public var apiKeySelectionExpression: String? = null

        /**
         * A CORS configuration.
         */
        public var corsConfiguration: Cors? = null

        /**
         * The timestamp when the API was created.
         */
        public var createdDate: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the API.
         */
        public var description: String? = null

        /**
         * Specifies whether clients can invoke your API by using the default `execute-api` endpoint.
         */
        public var disableExecuteApiEndpoint: Boolean? = null

        /**
         * Avoid validating models when creating a deployment.
         */
        public var disableSchemaValidation: Boolean? = null

        /**
         * The validation information during API import.
         */
        public var importInfo: List<String>? = null

        /**
         * The name of the API.
         */
        public var name: String? = null

        /**
         * The API protocol.
         */
        public var protocolType: ProtocolType? = null

        /**
         * The route selection expression for the API.
         */
        public var routeSelectionExpression: String? = null

        /**
         * The collection of tags associated with the API.
         */
        public var tags: Map<String, String>? = null

        /**
         * A version identifier for the API.
         */
        public var version: String? = null

        /**
         * The warning messages reported when failonwarnings is turned on during API import.
         */
        public var warnings: List<String>? = null

        // Creates a builder with every field set to null.
        public constructor()

        // Must stay @PublishedApi because the public inline copy calls it. An inline function can
        // only reach internal members that carry this annotation.
        @PublishedApi
        internal constructor(x: GetApiResponse) : this() {
            this.apiEndpoint = x.apiEndpoint
            this.apiGatewayManaged = x.apiGatewayManaged
            this.apiId = x.apiId
            this.apiKeySelectionExpression = x.apiKeySelectionExpression
            this.corsConfiguration = x.corsConfiguration
            this.createdDate = x.createdDate
            this.description = x.description
            this.disableExecuteApiEndpoint = x.disableExecuteApiEndpoint
            this.disableSchemaValidation = x.disableSchemaValidation
            this.importInfo = x.importInfo
            this.name = x.name
            this.protocolType = x.protocolType
            this.routeSelectionExpression = x.routeSelectionExpression
            this.tags = x.tags
            this.version = x.version
            this.warnings = x.warnings
        }

        // Also called from inline code (copy and the companion invoke), so it needs @PublishedApi
        // as well.
        @PublishedApi
        internal fun build(): GetApiResponse = GetApiResponse(this)

        /**
         * A CORS configuration.
         */
        public inline fun	corsConfiguration(block: Cors.Builder.() -> kotlin.Unit) {
            // Stores the result of Cors.invoke(block), which replaces any corsConfiguration set
            // earlier on this builder.
            this.corsConfiguration = Cors.invoke(block)
        }
    }
}
