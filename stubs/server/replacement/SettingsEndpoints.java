/*
 * Replacement server (see ReplacementServer): new-message notices (seed key "notices"), asked for
 * over HTTP (CheckNewService) or pushed over a socket (TuisongService) on the HTTP port + 1.
 */
package replacement;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SettingsEndpoints {
    private static ServerSocket listening;
    private static Thread acceptor;
    private static final List<Socket> clients = new ArrayList<Socket>();

    private SettingsEndpoints() {
    }

    static void register(ReplacementServer server, int socketPort) throws Exception {
        // The newest notice of the client's SoftID after LastID, if any.
        server.on("/push/CheckNew", query -> {
            JSONObject answer = new JSONObject();
            JSONObject notice = newest(server, query.get("SoftID"), Long.parseLong(query.getOrDefault("LastID", "0")));
            if (notice != null) answer.put("notice", notice);
            return ReplacementServer.ok(answer);
        });
        // The last server's socket and connections close; its port is free once its accept has ended.
        if (listening != null) listening.close();
        if (acceptor != null) acceptor.join();
        synchronized (clients) {
            for (Socket client : clients) client.close();
            clients.clear();
        }
        listening = new ServerSocket(socketPort, 10, InetAddress.getByName("127.0.0.1"));
        ServerSocket socket = listening;
        acceptor = new Thread(() -> {
            try {
                while (true) {
                    Socket client = socket.accept();
                    synchronized (clients) {
                        clients.add(client);
                    }
                    Thread pusher = new Thread(() -> push(server, client));
                    pusher.setDaemon(true);
                    pusher.start();
                }
            } catch (Exception closed) {
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * The client's first line is its query (LastID, SoftID, Login). From then on each notice newer
     * than the last one sent goes out as one JSON line, as soon as the data holds it.
     */
    private static void push(ReplacementServer server, Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            Map<String, String> query = ReplacementServer.parse(in.readLine());
            long last = Long.parseLong(query.getOrDefault("LastID", "0"));
            OutputStream out = s.getOutputStream();
            while (!s.isClosed()) {
                JSONObject notice;
                synchronized (server) {
                    notice = newest(server, query.get("SoftID"), last);
                }
                if (notice != null) {
                    out.write((notice + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    last = notice.getLong("NewLastID");
                }
                Thread.sleep(200);
            }
        } catch (Exception closed) {
        }
    }

    private static JSONObject newest(ReplacementServer server, String softId, long lastId) throws Exception {
        JSONArray notices = server.data.optJSONArray("notices");
        JSONObject found = null;
        for (int i = 0; notices != null && i < notices.length(); i++) {
            JSONObject notice = notices.getJSONObject(i);
            if (notice.optString("SoftID").equals(softId) && notice.getLong("NewLastID") > lastId
                    && (found == null || notice.getLong("NewLastID") > found.getLong("NewLastID"))) {
                found = notice;
            }
        }
        return found;
    }
}
