// Stands in for Qiniu's cloud storage, which the app's served upload SDK reaches by its own host names: an HTTPS proxy on this machine that takes those hosts over and hands their requests to the stand-in server.
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The upload SDK (7.5.2) asks its zone host for the upload hosts and posts files to them over HTTPS, with no address
 * the app could set. {@link #start} makes a certificate for the storage's domains with the JDK's keytool, listens on a
 * port of this machine and points the JVM at it through its settings: {@code https.proxyHost}/{@code https.proxyPort}
 * and the trust store {@code javax.net.ssl.trustStore}. A tunnel to a storage host ({@code *.qbox.me},
 * {@code *.qiniup.com}) is opened as that host, and its requests go on, decrypted, to the stand-in server, which
 * answers the zone query ({@code v2/query}) and the form upload ({@code POST /}); tunnels to other hosts are refused.
 */
final class Cloud {
    static final String[] DOMAINS = {"qbox.me", "qiniup.com"};
    private static final String PASSWORD = "stubcloud";

    private Cloud() {
    }

    static void start(String serverHost, int serverPort) throws IOException {
        File store = File.createTempFile("stub-cloud", ".p12");
        store.delete();
        store.deleteOnExit();
        StringBuilder names = new StringBuilder();
        for (String d : DOMAINS) names.append(names.length() == 0 ? "" : ",").append("dns:").append(d).append(",dns:*.").append(d);
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-keyalg", "RSA", "-keysize", "2048", "-alias", "cloud", "-dname", "CN=" + DOMAINS[0],
                    "-ext", "san=" + names, "-validity", "30", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", PASSWORD).redirectErrorStream(true).start();
            keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            daemon("stub-cloud", () -> {
                while (!proxy.isClosed()) {
                    Socket client = proxy.accept();
                    daemon("stub-cloud-tunnel", () -> tunnel(client, tls, serverHost, serverPort));
                }
            });
            System.setProperty("https.proxyHost", proxy.getInetAddress().getHostAddress());
            System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stub cloud could not start", e);
        }
    }

    interface Job {
        void run() throws Exception;
    }

    private static void daemon(String name, Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (Exception ignored) {
                // a closed tunnel or socket ends its thread
            }
        }, name);
        t.setDaemon(true);
        t.start();
    }

    /** Answers one CONNECT: a storage host gets a tunnel whose TLS ends here and whose bytes go to the server. */
    private static void tunnel(Socket client, SSLContext tls, String serverHost, int serverPort) throws IOException {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0; ) head.append((char) b);
            String[] line = head.toString().split("\r\n", 2)[0].split(" ");
            String host = line.length > 1 && "CONNECT".equals(line[0]) ? line[1].replaceFirst(":\\d+$", "") : "";
            if (!ours(host)) {
                c.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(c, host, c.getPort(), false);
                 Socket server = new Socket(serverHost, serverPort)) {
                secure.setUseClientMode(false);
                // the server closing an idle connection closes the client's end too, so the client drops it from its pool
                daemon("stub-cloud-reply", () -> {
                    try (secure) {
                        server.getInputStream().transferTo(secure.getOutputStream());
                    }
                });
                secure.getInputStream().transferTo(server.getOutputStream());
            }
        }
    }

    private static boolean ours(String host) {
        for (String d : DOMAINS) {
            if (host.equals(d) || host.endsWith("." + d)) return true;
        }
        return false;
    }
}
