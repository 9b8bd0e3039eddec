/*
 * Wraps one optional flag, required, used as the value type of request and response parameter
 * maps.
 */
package aws.sdk.kotlin.services.apigatewayv2.model

public class ParameterConstraints private constructor(builder: Builder) {
    public val required: Boolean? = builder.required

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ParameterConstraints = Builder().apply(block).build()
    }

    /**
     * An unset flag prints as ParameterConstraints(required=null), not false.
     */
    override fun toString(): String = buildString {
        append("ParameterConstraints(")
        append("required=$required)")
    }

    public class Builder {
        public var required: Boolean? = null

        @PublishedApi
        internal fun build(): ParameterConstraints = ParameterConstraints(this)
    }
}
