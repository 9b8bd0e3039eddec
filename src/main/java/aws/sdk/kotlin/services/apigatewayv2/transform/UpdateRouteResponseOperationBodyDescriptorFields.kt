package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor

/**
 * Registers the UpdateRouteResponse body's field descriptors on an object descriptor builder, in the order given.
 */
internal class UpdateRouteResponseOperationBodyDescriptorFields(
    private vararg val descriptors: SdkFieldDescriptor
) : (SdkObjectDescriptor.DslBuilder) -> Unit {

    override fun invoke(dslBuilder: SdkObjectDescriptor.DslBuilder) {
        descriptors.forEach { dslBuilder.field(it) }
    }
}
