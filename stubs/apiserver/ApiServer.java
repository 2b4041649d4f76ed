// Stand-in for the app's backend API server (AppConfig.apiBaseUrl), which can't be had: a small
// HTTP server on a loopback port that answers the endpoints the app calls, under
// /<buildVersion>/<path>, with {"Status":200,"Result":...} as ApiRequest reads it. It keeps its
// users, babies, shares and the rest in memory, and the uploaded files in a directory, which it
// serves back under /files/; the stories' sounds it makes under /audio/. Start: ApiServer [port]
// (or -Dapi.port; 0 takes a free port).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** Endpoints answered without a log-in (a valid AUTH header still names the user). */
    private static final Set<String> OPEN = new HashSet<String>(Arrays.asList(
            "Passport/User/sendMobileCode", "Passport/User/loginByCode", "Passport/User/login",
            "Common/Init/start", "Common/Init/checkVersion", "Common/Init/addDeviceToken",
            "Center/Report/AddAdvice", "Discover/Index/getModList"));
    private static final String[] OPEN_PREFIXES = {"Geo/", "Center/Story/"};
    /**
     * Endpoints a user without nickname or gender may call; any other answers 553. A new user adds
     * a first baby before the profile (LoginActivity opens AddBaby, which goes on to SetMyInfo).
     */
    private static final String[] NO_PROFILE_PREFIXES = {"Passport/", "Common/Init/", "Center/User/",
            "Center/Report/", "Geo/", "Discover/", "Center/Story/", "Center/Baby/addBaby",
            "Center/Baby/uploadAvatar"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Store store;
    private final String appKey;
    private final String baseUrl;
    /** By controller, e.g. "Center/User": the endpoint group that answers it. */
    private final Map<String, Api> controllers = new HashMap<String, Api>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * A server on the loopback port (0: a free one), with the data files of dataDir, keeping
     * uploads in uploadDir, checking each request's hash with appKey (AppConfig.appKey).
     */
    public ApiServer(int port, File dataDir, File uploadDir, String appKey) throws IOException {
        this.appKey = appKey;
        uploadDir.mkdirs();
        store = new Store(new DataFiles(dataDir), uploadDir);
        Happiness happiness = new Happiness(store);
        Views views = new Views(store, happiness);
        ShareApi shares = new ShareApi(store, views, happiness);
        Api passport = new PassportApi(store, views, happiness);
        Api family = new FamilyApi(store, views, happiness);
        Api feed = new FeedApi(store, views, happiness);
        Api common = new CommonApi(store, views, happiness);
        controllers.put("Passport/User", passport);
        controllers.put("Passport/Account", passport);
        controllers.put("Center/User", new UserApi(store, views, happiness));
        controllers.put("Center/Baby", new BabyApi(store, views, happiness, shares));
        controllers.put("Center/Share", shares);
        controllers.put("Common/Comment", shares);
        controllers.put("Common/Favorite", shares);
        controllers.put("Center/Friend", family);
        controllers.put("Center/Invite", family);
        controllers.put("Family/Index", family);
        controllers.put("Center/Feed", feed);
        controllers.put("Center/Happiness", feed);
        controllers.put("Home/Index", feed);
        controllers.put("Center/Notice", new NoticeApi(store, views, happiness));
        controllers.put("Common/Init", common);
        controllers.put("Center/Report", common);
        controllers.put("Geo/Geography", common);
        controllers.put("Geo/Lbs", common);
        controllers.put("Discover/Index", common);
        controllers.put("Center/Story", common);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.setExecutor(executor);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** The address to give the app as api.base.url, e.g. "http://127.0.0.1:8080". */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Starts the server: the port is the first argument, else -Dapi.port, else 8080 (0: a free
     * port); -Dapi.data.dir (default stubs/apiserver/data), -Dapi.upload.dir (default a new
     * temporary directory) and -Dapi.app.key (default "", as AppConfig.appKey) set the rest.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("api.port", "8080"));
        File dataDir = new File(System.getProperty("api.data.dir", "stubs/apiserver/data"));
        String uploads = System.getProperty("api.upload.dir");
        File uploadDir = uploads != null ? new File(uploads) : Files.createTempDirectory("apiserver").toFile();
        ApiServer server = new ApiServer(port, dataDir, uploadDir, System.getProperty("api.app.key", ""));
        server.start();
        System.out.println("API server on " + server.getBaseUrl() + " (run the app with -Dapi.base.url="
                + server.getBaseUrl() + "), uploads in " + uploadDir);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String rawPath = uri.getRawPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                // with an empty build version the path starts "//", which URI reads as an authority
                rawPath = "//" + uri.getRawAuthority() + rawPath;
            }
            if (rawPath.startsWith("/files/")) {
                serveFile(exchange, rawPath.substring("/files/".length()));
                return;
            }
            if (rawPath.startsWith("/audio/")) {
                serveAudio(exchange, rawPath);
                return;
            }
            if (rawPath.equals("/invite")) {
                serveInvite(exchange);
                return;
            }
            Object result;
            int status = 200;
            try {
                result = answer(exchange, rawPath);
            } catch (ApiException e) {
                status = e.status;
                result = e.getMessage();
            }
            System.out.println("[api] " + exchange.getRequestMethod() + " " + rawPath + " -> " + status);
            byte[] body = gson.toJson(Json.obj("Status", status, "Result", result == null ? Json.obj() : result)).getBytes("UTF-8");
            send(exchange, 200, "application/json; charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] body = gson.toJson(Json.obj("Status", 500, "Result", "服务器错误")).getBytes("UTF-8");
            send(exchange, 200, "application/json; charset=utf-8", body);
        }
    }

    /** Reads the request, checks its hash and log-in, and has the endpoint's group answer it. */
    private Object answer(HttpExchange exchange, String rawPath) throws ApiException, IOException {
        String[] parts = rawPath.substring(1).split("/", 2);
        if (parts.length < 2 || parts[1].lastIndexOf('/') < 0) {
            throw new ApiException(ApiException.NOT_FOUND, "未知接口 " + rawPath);
        }
        String path = decode(parts[1]);
        Call call = new Call(decode(parts[0]), path, exchange.getRequestHeaders().getFirst("AUTH"), baseUrl);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    call.add(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        checkHash(call);
        if ("POST".equals(exchange.getRequestMethod())) {
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Multipart.parse(body, type, call);
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, "UTF-8").split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        call.add(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
        }
        Api api = controllers.get(path.substring(0, path.lastIndexOf('/')));
        if (api == null) {
            throw new ApiException(ApiException.NOT_FOUND, "未知接口 " + path);
        }
        synchronized (store) {
            Integer userId = store.sessions.get(call.auth);
            call.user = userId == null ? null : store.users.get(userId);
            if (call.user == null && !open(path)) {
                throw call.auth.length() == 0 ? new ApiException(ApiException.NO_AUTH, "请先登录")
                        : new ApiException(ApiException.BAD_AUTH, "登录已失效，请重新登录");
            }
            if (call.user != null && (call.user.nick.length() == 0 || call.user.gender == 2)
                    && !startsWith(path, NO_PROFILE_PREFIXES)) {
                throw new ApiException(ApiException.NO_PROFILE, "请先设置昵称和性别");
            }
            return api.handle(call);
        }
    }

    private static boolean open(String path) {
        return OPEN.contains(path) || startsWith(path, OPEN_PREFIXES);
    }

    private static boolean startsWith(String path, String[] prefixes) {
        for (String prefix : prefixes) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The hash ApiRequest.sign makes: MD5 (lowercase hex) of appKey, build version, path, appid,
     * deviceid, channel and time, in that order.
     */
    private void checkHash(Call call) throws ApiException {
        String stuff = appKey + call.version + call.path + raw(call, "appid") + raw(call, "deviceid")
                + raw(call, "channel") + raw(call, "time");
        if (!md5(stuff).equals(raw(call, "hash"))) {
            throw new ApiException(ApiException.BAD_SIGN, "签名错误");
        }
    }

    private static String raw(Call call, String name) {
        String value = call.params.get(name);
        return value == null ? "" : value;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Undoes %-escapes only: the app sends its query unencoded, so "+" is a plus. */
    private static String decode(String text) throws UnsupportedEncodingException {
        return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = name.contains("/") ? null : store.uploadedFile(name);
        if (file == null || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /**
     * The sound of the story whose Audio is this path, made here: two seconds of a tone, higher
     * for each next story, as an 8 kHz 8-bit mono WAV.
     */
    private void serveAudio(HttpExchange exchange, String path) throws IOException {
        int id = 0;
        for (com.google.gson.JsonElement story : store.data.stories) {
            if (story.getAsJsonObject().get("Audio").getAsString().equals(path)) {
                id = story.getAsJsonObject().get("StoryId").getAsInt();
            }
        }
        if (id == 0) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        int rate = 8000;
        int samples = 2 * rate;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + samples).put("WAVEfmt ".getBytes("US-ASCII")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes("US-ASCII")).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * (220 + 55 * id) * i / rate)));
        }
        send(exchange, 200, "audio/wav", wav.array());
    }

    /** The page an invitation link (Center/Invite/getInviteUrl) opens. */
    private void serveInvite(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Model.User user = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("uid=")) {
                synchronized (store) {
                    user = store.users.get(Integer.valueOf(pair.substring(4).replaceAll("[^0-9]", "0")));
                }
            }
        }
        String text = user == null ? "邀请已失效" : user.nick + " 邀请你一起记录小孩的成长：登录 app 后在「亲友」里接受邀请。";
        send(exchange, user == null ? 404 : 200, "text/plain; charset=utf-8", text.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
