package com.melnodex.child.story.dlna.server;

class ServerStarter implements Runnable {
	final DlnaServer owner;

	ServerStarter(DlnaServer ds) {
		owner = ds;
	}

	@Override
	public void run() {
		owner.httpServer = new HttpServer();
		DlnaServer.baseUrl = "http://"
				+ com.melnodex.child.story.dlna.net.NetUtils
						.getWifiAddress(owner.context).getHostAddress() + ":"
				+ owner.httpServer.getPort();
		// A stopServer that ran before the server existed stops it now.
		if (owner.stopped) {
			owner.httpServer.stop();
		}
	}
}
