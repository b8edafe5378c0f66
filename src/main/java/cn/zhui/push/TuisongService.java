package cn.zhui.push;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

import android.content.Intent;

import org.json.JSONObject;

import cn.zhui.client2663710.CheckNewService;
import cn.zhui.client2663710.R;
import unnamed.AlarmData;
import unnamed.UrlConfig;
import unnamed.Utils;

/**
 * The new-message service of the "socket" source: it keeps a connection to the push server (the
 * push_server setting), sends the last message id with the client's query once, and takes each
 * notice the server pushes, one JSON line each. It connects again 5 s after a lost connection.
 */
public class TuisongService extends CheckNewService {
    private volatile Thread reader;
    private volatile Socket socket;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (reader == null) {
            reader = new Thread(this::listen);
            reader.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Thread thread = reader;
        reader = null;
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {
        }
        if (thread != null) thread.interrupt();
        super.onDestroy();
    }

    private void listen() {
        while (reader != null) {
            try (Socket s = new Socket()) {
                socket = s;
                String[] address = getString(R.string.push_server).split(":");
                s.connect(new InetSocketAddress(address[0], Integer.parseInt(address[1])), 15000);
                String query = "LastID=" + preferences().getLong("NewLastID", 0) + UrlConfig.getAuthQuery(this) + "\n";
                s.getOutputStream().write(query.getBytes("UTF-8"));
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    final AlarmData data = new AlarmData(new JSONObject(line));
                    handler.post(() -> alert(data));
                }
            } catch (Exception e) {
                Utils.log("TuisongService", String.valueOf(e));
            }
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
