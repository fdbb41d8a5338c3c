// Stand-in for the app's backend server (https://www.service.example/api/...), which cannot be had
// here. It serves every path AppApiHelper posts to, form fields in (JSON for api/order), JSON out,
// and keeps users, bearer tokens, confirm codes, orders, payments and messages in memory. The
// catalogue comes from catalogue.json. The SMS (confirm codes, new passwords), the push messages to
// the customer and the payment gateway are only written to stdout and exposed to tests; the barber
// side is the static API below and the /backend/... paths.
// Clients reach it through proxy settings: the images (http) with http.proxyHost=127.0.0.1 and
// http.proxyPort=port, so those requests arrive in proxy form and are routed by the URI's path; the
// API (https) with https.proxyHost=127.0.0.1 and https.proxyPort=httpsProxyPort(), a CONNECT tunnel
// to a TLS server with the same routes. Its certificate, for www.service.example, is made by keytool
// at the first start; clients trust it with javax.net.ssl.trustStore=trustStore() (type PKCS12,
// password TRUST_PASSWORD).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** Where the image URLs handed out point; clients reach it through the same proxy setting. */
    public static final String IMAGE_BASE = "http://www.service.example/";

    static final String PAID = "پرداخت شده";
    static final String UNPAID = "در انتظار پرداخت";
    static final String PENDING = "در انتظار تایید";
    static final String APPROVED = "درخواست تایید شده است";
    static final String DONE = "انجام شده";
    static final String CANCELLED = "لغو شده";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> AUTH = new HashSet<>(Arrays.asList(
            "/api/user", "/api/user-update", "/api/confirm", "/api/again", "/api/gallery",
            "/api/order", "/api/order-list", "/api/order-info", "/api/order-repeat",
            "/api/order-revoke", "/api/order-score", "/api/order-accept", "/api/order/off-code",
            "/api/wallet"));
    private static final String[] EDITABLE = {"name", "family", "mobile", "email", "national_id", "birthday",
            "postal_code", "address", "phone"};

    public static final String TRUST_PASSWORD = "backend";

    private static HttpServer server;
    private static HttpsServer tlsServer;
    private static ServerSocket tunnel;
    private static File trustStore;
    /** Made once per process, so clients that trust it go on doing so after a restart. */
    private static SSLContext tlsContext;
    /** Picked at the first start and kept, so a restart keeps the clients' https.proxyPort working. */
    private static int tunnelPort;
    private static ExecutorService executor;
    private static State st;

    static class User {
        /** The profile fields as the app names them (name, family, mobile, address, ...). */
        Map<String, String> f = new LinkedHashMap<>();
        String mobile, password, firebaseToken, confirmCode, resetPassword;
        boolean confirmed;
        long wallet;
        Set<String> usedCodes = new HashSet<>();
    }

    static class Line {
        JsonObject item;
        int count;
    }

    static class Order {
        String id, placeId, address, phone, online, code, time, dateText, barberId;
        User user;
        List<Line> lines = new ArrayList<>();
        long timestamp, total, payments;
        boolean paid, done, cancelled, accepted;
        int score;
    }

    static class Payment {
        User user;
        long amount;
        boolean paid;
    }

    static class State {
        JsonObject catalogue;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, User> tokens = new HashMap<>();
        Map<String, Order> orders = new LinkedHashMap<>();
        Map<String, Payment> payments = new HashMap<>();
        Map<String, JsonObject> items = new HashMap<>(), cities = new HashMap<>(), places = new HashMap<>(),
                barbers = new HashMap<>(), codes = new HashMap<>();
        Map<String, String[]> pushes = new HashMap<>();
        List<Map<String, String>> messages = new ArrayList<>();
        int nextId = 1001;
        String lastOrderId;
    }

    static class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private BackendServer() {
    }

    /** Usage: BackendServer [port [catalogue.json]]; port 0 picks a free port. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("[backend] listening on 127.0.0.1:" + port + " (clients: -Dhttp.proxyHost=127.0.0.1"
                + " -Dhttp.proxyPort=" + port + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + httpsProxyPort()
                + " -Djavax.net.ssl.trustStore=" + trustStore() + " -Djavax.net.ssl.trustStoreType=PKCS12"
                + " -Djavax.net.ssl.trustStorePassword=" + TRUST_PASSWORD + ")");
    }

    public static int start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on 127.0.0.1 with fresh state and returns the bound port. */
    public static synchronized int start(int port, String cataloguePath) throws IOException {
        stop();
        State s = new State();
        s.catalogue = loadCatalogue(cataloguePath);
        st = s;
        index(s);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        if (tlsContext == null) {
            tlsContext = tlsContext();
        }
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext));
        tlsServer.createContext("/", BackendServer::handle);
        tlsServer.setExecutor(executor);
        tlsServer.start();
        tunnel = new ServerSocket(tunnelPort, 50, InetAddress.getLoopbackAddress());
        tunnelPort = tunnel.getLocalPort();
        ServerSocket listening = tunnel;
        executor.execute(() -> acceptTunnels(listening));
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            tlsServer.stop(0);
            try {
                tunnel.close();
            } catch (IOException ignored) {
                // already closed
            }
            executor.shutdownNow();
            server = null;
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The port of the CONNECT tunnel to the TLS server, for https.proxyPort. */
    public static int httpsProxyPort() {
        return tunnel.getLocalPort();
    }

    /** A PKCS12 trust store holding the TLS server's certificate alone, for javax.net.ssl.trustStore. */
    public static String trustStore() {
        return trustStore.getPath();
    }

    // ---- TLS ----

    /** A new key pair and self-signed certificate for www.service.example, made by keytool. */
    private static SSLContext tlsContext() throws IOException {
        File dir = Files.createTempDirectory("backend-tls").toFile();
        File keys = new File(dir, "server.p12");
        try {
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "backend", "-keyalg", "EC", "-validity", "3650", "-dname", "CN=www.service.example",
                    "-ext", "SAN=dns:www.service.example", "-storetype", "PKCS12", "-keystore", keys.getPath(),
                    "-storepass", TRUST_PASSWORD).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                store.load(in, TRUST_PASSWORD.toCharArray());
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("backend", store.getCertificate("backend"));
            trustStore = new File(dir, "trust.p12");
            try (OutputStream out = new FileOutputStream(trustStore)) {
                trust.store(out, TRUST_PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(store, TRUST_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void acceptTunnels(ServerSocket listening) {
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a proxy's CONNECT, whatever host it names, by joining the connection to the TLS server. */
    private static void tunnel(Socket client) {
        try (Socket c = client; Socket target = new Socket(InetAddress.getLoopbackAddress(), tlsServer.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            while (!head.toString().endsWith("\r\n\r\n") && (b = in.read()) >= 0) {
                head.append((char) b);
            }
            OutputStream out = c.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            executor.execute(() -> pipe(in, target));
            pipe(target.getInputStream(), c);
        } catch (IOException ignored) {
            // the client or the server closed the connection
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed the connection
        }
    }

    // ---- accessors and the barber side, for tests and the start command ----

    /** The last confirm code "sent by SMS" to this mobile, or null. */
    public static synchronized String lastConfirmCode(String mobile) {
        User u = st.users.get(normalizeMobile(mobile));
        return u == null ? null : u.confirmCode;
    }

    /** The last new password "sent by SMS" to this mobile, or null. */
    public static synchronized String lastResetPassword(String mobile) {
        User u = st.users.get(normalizeMobile(mobile));
        return u == null ? null : u.resetPassword;
    }

    /** The push token the app last sent for this mobile (with register or login), or null. */
    public static synchronized String firebaseToken(String mobile) {
        User u = st.users.get(normalizeMobile(mobile));
        return u == null ? null : u.firebaseToken;
    }

    /** The last push to this mobile's app as {status, orderid}: "1" barber assigned, "2" done. */
    public static synchronized String[] lastPush(String mobile) {
        return st.pushes.get(normalizeMobile(mobile));
    }

    public static synchronized String lastOrderId() {
        return st.lastOrderId;
    }

    /** The order as the app sees it, plus place_id, code, score, accepted and the customer mobile. */
    public static synchronized JsonObject order(String orderId) {
        Order o = order0(orderId);
        JsonObject j = GSON.toJsonTree(orderJson(o)).getAsJsonObject();
        j.addProperty("place_id", o.placeId);
        j.addProperty("code", o.code);
        j.addProperty("score", o.score);
        j.addProperty("accepted", o.accepted);
        j.addProperty("customer", o.user.mobile);
        return j;
    }

    public static synchronized List<Map<String, String>> contactMessages() {
        return new ArrayList<>(st.messages);
    }

    /** The barber accepts the order: it becomes approved and the customer gets push status 1. */
    public static synchronized void assignBarber(String orderId, String barberId) {
        Order o = order0(orderId);
        if (!st.barbers.containsKey(barberId) || o.done || o.cancelled) {
            throw new IllegalStateException("cannot assign barber " + barberId + " to order " + orderId);
        }
        o.barberId = barberId;
        push(o.user, "1", o.id);
    }

    /** The barber finishes the order (a cash order is paid then); the customer gets push status 2. */
    public static synchronized void finishOrder(String orderId) {
        Order o = order0(orderId);
        if (o.barberId == null || o.done || o.cancelled) {
            throw new IllegalStateException("order " + orderId + " cannot be finished");
        }
        o.done = true;
        if (!"1".equals(o.online)) {
            o.paid = true;
        }
        push(o.user, "2", o.id);
    }

    /** The payment gateway reports a payment: an online order is paid, or a wallet top-up credited. */
    public static synchronized void pay(String id) {
        Payment p = st.payments.get(id);
        if (p != null) {
            if (!p.paid) {
                p.paid = true;
                p.user.wallet += p.amount;
            }
        } else {
            order0(id).paid = true;
        }
        System.out.println("[backend] payment " + id + " done");
    }

    // ---- HTTP ----

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : null;
            Map<String, String> p = new HashMap<>();
            form(p, ex.getRequestURI().getRawQuery());
            if (json != null) {
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                form(p, body);
            }
            Reply r;
            synchronized (BackendServer.class) {
                r = route(path, ex.getRequestHeaders().getFirst("Authorization"), p, json);
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " " + p.keySet() + " -> " + r.code);
            send(ex, r.code, "application/json; charset=utf-8", GSON.toJson(r.body).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | IllegalStateException e) {
            send(ex, 400, "application/json", GSON.toJson(map("message", e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(map("message", "" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Reply route(String path, String authorization, Map<String, String> p, JsonObject json) {
        User u = null;
        if (AUTH.contains(path)) {
            String token = authorization != null && authorization.startsWith("Bearer ")
                    ? authorization.substring(7).trim() : "";
            u = st.tokens.get(token);
            if (u == null) {
                return reply(401, "message", "Unauthenticated.");
            }
        }
        JsonObject c = st.catalogue;
        switch (path) {
            case "/api/setting":
                return ok("result", c.get("settings"));
            case "/api/sliders":
                return ok("data", c.get("sliders"));
            case "/api/services":
                return ok("data", c.get("categories"));
            case "/api/cities":
                return ok("data", c.get("cities"));
            case "/api/places":
                JsonObject city = st.cities.get(p.get("city_id"));
                return ok("data", city == null ? new JsonArray() : city.get("places"));
            case "/api/news":
                return ok("items", c.get("news"));
            case "/api/contact":
                return contact(p);
            case "/api/register":
                return register(p);
            case "/api/login":
                return login(p);
            case "/api/reset-password":
                return resetPassword(p);
            case "/api/user":
                return ok("success", "true", "data", userJson(u));
            case "/api/user-update":
                return userUpdate(u, p);
            case "/api/confirm":
                return confirm(u, p);
            case "/api/again":
                return again(u);
            case "/api/gallery":
                return gallery(p);
            case "/api/order/off-code":
                return offCode(u, p);
            case "/api/order":
                return saveOrder(u, json == null ? new JsonObject() : json);
            case "/api/order-list":
                return orderList(u, p);
            case "/api/order-info":
                return orderInfo(u, p);
            case "/api/order-repeat":
                return repeat(u, p);
            case "/api/order-revoke":
                return revoke(u, p);
            case "/api/order-score":
                return score(u, p);
            case "/api/order-accept":
                return accept(u, p);
            case "/api/wallet":
                return wallet(u, p);
            case "/backend/assign":
                assignBarber(p.get("order_id"), p.get("barber_id"));
                return ok("success", "true");
            case "/backend/finish":
                finishOrder(p.get("order_id"));
                return ok("success", "true");
            case "/backend/pay":
                pay(p.get("id"));
                return ok("success", "true");
            default:
                return reply(404, "message", "Not Found");
        }
    }

    // ---- accounts ----

    private static Reply register(Map<String, String> p) {
        String mobile = normalizeMobile(p.get("mobile"));
        if (mobile == null) {
            return ok("success", "false", "status", "2", "message", "شماره موبایل صحیح نیست.");
        }
        if (st.users.containsKey(mobile)) {
            return ok("success", "false", "status", "1", "message", "این شماره قبلا ثبت شده است.");
        }
        if (blank(p.get("name")) || blank(p.get("family")) || blank(p.get("password"))
                || !nationalIdValid(p.get("national_id"))) {
            return ok("success", "false", "status", "3", "message", "اطلاعات ورودی معتبر نیست.");
        }
        User u = newUser(mobile, p.get("password"), p);
        u.firebaseToken = p.get("firebase_token");
        sendConfirmCode(u);
        return ok("success", "true", "status", "0", "token", newToken(u), "message", "ثبت نام انجام شد.");
    }

    private static Reply login(Map<String, String> p) {
        User u = st.users.get(normalizeMobile(p.get("mobile")));
        if (u == null || !u.password.equals(p.get("password"))) {
            return ok("status", "false", "message", "شماره موبایل یا رمز عبور اشتباه است.");
        }
        u.firebaseToken = p.get("firebase_token");
        return ok("status", "true", "token", newToken(u), "message", "ورود موفق");
    }

    private static Reply resetPassword(Map<String, String> p) {
        User u = st.users.get(normalizeMobile(p.get("mobile")));
        if (u == null) {
            return ok("success", "false", "message", "کاربری با این شماره موبایل ثبت نشده است.");
        }
        u.password = digits(6);
        u.resetPassword = u.password;
        sms(u.mobile, "رمز عبور جدید شما: " + u.password);
        return ok("success", "true", "message", "رمز عبور جدید برای شما پیامک شد.");
    }

    private static Reply confirm(User u, Map<String, String> p) {
        String code = p.get("confirm_code") == null ? "" : p.get("confirm_code").trim();
        if (!u.confirmed && !code.equals(u.confirmCode)) {
            return ok("success", "false", "message", "کد تایید معتبر نیست.");
        }
        u.confirmed = true;
        return ok("success", "true", "message", "شماره موبایل شما تایید شد.");
    }

    private static Reply again(User u) {
        if (u.confirmed) {
            return ok("success", "false", "message", "شماره موبایل قبلا تایید شده است.");
        }
        sendConfirmCode(u);
        return ok("success", "true", "message", "کد تایید دوباره ارسال شد.");
    }

    private static Reply userUpdate(User u, Map<String, String> p) {
        String mobile = p.containsKey("mobile") ? normalizeMobile(p.get("mobile")) : u.mobile;
        if (mobile == null || (!mobile.equals(u.mobile) && st.users.containsKey(mobile))) {
            return reply(422, "success", "false", "message", mobile == null
                    ? "شماره موبایل صحیح نیست." : "این شماره موبایل قبلا ثبت شده است.");
        }
        if ((p.containsKey("name") && blank(p.get("name"))) || (p.containsKey("family") && blank(p.get("family")))
                || (p.containsKey("address") && blank(p.get("address")))
                || (p.containsKey("national_id") && !nationalIdValid(p.get("national_id")))) {
            return reply(422, "success", "false", "message", "اطلاعات ورودی معتبر نیست.");
        }
        st.users.remove(u.mobile);
        st.users.put(mobile, u);
        u.mobile = mobile;
        p.put("mobile", mobile);
        for (String k : EDITABLE) {
            if (p.containsKey(k)) {
                u.f.put(k, p.get(k));
            }
        }
        return ok("success", "true", "message", "اطلاعات شما ویرایش شد.");
    }

    private static Reply contact(Map<String, String> p) {
        if (blank(p.get("title")) || blank(p.get("content"))) {
            return ok("success", "false", "message", "عنوان و متن پیام را وارد کنید.");
        }
        st.messages.add(new LinkedHashMap<>(p));
        return ok("success", "true", "message", "پیام شما ارسال شد.");
    }

    private static Reply wallet(User u, Map<String, String> p) {
        long amount = number(p.get("payments"));
        if (amount <= 0) {
            return ok("success", "false", "message", "مبلغ معتبر نیست.");
        }
        Payment pay = new Payment();
        pay.user = u;
        pay.amount = amount;
        String id = String.valueOf(st.nextId++);
        st.payments.put(id, pay);
        System.out.println("[backend] wallet top-up " + id + " of " + amount + " for " + u.mobile + " awaits payment");
        return ok("success", "true", "message", "در حال انتقال به درگاه پرداخت", "order_id", id);
    }

    private static Reply gallery(Map<String, String> p) {
        JsonObject b = st.barbers.get(p.get("user_id"));
        JsonArray data = new JsonArray();
        if (b != null) {
            JsonArray images = b.getAsJsonArray("2".equals(p.get("type")) ? "cv" : "gallery");
            for (int i = 0; i < images.size(); i++) {
                JsonObject e = new JsonObject();
                e.addProperty("id", String.valueOf(i + 1));
                e.addProperty("image", IMAGE_BASE + images.get(i).getAsString());
                data.add(e);
            }
        }
        return ok("data", data);
    }

    // ---- orders ----

    private static Reply offCode(User u, Map<String, String> p) {
        long total = number(p.get("total_price"));
        JsonObject code = st.codes.get(p.get("code") == null ? "" : p.get("code").trim().toUpperCase());
        String error = codeError(code, u);
        if (error != null || total < 0) {
            return ok("success", "false", "message", error != null ? error : "مبلغ معتبر نیست.");
        }
        return ok("success", "true", "message", "کد تخفیف اعمال شد.",
                "price", String.valueOf(total - discount(code, total)));
    }

    private static Reply saveOrder(User u, JsonObject j) {
        Order o = new Order();
        o.user = u;
        o.placeId = str(j, "place_id");
        o.address = str(j, "address");
        o.phone = str(j, "phone");
        o.online = "1".equals(str(j, "online")) ? "1" : "0";
        if (j.has("items")) {
            for (JsonElement e : j.getAsJsonArray("items")) {
                Line l = new Line();
                l.item = st.items.get(str(e.getAsJsonObject(), "id"));
                l.count = (int) number(str(e.getAsJsonObject(), "count"));
                if (l.item == null || l.count <= 0) {
                    return ok("success", "false", "message", "خدمت انتخاب شده معتبر نیست.");
                }
                o.lines.add(l);
            }
        }
        if (o.lines.isEmpty()) {
            return ok("success", "false", "message", "هیچ خدمتی انتخاب نشده است.");
        }
        if (!st.places.containsKey(o.placeId)) {
            return ok("success", "false", "message", "محله را انتخاب کنید.");
        }
        if (blank(o.address)) {
            return ok("success", "false", "message", "آدرس را وارد کنید.");
        }
        String error = schedule(o, str(j, "date"), str(j, "time"));
        if (error != null) {
            return ok("success", "false", "message", error);
        }
        JsonObject code = null;
        if (!blank(str(j, "code"))) {
            code = st.codes.get(str(j, "code").trim().toUpperCase());
            error = codeError(code, u);
            if (error != null) {
                return ok("success", "false", "message", error);
            }
            o.code = code.get("code").getAsString();
            u.usedCodes.add(o.code);
        }
        price(o, code);
        add(o);
        return ok("success", "true", "message", "سفارش شما با موفقیت ثبت شد. پس از تایید، مشخصات آرایشگر برای شما ارسال می شود.",
                "order_id", o.id);
    }

    private static Reply orderList(User u, Map<String, String> p) {
        List<Object> data = new ArrayList<>();
        for (Order o : st.orders.values()) {
            boolean past = o.done || o.cancelled;
            if (o.user == u && (("1".equals(p.get("type")) && !past) || ("2".equals(p.get("type")) && past))) {
                data.add(orderJson(o));
            }
        }
        Collections.reverse(data);
        return ok("data", data);
    }

    private static Reply orderInfo(User u, Map<String, String> p) {
        Order o = st.orders.get(p.get("order_id"));
        if (o == null || o.user != u) {
            return ok("message", "سفارش یافت نشد.");
        }
        return ok("result", Collections.singletonList(orderJson(o)));
    }

    private static Reply repeat(User u, Map<String, String> p) {
        Order old = st.orders.get(p.get("order_id"));
        if (old == null || old.user != u) {
            return ok("success", "false", "message", "سفارش یافت نشد.");
        }
        Order o = new Order();
        o.user = u;
        o.placeId = old.placeId;
        o.address = old.address;
        o.phone = old.phone;
        o.online = old.online;
        o.lines = old.lines;
        String error = schedule(o, p.get("date"), p.get("time"));
        if (error != null) {
            return ok("success", "false", "message", error);
        }
        price(o, null);
        add(o);
        return ok("success", "true", "message", "true", "order_id", o.id);
    }

    private static Reply revoke(User u, Map<String, String> p) {
        Order o = st.orders.get(p.get("order_id"));
        if (o == null || o.user != u || o.done || o.cancelled) {
            return ok("success", "false", "message", "این سفارش قابل لغو نیست.");
        }
        if (o.paid) {
            return ok("success", "false", "message", "سفارش پرداخت شده قابل لغو نیست.");
        }
        if (o.barberId != null && o.timestamp - System.currentTimeMillis() / 1000 < 3600) {
            return ok("success", "false", "message", "کمتر از یک ساعت به زمان سفارش مانده است و امکان لغو وجود ندارد.");
        }
        o.cancelled = true;
        return ok("success", "true", "message", "true");
    }

    private static Reply score(User u, Map<String, String> p) {
        Order o = st.orders.get(p.get("order_id"));
        int score = (int) number(p.get("score"));
        if (o == null || o.user != u || !o.done) {
            return ok("success", "false", "message", "این سفارش هنوز انجام نشده است.");
        }
        if (o.score > 0) {
            return ok("success", "false", "message", "برای این سفارش قبلا امتیاز ثبت شده است.");
        }
        if (score < 1 || score > 5) {
            return ok("success", "false", "message", "امتیاز را انتخاب کنید.");
        }
        o.score = score;
        return ok("success", "true", "message", "امتیاز شما ثبت شد. با تشکر");
    }

    private static Reply accept(User u, Map<String, String> p) {
        Order o = st.orders.get(p.get("order_id"));
        if (o == null || o.user != u || o.barberId == null || o.cancelled) {
            return ok("success", "false", "message", "هنوز آرایشگری برای این سفارش تعیین نشده است.");
        }
        o.accepted = true;
        return ok("success", "true", "message", "سفارش تایید شد.");
    }

    /** Sets date, time and timestamp from day/month/year (Persian) and hour:minute; null if valid. */
    private static String schedule(Order o, String date, String time) {
        try {
            String[] d = date.trim().split("/");
            String[] t = time.trim().split(":");
            LocalDate g = jalali(Integer.parseInt(d[2].trim()), Integer.parseInt(d[1].trim()), Integer.parseInt(d[0].trim()));
            int hour = Integer.parseInt(t[0].trim());
            int minute = Integer.parseInt(t[1].trim());
            o.timestamp = g.atTime(hour, minute).atZone(ZoneId.systemDefault()).toEpochSecond();
            o.time = hour + ":" + (minute < 10 ? "0" : "") + minute;
            o.dateText = d[2].trim() + "/" + d[1].trim() + "/" + d[0].trim() + " ساعت " + o.time;
        } catch (RuntimeException e) {
            return "تاریخ و زمان را انتخاب کنید.";
        }
        if (o.timestamp < System.currentTimeMillis() / 1000) {
            return "زمان انتخاب شده گذشته است.";
        }
        return null;
    }

    private static void price(Order o, JsonObject code) {
        for (Line l : o.lines) {
            o.total += number(l.item.get("content").getAsString()) * l.count;
        }
        o.payments = o.total - (code == null ? 0 : discount(code, o.total));
    }

    private static void add(Order o) {
        o.id = String.valueOf(st.nextId++);
        st.orders.put(o.id, o);
        st.lastOrderId = o.id;
        System.out.println("[backend] order " + o.id + " by " + o.user.mobile + " for " + o.dateText
                + ", " + o.payments + (o.online.equals("1") ? " online" : " cash") + ", awaits a barber");
    }

    private static String codeError(JsonObject code, User u) {
        if (code == null) {
            return "کد تخفیف معتبر نیست.";
        }
        if (code.has("once") && code.get("once").getAsBoolean() && u.usedCodes.contains(code.get("code").getAsString())) {
            return "شما قبلا از این کد تخفیف استفاده کرده اید.";
        }
        return null;
    }

    private static long discount(JsonObject code, long total) {
        long off = code.has("percent") ? total * code.get("percent").getAsLong() / 100 : code.get("amount").getAsLong();
        if (code.has("max")) {
            off = Math.min(off, code.get("max").getAsLong());
        }
        return Math.min(off, total);
    }

    private static Order order0(String id) {
        Order o = st.orders.get(id);
        if (o == null) {
            throw new IllegalArgumentException("no order " + id);
        }
        return o;
    }

    private static void push(User u, String status, String orderId) {
        st.pushes.put(u.mobile, new String[]{status, orderId});
        System.out.println("[backend] PUSH to " + u.mobile + " (token " + u.firebaseToken + "): status=" + status
                + " orderid=" + orderId);
    }

    // ---- JSON shapes ----

    private static Map<String, Object> orderJson(Order o) {
        List<Object> items = new ArrayList<>();
        for (Line l : o.lines) {
            items.add(map("service", l.item.get("title").getAsString() + (l.count > 1 ? " × " + l.count : "")));
        }
        Map<String, Object> m = map("id", o.id, "date_request", o.dateText, "date_request_timestamp", o.timestamp,
                "online", o.online, "status", o.paid ? PAID : UNPAID,
                "approved", o.cancelled ? CANCELLED : o.done ? DONE : o.barberId != null ? APPROVED : PENDING,
                "payments", String.valueOf(o.payments), "items", items);
        if (o.barberId != null) {
            JsonObject b = st.barbers.get(o.barberId);
            String[] services = GSON.fromJson(b.get("services"), String[].class);
            m.put("user", map("id", o.barberId, "name", str(b, "name"), "family", str(b, "family"),
                    "age", str(b, "age"), "mobile", str(b, "mobile"), "image", str(b, "image"), "services", services));
        }
        return m;
    }

    private static Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.f);
        m.put("mobile_confirm", u.confirmed ? "1" : "0");
        m.put("wallet", String.valueOf(u.wallet));
        return m;
    }

    // ---- catalogue ----

    private static JsonObject loadCatalogue(String path) throws IOException {
        InputStream in = path != null ? new FileInputStream(path) : BackendServer.class.getResourceAsStream("/catalogue.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/backend/resources/catalogue.json"));
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Indexes the catalogue by id, makes its image paths absolute and adds its users. */
    private static void index(State s) {
        JsonObject c = s.catalogue;
        for (JsonElement e : c.getAsJsonArray("sliders")) {
            absolute(e.getAsJsonObject(), "image");
        }
        for (JsonElement e : c.getAsJsonArray("categories")) {
            absolute(e.getAsJsonObject(), "image");
            put(s.items, e.getAsJsonObject().getAsJsonArray("items"), "id");
        }
        put(s.cities, c.getAsJsonArray("cities"), "id");
        for (JsonObject city : s.cities.values()) {
            put(s.places, city.getAsJsonArray("places"), "id");
        }
        put(s.barbers, c.getAsJsonArray("barbers"), "id");
        for (JsonObject b : s.barbers.values()) {
            absolute(b, "image");
        }
        put(s.codes, c.getAsJsonArray("discount_codes"), "code");
        for (JsonElement e : c.getAsJsonArray("users")) {
            Map<String, String> f = GSON.fromJson(e, new TypeToken<Map<String, String>>() { }.getType());
            User u = newUser(normalizeMobile(f.get("mobile")), f.get("password"), f);
            u.confirmed = true;
            u.wallet = number(f.get("wallet"));
        }
    }

    private static void put(Map<String, JsonObject> index, JsonArray a, String key) {
        for (JsonElement e : a) {
            index.put(e.getAsJsonObject().get(key).getAsString().toUpperCase(), e.getAsJsonObject());
        }
    }

    private static void absolute(JsonObject o, String key) {
        o.addProperty(key, IMAGE_BASE + o.get(key).getAsString());
    }

    // ---- helpers ----

    private static User newUser(String mobile, String password, Map<String, String> p) {
        User u = new User();
        for (String k : EDITABLE) {
            u.f.put(k, p.get(k) == null ? "" : p.get(k));
        }
        u.f.put("mobile", mobile);
        u.f.put("username", mobile);
        u.f.put("reagent_code", "JV" + (1000 + st.users.size()) + digits(2));
        u.mobile = mobile;
        u.password = password;
        st.users.put(mobile, u);
        return u;
    }

    private static String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong());
        st.tokens.put(token, u);
        return token;
    }

    private static void sendConfirmCode(User u) {
        u.confirmCode = digits(5);
        sms(u.mobile, "کد تایید شما: " + u.confirmCode);
    }

    private static void sms(String mobile, String text) {
        System.out.println("[backend] SMS to " + mobile + ": " + text);
    }

    private static String digits(int n) {
        int min = (int) Math.pow(10, n - 1);
        return String.valueOf(min + RANDOM.nextInt(9 * min));
    }

    /** 09xxxxxxxxx for a valid Iranian mobile (as 09..., 9... or +989...), else null. */
    static String normalizeMobile(String m) {
        if (m == null || !m.trim().matches("(\\+98|0)?9\\d{9}")) {
            return null;
        }
        return "0" + m.trim().substring(m.trim().length() - 10);
    }

    /** Empty, or ten digits (not all the same) whose last one is the checksum. */
    static boolean nationalIdValid(String c) {
        if (c == null || c.trim().isEmpty()) {
            return true;
        }
        if (!c.matches("\\d{10}") || c.matches("(\\d)\\1{9}")) {
            return false;
        }
        int s = 0;
        for (int i = 0; i < 9; i++) {
            s += (10 - i) * (c.charAt(i) - '0');
        }
        s %= 11;
        return c.charAt(9) - '0' == (s < 2 ? s : 11 - s);
    }

    /** The Gregorian date of a Persian (Jalali) date; leap years by the 33-year rule. */
    static LocalDate jalali(int y, int m, int d) {
        if (m < 1 || m > 12 || d < 1 || d > (m <= 6 ? 31 : m < 12 ? 30 : 29 + jalaliLeap(y))) {
            throw new IllegalArgumentException("bad date");
        }
        LocalDate date = LocalDate.of(2021, 3, 21);
        for (int i = 1400; i < y; i++) {
            date = date.plusDays(365 + jalaliLeap(i));
        }
        for (int i = 1399; i >= y; i--) {
            date = date.minusDays(365 + jalaliLeap(i));
        }
        return date.plusDays((m <= 7 ? (m - 1) * 31 : 186 + (m - 7) * 30) + d - 1);
    }

    private static int jalaliLeap(int y) {
        return (25 * y + 11) % 33 < 8 ? 1 : 0;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Reply ok(Object... kv) {
        return reply(200, kv);
    }

    private static Reply reply(int code, Object... kv) {
        return new Reply(code, map(kv));
    }

    private static void form(Map<String, String> p, String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 96x96 PNG of one colour picked from the path, so each image looks different. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, 0x404040 + (name.hashCode() & 0x7f7f7f));
        image.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
