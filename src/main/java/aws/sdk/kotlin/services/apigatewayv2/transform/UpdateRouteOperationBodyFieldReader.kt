/*
 * Fills an UpdateRouteResponse builder from a response body. A loop asks the FieldIterator for the
 * index of each next known field and reads one value per pass. Scalars are read straight from the
 * iterator. Lists and maps go through the shared deserializer with StringListReader,
 * StringMapReader or ParameterConstraintsMapReader. Matching is by index alone, so the descriptors
 * passed in have to be the ones the iterator was built from.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.services.apigatewayv2.model.AuthorizationType
import aws.sdk.kotlin.services.apigatewayv2.model.UpdateRouteResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap

/**
 * Reads the members of an UpdateRoute response body into the builder, matched by descriptor; a member
 * that no descriptor names is skipped.
 */
internal class UpdateRouteOperationBodyFieldReader(
    private val apiGatewayManagedDescriptor: SdkFieldDescriptor,
    private val builder: UpdateRouteResponse.Builder,
    private val apiKeyRequiredDescriptor: SdkFieldDescriptor,
    private val authorizationScopesDescriptor: SdkFieldDescriptor,
    private val deserializer: Deserializer,
    private val authorizationTypeDescriptor: SdkFieldDescriptor,
    private val authorizerIdDescriptor: SdkFieldDescriptor,
    private val modelSelectionExpressionDescriptor: SdkFieldDescriptor,
    private val operationNameDescriptor: SdkFieldDescriptor,
    private val requestModelsDescriptor: SdkFieldDescriptor,
    private val requestParametersDescriptor: SdkFieldDescriptor,
    private val routeIdDescriptor: SdkFieldDescriptor,
    private val routeKeyDescriptor: SdkFieldDescriptor,
    private val routeResponseSelectionExpressionDescriptor: SdkFieldDescriptor,
    private val targetDescriptor: SdkFieldDescriptor
) : suspend (Deserializer.FieldIterator) -> Unit {

    override suspend fun invoke(fields: Deserializer.FieldIterator) {
        // The loop ends only when findNextFieldIndex returns null. Every other branch consumes
        // exactly one value, so the iterator always moves forward.
        loop@ while (true) {
            // Branches are compared by index top to bottom, so if two descriptors shared an index,
            // every such field would go to the first one.
            when (fields.findNextFieldIndex()) {
                apiGatewayManagedDescriptor.index -> builder.apiGatewayManaged = fields.deserializeBoolean()
                apiKeyRequiredDescriptor.index -> builder.apiKeyRequired = fields.deserializeBoolean()
                // The list is read through deserializer, not fields. StringListReader drops null
                // elements, so ["a", null, "b"] becomes ["a", "b"].
                authorizationScopesDescriptor.index -> builder.authorizationScopes = deserializer.deserializeList(authorizationScopesDescriptor, StringListReader())
                // fromValue turns the raw string into an AuthorizationType; the client test's
                // seeded "JWT" comes back as AuthorizationType.JWT.
                authorizationTypeDescriptor.index -> builder.authorizationType = AuthorizationType.fromValue(fields.deserializeString())
                authorizerIdDescriptor.index -> builder.authorizerId = fields.deserializeString()
                modelSelectionExpressionDescriptor.index -> builder.modelSelectionExpression = fields.deserializeString()
                operationNameDescriptor.index -> builder.operationName = fields.deserializeString()
                // StringMapReader drops entries with a null value, and for a repeated key it keeps
                // the last value.
                requestModelsDescriptor.index -> builder.requestModels = deserializer.deserializeMap(requestModelsDescriptor, StringMapReader())
                // Each map value is an object, so it is read by ParameterConstraintsMapReader,
                // which is handed the same deserializer that holds the body.
                requestParametersDescriptor.index -> builder.requestParameters = deserializer.deserializeMap(requestParametersDescriptor, ParameterConstraintsMapReader(deserializer))
                routeIdDescriptor.index -> builder.routeId = fields.deserializeString()
                routeKeyDescriptor.index -> builder.routeKey = fields.deserializeString()
                routeResponseSelectionExpressionDescriptor.index -> builder.routeResponseSelectionExpression = fields.deserializeString()
                targetDescriptor.index -> builder.target = fields.deserializeString()
                // null means no fields remain. Any index that no branch names falls to skipValue,
                // so a member outside these descriptors is discarded instead of stopping the
                // parse.
                null -> break@loop
                else -> fields.skipValue()
            }
        }
    }
}
