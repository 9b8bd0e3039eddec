package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor

/**
 * Registers the given field descriptors on an object descriptor builder, in the order given.
 */
internal class ObjectDescriptorFields(
    private vararg val descriptors: SdkFieldDescriptor
) : (SdkObjectDescriptor.DslBuilder) -> Unit {

    override fun invoke(dslBuilder: SdkObjectDescriptor.DslBuilder) {
        descriptors.forEach { dslBuilder.field(it) }
    }
}
