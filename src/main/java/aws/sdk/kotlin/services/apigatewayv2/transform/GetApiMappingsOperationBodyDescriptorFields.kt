/*
 * Acts as a builder block that registers the items descriptor, then the nextToken descriptor, on
 * an object descriptor builder; it keeps no state beyond those two descriptors.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor

internal class GetApiMappingsOperationBodyDescriptorFields(
    private val itemsDescriptor: SdkFieldDescriptor,
    private val nextTokenDescriptor: SdkFieldDescriptor
) : (SdkObjectDescriptor.DslBuilder) -> Unit {

    override fun invoke(dslBuilder: SdkObjectDescriptor.DslBuilder) {
        with (dslBuilder) {
            field(itemsDescriptor)
            field(nextTokenDescriptor)
        }
    }
}
