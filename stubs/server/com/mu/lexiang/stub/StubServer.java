package com.mu.lexiang.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the servers the app calls (app config, headline news, gold quotes, news search and
 * detail, products), answering from the files in stubs/data. It is not those services: the hosts
 * file stubs/hosts maps their names to 127.0.0.1 (its "localhost"), where this listens on the ports the URLs name
 * (80, 8080, and 443 with a self-signed certificate for api03.6bqb.com).
 */
public class StubServer {

    /** The app's R.string.appsecret, the secret of the product sign. */
    static final String APP_SECRET = "lexiang_secret_local";
    static final Path DATA = Paths.get("stubs", "data");
    private static final int NEWS_PAGE_SIZE = 10;
    private static byte[] png;

    /** Starts the stand-in once per JVM (the ports are fixed); its threads are daemons. */
    public static synchronized void start() throws Exception {
        // A system property, not a static field: Robolectric may load this class more than once.
        if (System.getProperty("stub.started") != null) {
            return;
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 80), 0);
        http.createContext("/toutiao/index", StubServer::toutiao);
        http.createContext("/YOUR_MOCK_ID.mock/appconfig", StubServer::appConfig);
        http.createContext("/download/", StubServer::download);
        http.createContext("/img/", StubServer::image);
        http.createContext("/page/", StubServer::page);
        HttpServer gold = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 8080), 0);
        gold.createContext("/finance/gold/shgold", StubServer::gold);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/em/search", StubServer::search);
        https.createContext("/em/detail", StubServer::detail);
        https.createContext("/shangpin/search", StubServer::products);
        HttpServer[] servers = {http, gold, https};
        // The dispatcher thread of an HttpServer takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(() -> {
            for (HttpServer s : servers) {
                s.setExecutor(pool);
                s.start();
            }
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        System.setProperty("stub.started", "true");
    }

    /** Serves this text as stubs/data/<name> from now on; null goes back to the file. For tests. */
    public static void setData(String name, String json) throws IOException {
        if (json == null) {
            System.clearProperty("stub.data." + name);
            return;
        }
        Path file = Files.createTempFile("stubdata", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, json);
        System.setProperty("stub.data." + name, file.toString());
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * The product sign: lower-case hex MD5 of name+value of every parameter but sign, sorted by
     * name, followed by the secret.
     */
    static boolean signOk(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey())) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(APP_SECRET);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(UTF_8));
            return HexFormat.of().formatHex(md5).equals(params.get("sign"));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    // headline news: result{stat, data[]} of the items of the asked type
    static void toutiao(HttpExchange ex) throws IOException {
        JsonElement items = readJson("xinwen.json").get(params(ex).get("type"));
        JsonObject result = new JsonObject();
        result.addProperty("stat", "1");
        result.add("data", items != null ? items : new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("reason", "success");
        out.add("result", result);
        out.addProperty("error_code", 0);
        reply(ex, out);
    }

    // gold quotes: resultcode "200", result[0] holds the rows under the keys "1".."16"
    static void gold(HttpExchange ex) throws IOException {
        JsonArray rows = readJson("gold.json").getAsJsonArray("rows");
        JsonObject slots = new JsonObject();
        for (int i = 0; i < rows.size(); i++) {
            slots.add(String.valueOf(i + 1), rows.get(i));
        }
        JsonArray result = new JsonArray();
        result.add(slots);
        JsonObject out = new JsonObject();
        out.addProperty("resultcode", "200");
        out.addProperty("reason", "SUCCESSED!");
        out.add("result", result);
        reply(ex, out);
    }

    // news search: items whose title or digest holds keyword, NEWS_PAGE_SIZE a page
    static void search(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String keyword = p.getOrDefault("keyword", "");
        List<JsonElement> hits = new ArrayList<>();
        for (JsonElement e : readJson("yaowen.json").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("title").getAsString().contains(keyword) || item.get("digest").getAsString().contains(keyword)) {
                JsonObject itemData = new JsonObject();
                for (String key : new String[]{"code", "title", "source", "orderTime", "digest"}) {
                    itemData.add(key, item.get(key));
                }
                JsonObject hit = new JsonObject();
                hit.add("itemData", itemData);
                hits.add(hit);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("retcode", "000000");
        out.add("data", page(hits, Integer.parseInt(p.getOrDefault("page", "1")), NEWS_PAGE_SIZE));
        reply(ex, out);
    }

    // news detail: the item whose code is itemId, or data null
    static void detail(HttpExchange ex) throws IOException {
        String id = params(ex).get("itemId");
        JsonObject data = null;
        for (JsonElement e : readJson("yaowen.json").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("code").getAsString().equals(id)) {
                data = new JsonObject();
                data.add("title", item.get("title"));
                data.add("source", item.get("source"));
                data.add("showtime", item.get("orderTime"));
                data.add("body", item.get("body"));
                data.add("url_w", item.get("url_w"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("retcode", data != null ? "000000" : "100002");
        out.add("data", data);
        reply(ex, out);
    }

    // products: checks sign, keeps the titles holding every word of keyWords, pages by pageNo/pageSize
    static void products(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        JsonObject out = new JsonObject();
        if (!signOk(p)) {
            out.addProperty("code", "401");
            out.addProperty("msg", "sign error");
            reply(ex, out);
            return;
        }
        String[] words = p.getOrDefault("keyWords", "").trim().split("\\s+");
        JsonArray items = readJson("products.json").getAsJsonArray("items");
        List<JsonElement> hits = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            boolean all = true;
            for (String w : words) {
                all &= item.get("title").getAsString().contains(w);
            }
            if (all) {
                item.addProperty("pict_url", "http://localhost/img/sp" + i + ".png");
                hits.add(item);
            }
        }
        out.addProperty("code", "200");
        out.addProperty("msg", "success");
        out.add("data", page(hits, Integer.parseInt(p.getOrDefault("pageNo", "1")),
                Integer.parseInt(p.getOrDefault("pageSize", "20"))));
        reply(ex, out);
    }

    // app config: stubs/data/appconfig.json, sent as it is (it chooses main, web page or update)
    static void appConfig(HttpExchange ex) throws IOException {
        byte[] json = Files.readAllBytes(dataFile("appconfig.json"));
        send(ex, "application/json;charset=utf-8", json);
    }

    // the update file that updateUrl names: generated bytes, sent with their Content-Length
    static void download(HttpExchange ex) throws IOException {
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        send(ex, "application/vnd.android.package-archive", apk);
    }

    // every picture url: one small gold-coloured PNG
    static synchronized void image(HttpExchange ex) throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    img.setRGB(x, y, 0xD4AF37);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            png = bytes.toByteArray();
        }
        send(ex, "image/png", png);
    }

    // the web pages the news and config urls name: a page with the page's name
    static void page(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/page/".length());
        send(ex, "text/html;charset=utf-8", ("<html><body><h3>" + name + "</h3></body></html>").getBytes(UTF_8));
    }

    // the query string and an urlencoded body (xUtils puts body parameters in the query of a GET)
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), map);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, map);
        }
        return map;
    }

    static void parse(String s, Map<String, String> map) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String name = i < 0 ? pair : pair.substring(0, i);
            map.put(URLDecoder.decode(name, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    static JsonArray page(List<JsonElement> items, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(items.size(), page * size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    // stubs/data/<name>, or the file that -Dstub.data.<name> (setData) names
    static Path dataFile(String name) {
        String file = System.getProperty("stub.data." + name);
        return file != null ? Paths.get(file) : DATA.resolve(name);
    }

    static JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataFile(name))).getAsJsonObject();
    }

    static void reply(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, "application/json;charset=utf-8", json.toString().getBytes(UTF_8));
    }

    static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // a certificate for api03.6bqb.com made by the running JDK's keytool in a temp keystore
    static SSLContext sslContext() throws Exception {
        Path dir = Files.createTempDirectory("stub");
        Path store = dir.resolve("stub.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "stubpass",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=api03.6bqb.com", "-ext", "SAN=dns:api03.6bqb.com")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keyStore.load(in, "stubpass".toCharArray());
        }
        Files.delete(store);
        Files.delete(dir);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, "stubpass".toCharArray());
        // Robolectric puts Conscrypt first among the providers, and the JDK's own TLS server then
        // fails its handshakes: Conscrypt serves TLS when it is on the class path.
        SSLContext ctx;
        try {
            Provider conscrypt = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
            ctx = SSLContext.getInstance("TLS", conscrypt);
        } catch (ReflectiveOperationException e) {
            ctx = SSLContext.getInstance("TLS", "SunJSSE");
        }
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
