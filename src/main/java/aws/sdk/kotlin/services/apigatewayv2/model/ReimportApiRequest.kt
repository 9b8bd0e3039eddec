/*
 * Carries reimportApi's inputs: the target API id, an optional base path, a fail-on-warnings flag
 * and the body as a string, all set through a Builder block.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class ReimportApiRequest private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId
    public val basepath: String? = builder.basepath
    /**
     * Boolean? gives three states: true, false, or null when the caller leaves it unset.
     */
    public val failOnWarnings: Boolean? = builder.failOnWarnings
    public val body: String? = builder.body

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ReimportApiRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ReimportApiRequest(")
        append("apiId=$apiId,")
        append("basepath=$basepath,")
        append("failOnWarnings=$failOnWarnings,")
        // The whole body is printed, so logging this object writes out the full imported text.
        append("body=$body)")
    }

    public class Builder {
        public var apiId: String? = null
        public var basepath: String? = null
        public var failOnWarnings: Boolean? = null
        public var body: String? = null

        @PublishedApi
        internal fun build(): ReimportApiRequest = ReimportApiRequest(this)
    }
}
