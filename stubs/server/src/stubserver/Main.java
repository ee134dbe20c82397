package stubserver;

import java.io.File;

/**
 * Runs the server stand-in by itself: java -cp &lt;classes&gt; stubserver.Main &lt;port&gt; &lt;data dir&gt;
 */
public final class Main {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        port = StubServer.start(port, dir);
        System.out.println("server stand-in on 127.0.0.1:" + port + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
