/*
 * Fills an UpdateRouteResponseResponse builder from a response body by looping over the field
 * indexes that the FieldIterator reports until none remain. String members are read straight from
 * the iterator. The two maps go through the shared deserializer, using StringMapReader or
 * ParameterConstraintsMapReader.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponseResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeMap

/**
 * Reads the members of an UpdateRouteResponse response body into the builder, matched by descriptor; a member
 * that no descriptor names is skipped.
 */
internal class UpdateRouteResponseOperationBodyFieldReader(
    private val modelSelectionExpressionDescriptor: SdkFieldDescriptor,
    private val builder: UpdateRouteResponseResponse.Builder,
    private val responseModelsDescriptor: SdkFieldDescriptor,
    private val deserializer: Deserializer,
    private val responseParametersDescriptor: SdkFieldDescriptor,
    private val routeResponseIdDescriptor: SdkFieldDescriptor,
    private val routeResponseKeyDescriptor: SdkFieldDescriptor
) : suspend (Deserializer.FieldIterator) -> Unit {

    override suspend fun invoke(fields: Deserializer.FieldIterator) {
        loop@ while (true) {
            // Matching is by descriptor index only. A member that none of the five descriptors
            // names reaches skipValue and is discarded.
            when (fields.findNextFieldIndex()) {
                modelSelectionExpressionDescriptor.index -> builder.modelSelectionExpression = fields.deserializeString()
                // Null map values are dropped, so {"application/json": "Order", "text/plain":
                // null} yields only the application/json entry.
                responseModelsDescriptor.index -> builder.responseModels = deserializer.deserializeMap(responseModelsDescriptor, StringMapReader())
                // The values are objects, read by ParameterConstraintsMapReader with the same
                // deserializer that holds the body.
                responseParametersDescriptor.index -> builder.responseParameters = deserializer.deserializeMap(responseParametersDescriptor, ParameterConstraintsMapReader(deserializer))
                routeResponseIdDescriptor.index -> builder.routeResponseId = fields.deserializeString()
                routeResponseKeyDescriptor.index -> builder.routeResponseKey = fields.deserializeString()
                // Without this break on null, the loop would never end once the fields run out.
                null -> break@loop
                else -> fields.skipValue()
            }
        }
    }
}
