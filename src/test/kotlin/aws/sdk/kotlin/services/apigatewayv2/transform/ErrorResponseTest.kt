/*
 * Checks the error mapping shared by all six operation deserializers. Each one is fed the same
 * crafted 400 response, and whatever it throws is collected. failWith returns one throwable per
 * deserializer in list order, and each test asserts the same thing for every one of them. The
 * three cases are a body that is not JSON, an error code that no branch matches, and a code given
 * in the body's __type.
 */
package aws.sdk.kotlin.services.apigatewayv2.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.services.apigatewayv2.model.ApiGatewayV2Exception
import aws.sdk.kotlin.services.apigatewayv2.model.TooManyRequestsException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * The error rules that every operation's deserializer rests on, fed crafted error responses.
 */
class ErrorResponseTest {
    private val deserializers: List<HttpDeserialize<*>> = listOf(
        GetApiOperationDeserializer(),
        GetApiMappingsOperationDeserializer(),
        GetStageOperationDeserializer(),
        ReimportApiOperationDeserializer(),
        UpdateRouteOperationDeserializer(),
        UpdateRouteResponseOperationDeserializer(),
    )

    private fun failWith(headers: Map<String, String>, body: String): List<Throwable> = deserializers.map {
        // A new response is built for each deserializer because the body is created with readOnce
        // = true and could not be read again.
        val response = HttpResponse(HttpStatusCode(400), Headers(headers), HttpBody(body.toByteArray(), readOnce = true))
        // assertThrows<Throwable> accepts any exception and fails the test if deserialize returns
        // normally.
        assertThrows<Throwable> { runBlocking { it.deserialize(ExecutionContext(), response) } }
    }

    @Test
    fun anErrorBodyThatIsNotJsonGivesAnUnknownServiceError() {
        // The HTML body cannot be parsed as JSON, so every deserializer is expected to throw
        // UnknownServiceErrorException.
        failWith(emptyMap(), "<html>busy</html>").forEach { assertInstanceOf(UnknownServiceErrorException::class.java, it) }
    }

    @Test
    fun aCodeThatNoBranchNamesGivesAPlainServiceExceptionWithTheBodysMessage() {
        // InternalFailure arrives in the X-Amzn-ErrorType header and matches no typed exception,
        // so the base exception carries the body's message. The exact-class check rules out any
        // subclass.
        failWith(mapOf("X-Amzn-ErrorType" to "InternalFailure"), """{"message": "try later"}""").forEach {
            assertEquals(ApiGatewayV2Exception::class.java, it.javaClass)
            assertEquals("try later", it.message)
        }
    }

    @Test
    fun aCodeThatABranchNamesGivesItsTypedExceptionWithErrorMetadata() {
        // The __type value has a prefix before # and a suffix after a colon, yet errorCode is
        // expected to be the bare name, so both parts get stripped.
        val body = """{"__type": "ns#TooManyRequestsException:http://internal/doc", "message": "slow down"}"""
        failWith(mapOf("x-amzn-RequestId" to "req-1"), body).forEach {
            val error = assertInstanceOf(TooManyRequestsException::class.java, it)
            assertEquals("slow down", error.message)
            assertEquals("TooManyRequestsException", error.errorCode)
            // requestId comes from the x-amzn-RequestId header, and the status from the 400
            // response.
            assertEquals("req-1", error.requestId)
            assertEquals(400, error.response?.status?.value)
        }
    }
}
