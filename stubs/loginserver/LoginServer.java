// Stand-in for the game's login server (not rebuilt here): a small HTTP server on the loopback that answers
// GET /sdk/aoWanTWLogin with SUCCESS when uid and token are given, and FAIL when not.
package loginserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {
	// The query of the last check, as the server received it.
	public static volatile String lastQuery;

	// Starts the server on the given port of the loopback (0: any free port).
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/sdk/aoWanTWLogin", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			lastQuery = query;
			Map<String, String> params = new HashMap<>();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			boolean ok = !params.getOrDefault("uid", "").isEmpty() && !params.getOrDefault("token", "").isEmpty();
			byte[] body = (ok ? "SUCCESS" : "FAIL").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
