package com.pellavia.tibowang;

import com.sun.net.httpserver.HttpServer;

import org.apache.commons.httpclient.protocol.DefaultProtocolSocketFactory;
import org.apache.commons.httpclient.protocol.Protocol;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Until closed, the app's requests get a broken reply instead of the stand-in's answer: the
 * success code with no data. The app's client reaches the portal on its "http" protocol's default
 * port, which is pointed here at a server of this test's own on the same address.
 */
public final class Reply implements AutoCloseable {
	private final HttpServer server;

	public Reply() throws IOException {
		final byte[] bytes = "{\"code\":\"1\"}".getBytes(StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("127.0.0.2", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		Protocol.registerProtocol("http", new Protocol("http", new DefaultProtocolSocketFactory(), server.getAddress().getPort()));
	}

	@Override
	public void close() {
		Protocol.unregisterProtocol("http");
		server.stop(0);
	}
}
