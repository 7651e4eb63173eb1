package accountserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the account server (a sign-in service, not rebuilt here). It holds the tokens it is
 * given as open sessions: POST /logout with header "token" ends a held session (200), else 401.
 * Start: java stubs/server/accountserver/AccountServer.java PORT TOKEN...
 */
public class AccountServer {

    public static HttpServer start(int port, String... tokens) throws IOException {
        Set<String> sessions = ConcurrentHashMap.newKeySet();
        sessions.addAll(Arrays.asList(tokens));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/logout", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            boolean ended = exchange.getRequestMethod().equals("POST") && token != null && sessions.remove(token);
            exchange.sendResponseHeaders(ended ? 200 : 401, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
