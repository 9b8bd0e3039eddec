/*
 * Carries updateRoute's inputs: apiId and routeId pick the route, and the remaining optional
 * fields give its key, target, authorization settings, models and parameters. A null field means
 * the caller did not set it; this class sends nothing itself, and the
 * UpdateRouteOperationSerializer passed by the client turns it into the request.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class UpdateRouteRequest private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId
    public val routeId: String? = builder.routeId
    public val apiKeyRequired: Boolean? = builder.apiKeyRequired
    public val authorizationScopes: List<String>? = builder.authorizationScopes
    /**
     * Enum-typed, so only NONE, AWS_IAM, CUSTOM or JWT can be set; AuthorizationType.fromValue
     * turns a string name into one.
     */
    public val authorizationType: AuthorizationType? = builder.authorizationType
    public val authorizerId: String? = builder.authorizerId
    public val modelSelectionExpression: String? = builder.modelSelectionExpression
    public val operationName: String? = builder.operationName
    /**
     * String-to-string map, stored by reference like requestParameters.
     */
    public val requestModels: Map<String, String>? = builder.requestModels
    /**
     * Maps a parameter name to ParameterConstraints; the map is the builder's own reference, not a
     * copy.
     */
    public val requestParameters: Map<String, ParameterConstraints>? = builder.requestParameters
    public val routeKey: String? = builder.routeKey
    public val routeResponseSelectionExpression: String? = builder.routeResponseSelectionExpression
    public val target: String? = builder.target

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UpdateRouteRequest = Builder().apply(block).build()
    }

    /**
     * Every field is printed in declaration order, nulls included.
     */
    override fun toString(): String = buildString {
        append("UpdateRouteRequest(")
        append("apiId=$apiId,")
        append("routeId=$routeId,")
        append("apiKeyRequired=$apiKeyRequired,")
        append("authorizationScopes=$authorizationScopes,")
        append("authorizationType=$authorizationType,")
        append("authorizerId=$authorizerId,")
        append("modelSelectionExpression=$modelSelectionExpression,")
        append("operationName=$operationName,")
        append("requestModels=$requestModels,")
        append("requestParameters=$requestParameters,")
        append("routeKey=$routeKey,")
        append("routeResponseSelectionExpression=$routeResponseSelectionExpression,")
        append("target=$target)")
    }

    /**
     * Each property defaults to null; the companion's invoke runs the block on a fresh Builder and
     * then calls build.
     */
    public class Builder {
        public var apiId: String? = null
        public var routeId: String? = null
        public var apiKeyRequired: Boolean? = null
        public var authorizationScopes: List<String>? = null
        public var authorizationType: AuthorizationType? = null
        public var authorizerId: String? = null
        public var modelSelectionExpression: String? = null
        public var operationName: String? = null
        public var requestModels: Map<String, String>? = null
        public var requestParameters: Map<String, ParameterConstraints>? = null
        public var routeKey: String? = null
        public var routeResponseSelectionExpression: String? = null
        public var target: String? = null

        @PublishedApi
        internal fun build(): UpdateRouteRequest = UpdateRouteRequest(this)
    }
}
