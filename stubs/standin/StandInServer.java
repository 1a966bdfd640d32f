/*
 * Stands in for the two hosts the app talks to: the API server (BuildConfig.API_URL, POST api/) and the
 * parameters host (BuildConfig.PARAMETER_URL), with the pages and images the parameters link to.
 * JDK HTTP server on 127.0.0.1 with Gson; state in memory, seeded from /standin/seed.json.
 * No payment processor: a well-formed card counts as paid and nothing is charged. No SMS is sent.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Office office;
    private final JsonObject seed;
    private final Map<String, byte[]> images = new HashMap<>();

    private StandInServer(int port) throws IOException {
        seed = readSeed();
        office = new Office(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /* Starts the server on the port (0 = any free port) */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println(s.getBaseUrl());
    }

    private static JsonObject readSeed() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/seed.json");
        if (in == null) throw new IOException("/standin/seed.json is not on the class path");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            if (path.equals("/api/") || path.equals("/api")) {
                if (!verb.equals("POST")) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(ex, api(readBody(ex)));
                }
            } else if (verb.equals("GET") && path.matches("/mb/api/[^/]+/data")) {
                sendJson(ex, params(ex));
            } else if (verb.equals("GET") && path.matches("/pages/[a-z0-9-]+\\.html")) {
                String slug = path.substring("/pages/".length(), path.length() - ".html".length());
                JsonObject page = page(slug);
                if (page == null) notFound(ex);
                else send(ex, 200, "text/html; charset=utf-8", html(page).getBytes(StandardCharsets.UTF_8));
            } else if (verb.equals("GET") && path.matches("/img/[a-z0-9-]+\\.png")) {
                byte[] png = image(path.substring("/img/".length(), path.length() - ".png".length()));
                if (png == null) notFound(ex);
                else send(ex, 200, "image/png", png);
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "internal error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /* One API call: {method, session, params} in; {error: null, data} or {error: {message}, data: null} out */
    JsonObject api(String body) {
        JsonObject answer = new JsonObject();
        try {
            JsonObject request;
            try {
                JsonElement e = new JsonParser().parse(body);
                if (!e.isJsonObject()) throw new Office.Refusal("Geçersiz istek.");
                request = e.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new Office.Refusal("Geçersiz istek.");
            }
            String method = Office.str(request, "method");
            if (method == null) throw new Office.Refusal("Geçersiz istek: işlem adı eksik.");
            String session = Office.str(request, "session");
            if (session == null || session.trim().isEmpty()) throw new Office.Refusal("Oturum bilgisi eksik.");
            JsonObject params = Office.obj(request, "params");
            if (params == null) params = new JsonObject();
            answer.add("error", JsonNull.INSTANCE);
            answer.add("data", call(method, params));
        } catch (Office.Refusal r) {
            return refusal(r.getMessage());
        } catch (IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            // A body whose values have the wrong JSON kinds, e.g. an object where a list belongs.
            e.printStackTrace();
            return refusal("Geçersiz istek.");
        }
        return answer;
    }

    private static JsonObject refusal(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private JsonElement call(String method, JsonObject params) {
        switch (method) {
            case "stations.list":
                return office.stationsList();
            case "routes.list":
                return office.routesList(params);
            case "journeys.list":
                return office.journeysList(params);
            case "journeys.seats":
                return office.journeysSeats(params);
            case "tickets.new":
            case "members.purchase.new":
            case "members.reservation.new":
                return office.purchase(method, params);
            case "tickets.find":
                return office.ticketsFind(params);
            case "tickets.bypnr":
                return office.ticketsByPnr(params);
            case "tickets.cancel":
                return office.ticketsCancel(params);
            case "members.reservation.cancel":
                return office.reservationCancel(params);
            case "members.valid":
                return office.membersValid(params);
            case "members.new":
                return office.membersNew(params);
            case "members.update":
                return office.membersUpdate(params);
            case "members.setpassword":
                return office.membersSetPassword(params);
            case "members.byemail":
                return office.membersByEmail(params);
            case "members.sendpasswordsms":
                return office.membersSendPasswordSms(params);
            default:
                throw new Office.Refusal("Bilinmeyen işlem: " + method);
        }
    }

    // ---------------------------------------------------------------- parameters, pages, images

    /* The ParameterResponse document; base is the address the caller reached this server by */
    private JsonObject params(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host == null || host.isEmpty() ? getBaseUrl() : "http://" + host + "/";
        JsonObject p = seed.getAsJsonObject("params");

        JsonObject sys = new JsonObject();
        JsonArray img = new JsonArray();
        JsonObject logo = new JsonObject();
        logo.addProperty("png", "img/" + p.get("logo").getAsString() + ".png");
        img.add(logo);
        sys.add("img", img);
        sys.addProperty("base", base);
        sys.addProperty("reservation", office.reservationEnabled);

        JsonArray slider = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("slider")) {
            JsonObject s = new JsonObject();
            s.addProperty("des", e.getAsJsonObject().get("des").getAsString());
            s.addProperty("img", "img/" + e.getAsJsonObject().get("img").getAsString() + ".png");
            slider.add(s);
        }

        JsonObject popupSeed = p.getAsJsonObject("popup");
        JsonObject popupPage = page(popupSeed.get("page").getAsString());
        JsonObject popup = new JsonObject();
        popup.addProperty("img", "img/" + popupSeed.get("img").getAsString() + ".png");
        popup.addProperty("link", "pages/" + popupSeed.get("page").getAsString() + ".html");
        popup.addProperty("des", popupPage.get("body").getAsString());
        popup.addProperty("des_notag", plain(popupPage.get("body").getAsString()));
        popup.addProperty("show", popupSeed.get("show").getAsBoolean());

        JsonObject data = new JsonObject();
        data.add("sys", sys);
        data.add("slider", slider);
        data.add("travel", pageEntries(p.getAsJsonArray("travel")));
        data.add("corporate", pageEntries(p.getAsJsonArray("corporate")));
        data.add("contract", pageEntries(p.getAsJsonArray("contract")));
        data.add("popup", popup);
        JsonObject doc = new JsonObject();
        doc.addProperty("error", false);
        doc.add("data", data);
        return doc;
    }

    /* Corporate-shaped entries {url, name, nameUpper, des, des150, des300} for the listed pages */
    private JsonArray pageEntries(JsonArray slugs) {
        JsonArray entries = new JsonArray();
        for (JsonElement e : slugs) {
            String slug = e.getAsString();
            JsonObject page = page(slug);
            String title = page.get("title").getAsString();
            String body = page.get("body").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("url", "pages/" + slug + ".html");
            o.addProperty("name", title);
            o.addProperty("nameUpper", title.toUpperCase(Office.TR));
            o.addProperty("des", body);
            o.addProperty("des150", cut(plain(body), 150));
            o.addProperty("des300", cut(plain(body), 300));
            entries.add(o);
        }
        return entries;
    }

    private JsonObject page(String slug) {
        JsonObject pages = seed.getAsJsonObject("pages");
        return pages.has(slug) ? pages.getAsJsonObject(slug) : null;
    }

    private String html(JsonObject page) {
        String title = page.get("title").getAsString();
        return "<!DOCTYPE html>\n<html lang=\"tr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(title) + "</title></head>\n<body>"
                + "<header id=\"home\"><a href=\"/pages/hakkimizda.html\">" + escape(seed.getAsJsonObject("params").get("brand").getAsString()) + "</a></header>\n"
                + "<main><h1>" + escape(title) + "</h1>\n" + page.get("body").getAsString() + "\n</main></body></html>\n";
    }

    /* Solid colour PNG blocks, drawn once per name from the seed's size and colour */
    private synchronized byte[] image(String name) throws IOException {
        if (images.containsKey(name)) return images.get(name);
        JsonObject all = seed.getAsJsonObject("images");
        if (!all.has(name)) return null;
        JsonObject spec = all.getAsJsonObject(name);
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(spec.get("w").getAsInt(), spec.get("h").getAsInt(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(spec.get("color").getAsString()));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        images.put(name, out.toByteArray());
        return out.toByteArray();
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static String cut(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        InputStream in = ex.getRequestBody();
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, JsonElement json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
