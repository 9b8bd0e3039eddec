package aws.sdk.kotlin.services.apigatewayv2.model

/**
 * The constructor is private, so instances come only from invoke or copy. Every field may be null,
 * and build performs no checks on them.
 */
class UpdateApiRequest private constructor(builder: Builder) {
    /**
     *  The API identifier.
     */
    val apiId: kotlin.String? = builder.apiId
    /**
     *  The expression used to extract the API key from incoming requests.
     */
    val apiKeySelectionExpression: kotlin.String? = builder.apiKeySelectionExpression
    /**
     *  A CORS configuration.
     */
    val corsConfiguration: aws.sdk.kotlin.services.apigatewayv2.model.Cors? = builder.corsConfiguration
    /**
     *  The credentials ARN for the API.
     */
    val credentialsArn: kotlin.String? = builder.credentialsArn
    /**
     *  The description of the API.
     */
    val description: kotlin.String? = builder.description
    /**
     * Specifies whether clients can invoke an API by using the default execute-api
     * endpoint.
     */
    val disableExecuteApiEndpoint: kotlin.Boolean? = builder.disableExecuteApiEndpoint
    /**
     *  Whether schema validation is disabled.
     */
    val disableSchemaValidation: kotlin.Boolean? = builder.disableSchemaValidation
    /**
     *  The name of the API.
     */
    val name: kotlin.String? = builder.name
    /**
     *  The route key for the API.
     */
    val routeKey: kotlin.String? = builder.routeKey
    /**
     * The route selection expression for the API.
     */
    val routeSelectionExpression: kotlin.String? = builder.routeSelectionExpression
    /**
     *  The target for the default route.
     */
    val target: kotlin.String? = builder.target
    /**
     * A version identifier for the API.
     */
    val version: kotlin.String? = builder.version
    companion object {
        /**
         * This lets callers write UpdateApiRequest { apiId = ... }. Fields the block never sets
         * stay null.
         */
        operator fun invoke(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
    /**
     * Unset fields print as "null". The commas are inside each literal, so the last entry closes
     * the parenthesis instead.
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateApiRequest(")
        append("apiId=$apiId,")
        append("apiKeySelectionExpression=$apiKeySelectionExpression,")
        append("corsConfiguration=$corsConfiguration,")
        append("credentialsArn=$credentialsArn,")
        append("description=$description,")
        append("disableExecuteApiEndpoint=$disableExecuteApiEndpoint,")
        append("disableSchemaValidation=$disableSchemaValidation,")
        append("name=$name,")
        append("routeKey=$routeKey,")
        append("routeSelectionExpression=$routeSelectionExpression,")
        append("target=$target,")
        append("version=$version)")
    }
    /**
     * This must cover the same twelve fields that equals compares, or equal requests could hash
     * differently. A new field also needs adding to toString and to the Builder copy constructor.
     */
    override fun hashCode(): kotlin.Int {
        // Kotlin's hashCode on a nullable receiver gives 0 for null, matching the "?: 0" fallback
        // on the other fields. With every field null the result stays 0 through all steps.
        var result = apiId.hashCode()
        result = 31 * result + (apiKeySelectionExpression?.hashCode() ?: 0)
        result = 31 * result + (corsConfiguration?.hashCode() ?: 0)
        result = 31 * result + (credentialsArn?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (disableExecuteApiEndpoint?.hashCode() ?: 0)
        result = 31 * result + (disableSchemaValidation?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (routeKey?.hashCode() ?: 0)
        result = 31 * result + (routeSelectionExpression?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as UpdateApiRequest

        if (apiId != other.apiId) return false
        if (apiKeySelectionExpression != other.apiKeySelectionExpression) return false
        if (corsConfiguration != other.corsConfiguration) return false
        if (credentialsArn != other.credentialsArn) return false
        if (description != other.description) return false
        if (disableExecuteApiEndpoint != other.disableExecuteApiEndpoint) return false
        if (disableSchemaValidation != other.disableSchemaValidation) return false
        if (name != other.name) return false
        if (routeKey != other.routeKey) return false
        if (routeSelectionExpression != other.routeSelectionExpression) return false
        if (target != other.target) return false
        if (version != other.version) return false

        return true
    }
    inline fun copy(block: Builder.() -> Unit = {}) = Builder(this).apply(block).build()
    class Builder {
        /**
         *  The API identifier.
         */
        var apiId: kotlin.String? = null
        /**
         *  The expression used to extract the API key from incoming requests.
         */
        var apiKeySelectionExpression: kotlin.String? = null
        /**
         *  A CORS configuration.
         */
        var corsConfiguration: aws.sdk.kotlin.services.apigatewayv2.model.Cors? = null
        /**
         *  The credentials ARN for the API.
         */
        var credentialsArn: kotlin.String? = null
        /**
         *  The description of the API.
         */
        var description: kotlin.String? = null
        /**
         * Specifies whether clients can invoke an API by using the default execute-api
         * endpoint.
         */
        var disableExecuteApiEndpoint: kotlin.Boolean? = null
        /**
         *  Whether schema validation is disabled.
         */
        var disableSchemaValidation: kotlin.Boolean? = null
        /**
         *  The name of the API.
         */
        var name: kotlin.String? = null
        /**
         *  The route key for the API.
         */
        var routeKey: kotlin.String? = null
        /**
         * The route selection expression for the API.
         */
        var routeSelectionExpression: kotlin.String? = null
        /**
         *  The target for the default route.
         */
        var target: kotlin.String? = null
        /**
         * A version identifier for the API.
         */
        var version: kotlin.String? = null
        /**
         *  A CORS configuration.
         */
        fun corsConfiguration(block: aws.sdk.kotlin.services.apigatewayv2.model.Cors.Builder.() -> Unit) {
            // This replaces any earlier corsConfiguration wholesale. Fields set on a previous Cors
            // are not merged in.
            this.corsConfiguration = Cors.invoke(block)
        }
        constructor()
        // Instances start from an existing request so that copy can override only the fields its
        // block sets.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.apigatewayv2.model.UpdateApiRequest) : this() {
            this.apiId = x.apiId
            this.apiKeySelectionExpression = x.apiKeySelectionExpression
            this.corsConfiguration = x.corsConfiguration
            this.credentialsArn = x.credentialsArn
            this.description = x.description
            this.disableExecuteApiEndpoint = x.disableExecuteApiEndpoint
            this.disableSchemaValidation = x.disableSchemaValidation
            this.name = x.name
            this.routeKey = x.routeKey
            this.routeSelectionExpression = x.routeSelectionExpression
            this.target = x.target
            this.version = x.version
        }
        // This is internal yet @PublishedApi because the inline copy calls it from caller code.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.apigatewayv2.model.UpdateApiRequest = UpdateApiRequest(this)
    }
}
