package com.bytedance.sdk.openadsdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The stand-in ad service's image host (the ad service is not reached): serves the ad images of
 * one folder over HTTP on this machine's loopback address, so that they load without the
 * internet.
 */
final class AdImageHost {
    private static AdImageHost sHost;

    private final File mDir;
    private final ServerSocket mSocket;

    private AdImageHost(File dir) throws IOException {
        mDir = dir;
        mSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "AdImageHost");
        thread.setDaemon(true);
        thread.start();
    }

    static synchronized String urlOf(File file) throws IOException {
        if (sHost == null || !sHost.mDir.equals(file.getParentFile())) {
            if (sHost != null) {
                sHost.mSocket.close();
            }
            sHost = new AdImageHost(file.getParentFile());
        }
        return "http://" + sHost.mSocket.getInetAddress().getHostAddress() + ":" + sHost.mSocket.getLocalPort() + "/" + file.getName();
    }

    private void serve() {
        while (!mSocket.isClosed()) {
            try (Socket socket = mSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String[] request = in.readLine().split(" ");
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // the headers are read and left
                }
                File file = new File(mDir, new File(request[1]).getName());
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                String status = file.isFile() ? "200 OK" : "404 Not Found";
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: image/png\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // a broken request is dropped; a closed host ends the loop
            }
        }
    }
}
