// Stand-in for the API Gateway V2 management service, a server that configures other machines and
// can't be had here. It serves the client's REST JSON calls on a port of this machine from a seed
// file: a JSON object whose keys are resource paths (such as /v2/apis/a1) and whose values are
// those resources' bodies. GET answers the stored body, PATCH merges the request's top-level
// members into it, PUT answers it unchanged; query strings are ignored.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Path

public class StandInService(port: Int, seed: Path) {
    private val mapper = ObjectMapper()
    private val resources: Map<String, ObjectNode> =
        mapper.readTree(seed.toFile()).fields().asSequence().associate { it.key to it.value as ObjectNode }
    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply { createContext("/", ::handle) }

    public val port: Int get() = server.address.port

    public fun start(): StandInService = apply { server.start() }

    public fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val stored = resources[path]
        val request = runCatching { mapper.readTree(exchange.requestBody) }.getOrNull()
        val sendsBody = exchange.requestMethod == "PATCH" || exchange.requestMethod == "PUT"
        val (status, answer) = when {
            stored == null -> 404 to error(exchange, "NotFoundException", "no resource at $path")
            sendsBody && request !is ObjectNode -> 400 to error(exchange, "BadRequestException", "the request body is not a JSON object")
            exchange.requestMethod == "PATCH" -> 200 to stored.setAll<JsonNode>(request as ObjectNode)
            else -> 200 to stored
        }
        val bytes = mapper.writeValueAsBytes(answer)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun error(exchange: HttpExchange, code: String, message: String): ObjectNode {
        exchange.responseHeaders.add("X-Amzn-ErrorType", code)
        return mapper.createObjectNode().put("message", message)
    }
}

/**
 * Arguments: the port, and the seed file.
 */
public fun main(args: Array<String>) {
    val service = StandInService(args[0].toInt(), Path.of(args[1])).start()
    println("stand-in service listening on http://localhost:${service.port}")
}
