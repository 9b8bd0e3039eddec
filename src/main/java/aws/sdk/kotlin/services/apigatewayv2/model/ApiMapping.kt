/*
 * Describes one API mapping as four optional strings; the companion's invoke runs a block on a new
 * Builder and build snapshots its values into this read-only object.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class ApiMapping private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId
    public val apiMappingId: String? = builder.apiMappingId
    public val apiMappingKey: String? = builder.apiMappingKey
    public val stage: String? = builder.stage

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ApiMapping = Builder().apply(block).build()
    }

    /**
     * Fields print in declaration order, each as name=value, with null for unset ones.
     */
    override fun toString(): String = buildString {
        append("ApiMapping(")
        append("apiId=$apiId,")
        append("apiMappingId=$apiMappingId,")
        append("apiMappingKey=$apiMappingKey,")
        append("stage=$stage)")
    }

    public class Builder {
        public var apiId: String? = null
        public var apiMappingId: String? = null
        public var apiMappingKey: String? = null
        public var stage: String? = null

        @PublishedApi
        internal fun build(): ApiMapping = ApiMapping(this)
    }
}
