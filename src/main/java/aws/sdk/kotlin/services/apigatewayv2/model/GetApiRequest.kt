/*
 * Carries the single input of getApi, the API id, set through a Builder block; example.main builds
 * one from its second argument.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class GetApiRequest private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetApiRequest = Builder().apply(block).build()
    }

    /**
     * Prints as GetApiRequest(apiId=null) when the id was never set.
     */
    override fun toString(): String = buildString {
        append("GetApiRequest(")
        append("apiId=$apiId)")
    }

    public class Builder {
        public var apiId: String? = null

        @PublishedApi
        internal fun build(): GetApiRequest = GetApiRequest(this)
    }
}
