/*
 * Accepts client sockets on the HTTP server's listening socket until the server is marked stopped.
 * Each socket goes to a new connection handler.
 */
package com.melnodex.child.story.dlna.server;

import java.io.IOException;

class AcceptLoop implements Runnable {
	final HttpServer server;

	AcceptLoop(HttpServer hs) {
		server = hs;
	}

	@Override
	public void run() {
		try {
			while (!server.stopped)
				server.new ConnectionHandler(server.serverSocket.accept());
		} catch (IOException ex) {
			// Any accept failure ends the loop and the thread.
			return;
		}
	}
}
