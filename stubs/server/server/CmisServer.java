/*
 * Stand-in for the app's server (Applink.App_Url) and for the app-store page ForceUpdateAsync reads, written from
 * the requests the app builds and the fields it parses. Its data is cmis-data.json beside it; saved entries are kept
 * in memory, so the next load of that activity or scheme returns them. Replies are UTF-8 JSON whose Content-Type
 * names no charset, as the real server's (Volley then reads ISO-8859-1 and the app's fixEncodingUnicode restores it).
 * Run: java -cp target/test-classes:<gson jar> server.CmisServer [port, default 8080] [data file]
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CmisServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    /** Body field of savePhotoEntry -> field of the scheme record that usp_getimpschemes_details_progess_pms returns. */
    private static final String[] SCHEME_FIELDS = {"p_totalreleasedcost", "totalreleasedcost",
            "p_totalexpendedcost", "totalexpendedcost", "p_revisedcost", "revisedcost",
            "p_totalreleasedcost1920", "totalreleasedcost1920", "p_totalleftcost1920", "totalleftcost1920",
            "p_isrevisedlambit", "isrevisedlambit", "p_revisedlambitlevel", "revisedlambitlevel",
            "p_revisedlambitdate", "revisedlambitdate", "p_remark", "schemeremaks", "p_yojanastatus", "yojanakriyastatus",
            "p_ucdate", "ucdate", "p_uc", "uc", "p_isyojanacompleted", "manualiscompleted",
            "p_isyojanacompleted", "r_iscompleted", "p_yojanacompleteddate", "manualiscompleteddate",
            "p_gonumber", "gonumber", "p_godate", "godate", "p_dprapproved", "dprapproved", "p_woissued", "woissued",
            "p_releasedate", "releasedate", "p_reviseddate", "reviseddate",
            "p_revisedlambitanumodit", "revisedlambitanumodit"};
    /** Body field of savePhotoachEntry -> field of the record getActivityProgressDtlListMobile returns. */
    private static final String[] ACTIVITY_FIELDS = {"p_kramikprogress", "r_karmikprogress",
            "p_lastcummprogress", "r_descof15dayscummprogress", "p_lambitreason", "r_remark"};

    private final HttpServer http;
    private final JsonObject data;
    private final Set<String> tokens = new HashSet<>();

    private CmisServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static CmisServer start(int port, Path dataFile) {
        try {
            return new CmisServer(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        CmisServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/cmis-data.json"));
        System.out.println("CMIS server stand-in at http://127.0.0.1:" + server.port() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        String method = path.equals("/api/getLogin2") || path.startsWith("/api/save") ? "POST" : "GET";
        try {
            if (!method.equals(ex.getRequestMethod())) {
                json(ex, 405, answer(405, "Method not allowed", path + " takes " + method));
                return;
            }
            switch (path) {
                case "/api/getLogin2":
                    login(ex, q);
                    break;
                case "/api/getlistofimpshcemes1":
                    String kind = q.getOrDefault("p_parm1", ""), dept = q.getOrDefault("p_parm3", "0");
                    if (!kind.equals("PV") && !kind.equals("SM")) {
                        json(ex, 400, answer(400, "Bad request", "p_parm1 must be PV or SM"));
                        break;
                    }
                    // PV: the departments (p_parm3 = the user's department, 0 = all); SM: that department's schemes
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : data.getAsJsonArray(kind.equals("PV") ? "departments" : "schemes")) {
                        JsonObject o = e.getAsJsonObject();
                        if (dept.equals("0") || dept.equals(str(o, kind.equals("PV") ? "value_id" : "departmentid"))) {
                            rows.add(pick(o, "value_id", "value_text"));
                        }
                    }
                    json(ex, 200, result(rows));
                    break;
                case "/api/getActivityBYSchamad":
                    JsonArray activities = new JsonArray();
                    for (JsonElement e : data.getAsJsonArray("activities")) {
                        if (str(e.getAsJsonObject(), "schema_id").equals(q.get("schema_id"))) {
                            activities.add(pick(e.getAsJsonObject(), "activity_id", "activityheading_v"));
                        }
                    }
                    json(ex, 200, activities);
                    break;
                case "/api/getProgressStatus":
                    json(ex, 200, result(data.getAsJsonArray("percentages")));
                    break;
                case "/api/getCmisDepartment":
                    json(ex, 200, result(data.getAsJsonArray("pendingLevels")));
                    break;
                case "/api/getCmisYojana":
                    json(ex, 200, result(data.getAsJsonArray("statuses")));
                    break;
                case "/api/getActivityProgressDtlListMobile":
                    json(ex, 200, activityRecord(q.getOrDefault("p_id", ""), q.getOrDefault("p_schemeid", "")));
                    break;
                case "/api/usp_getimpschemes_details_progess_pms":
                    json(ex, 200, result(schemeRecord(q.getOrDefault("departmentid", "0"), q.getOrDefault("schemeid", ""))));
                    break;
                case "/api/savePhotoachEntry":
                case "/api/savePhotoEntry":
                    save(ex, path.equals("/api/savePhotoachEntry"));
                    break;
                case "/store/apps/details":
                    String version = str(data.getAsJsonObject("storeVersions"), q.getOrDefault("id", ""));
                    send(ex, version.isEmpty() ? 404 : 200, "text/html; charset=utf-8", version.isEmpty()
                            ? "<html><body>Not found</body></html>"
                            : "<html><body><div>Current Version</div><span itemprop=\"softwareVersion\">" + version
                            + "</span></body></html>");
                    break;
                default:
                    json(ex, 404, answer(404, "Not found", path));
            }
        } catch (RuntimeException e) {
            json(ex, 500, answer(500, "Server error", String.valueOf(e)));
        }
    }

    /** Finds the user by name; status tells whether the password matches, the app checks the lock. A token only for a right login. */
    private void login(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject user = find("users", "username", q.getOrDefault("username", ""));
        JsonArray rows = new JsonArray();
        String token = "", message = "User not found";
        boolean matches = user != null && str(user, "password").equals(q.get("password"));
        if (user != null) {
            JsonObject row = user.deepCopy();
            row.remove("password"); // the stored password never leaves the server
            rows.add(row);
            JsonObject names = new JsonObject();
            names.addProperty("departmentname_u", str(find("departments", "value_id", str(user, "departmentid")), "value_text"));
            names.addProperty("postname_u", str(find("posts", "postid", str(user, "postid")), "postname_u"));
            rows.add(names);
            if (!matches) {
                message = "Password does not match";
            } else if (str(user, "lock").equals("True")) {
                message = "Account locked";
            } else {
                token = UUID.randomUUID().toString();
                tokens.add(token);
                message = "Success";
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", matches);
        reply.addProperty("message", message);
        reply.addProperty("token", token);
        reply.add("result", rows);
        reply.add("menu", data.get("menu"));
        json(ex, 200, reply);
    }

    /** The activity of that scheme, joined with its scheme and department and its stored progress; [] if none. */
    private JsonArray activityRecord(String activityId, String schemeId) {
        JsonArray rows = new JsonArray();
        JsonObject activity = find("activities", "activity_id", activityId), scheme = find("schemes", "value_id", schemeId);
        if (activity == null || scheme == null || !str(activity, "schema_id").equals(schemeId)) {
            return rows;
        }
        JsonObject r = new JsonObject();
        r.addProperty("r_id", activityId);
        r.addProperty("r_schemeid", schemeId);
        r.add("r_schemename", scheme.get("value_text"));
        r.add("r_departmentid", scheme.get("departmentid"));
        r.addProperty("r_departmentname", str(find("departments", "value_id", str(scheme, "departmentid")), "value_text"));
        r.add("r_approvalyr", scheme.get("approvalyear"));
        r.add("r_totalestimatedcost", scheme.get("totalestimatedcost"));
        r.add("r_activityheading", activity.get("activityheading_v"));
        for (Map.Entry<String, JsonElement> e : activity.entrySet()) {
            if (e.getKey().startsWith("r_")) {
                r.add(e.getKey(), e.getValue());
            }
        }
        merge(r, data.getAsJsonObject("activityDefaults"));
        merge(r, data.getAsJsonObject("activityProgress").getAsJsonObject(activityId));
        rows.add(r);
        return rows;
    }

    /** The scheme (of that department, 0 = any) with its department name and stored progress; [] if none. */
    private JsonArray schemeRecord(String departmentId, String schemeId) {
        JsonArray rows = new JsonArray();
        JsonObject scheme = find("schemes", "value_id", schemeId);
        if (scheme == null || !(departmentId.equals("0") || departmentId.equals(str(scheme, "departmentid")))) {
            return rows;
        }
        JsonObject r = scheme.deepCopy();
        r.addProperty("schemeid", schemeId);
        r.add("schemename", scheme.get("value_text"));
        r.addProperty("dpartmentname", str(find("departments", "value_id", str(scheme, "departmentid")), "value_text"));
        merge(r, data.getAsJsonObject("schemeDefaults"));
        merge(r, data.getAsJsonObject("schemeProgress").getAsJsonObject(schemeId));
        r.addProperty("revisedlambitlevel_name", str(find("pendingLevels", "idd", str(r, "revisedlambitlevel")), "dname"));
        r.addProperty("lambit_reason_name", str(find("statuses", "idd", str(r, "lambit_reason")), "dname"));
        rows.add(r);
        return rows;
    }

    /** savePhotoachEntry (activity progress) and savePhotoEntry (scheme record): JSON body, bearer token issued here. */
    private void save(HttpExchange ex, boolean activity) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
            json(ex, 401, answer(401, "Unauthorized", "no valid bearer token"));
            return;
        }
        JsonObject body;
        try {
            body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            json(ex, 400, answer(400, "Bad request", "the body is not a JSON object"));
            return;
        }
        String[] required = activity
                ? new String[]{"p_userid", "p_schemeid", "p_activityid", "p_lastcummprogress", "p_progresstatus"}
                : new String[]{"p_userid", "p_schemeid", "p_yojanastatus", "p_file1", "p_file2", "p_file3"};
        for (String field : required) {
            if (str(body, field).isEmpty()) {
                json(ex, 400, answer(400, "Bad request", field + " is required"));
                return;
            }
        }
        String schemeId = str(body, "p_schemeid"), activityId = str(body, "p_activityid");
        JsonObject percentage = find("percentages", "value_id", str(body, "p_progresstatus"));
        String refused = null;
        if (!activity && find("schemes", "value_id", schemeId) == null) {
            refused = "p_schemeid: no such scheme";
        } else if (activity && activityRecord(activityId, schemeId).size() == 0) {
            refused = "p_activityid: no such activity of that scheme";
        } else if (activity && percentage == null) {
            refused = "p_progresstatus: no such percentage";
        }
        if (refused != null) {
            json(ex, 400, answer(400, "Bad request", refused));
            return;
        }
        JsonObject stored = data.getAsJsonObject(activity ? "activityProgress" : "schemeProgress");
        String key = activity ? activityId : schemeId;
        if (!stored.has(key)) {
            stored.add(key, new JsonObject());
        }
        String[] fields = activity ? ACTIVITY_FIELDS : SCHEME_FIELDS;
        for (int i = 0; i < fields.length; i += 2) {
            if (body.has(fields[i])) {
                // amounts (…cost…) are kept as the record holds them, with two decimals
                JsonElement value = body.get(fields[i]);
                stored.getAsJsonObject(key).add(fields[i + 1], fields[i + 1].contains("cost")
                        ? new JsonPrimitive(String.format(Locale.ROOT, "%.2f", value.getAsDouble())) : value);
            }
        }
        if (activity) {
            stored.getAsJsonObject(key).add("r_progresssstatus", percentage.get("value_text_u"));
        }
        json(ex, 200, answer(200, "Saved", activity ? "activity " + key : "scheme " + key));
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String key : keys) {
            r.add(key, o.get(key));
        }
        return r;
    }

    private static void merge(JsonObject into, JsonObject from) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject result(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", true);
        reply.addProperty("message", rows.size() > 0 ? "Success" : "No record found");
        reply.add("result", rows);
        return reply;
    }

    private static JsonObject answer(int code, String message, String details) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", code);
        reply.addProperty("message", message);
        reply.addProperty("details", details);
        return reply;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json", GSON.toJson(body));
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
