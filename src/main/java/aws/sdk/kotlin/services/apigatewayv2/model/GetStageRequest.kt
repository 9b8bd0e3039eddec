/*
 * Carries getStage's inputs, the API id and the stage name, both optional strings filled by the
 * companion's invoke through a Builder.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class GetStageRequest private constructor(builder: Builder) {
    public val apiId: String? = builder.apiId
    public val stageName: String? = builder.stageName

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetStageRequest = Builder().apply(block).build()
    }

    /**
     * Prints both fields in order, e.g. GetStageRequest(apiId=a1,stageName=prod).
     */
    override fun toString(): String = buildString {
        append("GetStageRequest(")
        append("apiId=$apiId,")
        append("stageName=$stageName)")
    }

    public class Builder {
        public var apiId: String? = null
        public var stageName: String? = null

        @PublishedApi
        internal fun build(): GetStageRequest = GetStageRequest(this)
    }
}
