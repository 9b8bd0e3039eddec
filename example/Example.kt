package example

import aws.sdk.kotlin.services.apigatewayv2.ApiGatewayV2Client
import aws.sdk.kotlin.services.apigatewayv2.model.GetApiRequest

/**
 * Arguments: the service's endpoint URL, and an API id. Prints that API.
 */
suspend fun main(args: Array<String>) {
    val client = ApiGatewayV2Client { endpointUrl = args[0] }
    println(client.getApi(GetApiRequest { apiId = args[1] }))
}
