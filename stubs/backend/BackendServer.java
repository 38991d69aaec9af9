package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: serves the twelve site/* calls the app
 * makes under /police-app/backend/web/index.php/, computing every reply from a JSON data file and
 * the request. Each call must carry Basic credentials of one of the file's users, and a user sees
 * only the records of their own communities. Photos named in the data by a bare file name are
 * served under /police-app/photo/ as solid images.
 * Usage: java backend.BackendServer PORT DATA_FILE
 */
public class BackendServer {
    private static final String ROOT = "/police-app/backend/web/index.php/";
    private static final String PHOTOS = "/police-app/photo/";
    private final JSONObject data;

    private BackendServer(JSONObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("backend stand-in on http://127.0.0.1:" + args[0] + ROOT);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        BackendServer backend = new BackendServer(JSON.parseObject(text));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                backend.handle(exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(PHOTOS)) {
            send(exchange, 200, "image/png", photo(path));
            return;
        }
        if (!path.startsWith(ROOT)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JSONObject user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        JSONObject params = new JSONObject();
        JSONArray list = new JSONArray();
        if (user == null) {
            params.put("error_code", 401);
            params.put("message", "用户名或密码错误");
        } else {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + PHOTOS;
            if (!reply(path.substring(ROOT.length()), query, user, params, list)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            for (Object item : list) {
                for (String key : new String[]{"pic", "pic_1", "pic_2"}) {
                    String pic = ((JSONObject) item).getString(key);
                    if (pic != null && !pic.contains("://")) {
                        ((JSONObject) item).put(key, host + pic);
                    }
                }
            }
            params.put("error_code", 0);
            params.put("message", "ok");
        }
        params.put("success", user != null);
        params.put("data", list);
        JSONObject body = new JSONObject();
        body.put("response_params", params);
        send(exchange, 200, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Fills the reply to one call; false for a call that does not exist.
     */
    private boolean reply(String call, Map<String, String> query, JSONObject user, JSONObject params, JSONArray list) {
        switch (call) {
            case "site/login":
                break;
            case "site/community":
                for (Object community : data.getJSONArray("communities")) {
                    if (owns(user, ((JSONObject) community).getIntValue("communityId"))) {
                        list.add(community);
                    }
                }
                break;
            case "site/building":
                select("buildings", "communityId", query.get("communityid"), user, list);
                break;
            case "site/unit":
                select("units", "buildid", query.get("buildid"), user, list);
                break;
            case "site/room":
                select("rooms", "unitid", query.get("unitid"), user, list);
                break;
            case "site/people":
                for (Object person : data.getJSONArray("people")) {
                    JSONObject p = (JSONObject) person;
                    if (p.getString("roomid").equals(query.get("roomid")) && owns(user, community(p.getLongValue("roomid")))) {
                        list.add(personRecord(p));
                    }
                }
                break;
            case "site/info":
                JSONObject person = person(query.get("cardId"), query.get("roomid"), user);
                if (person != null) {
                    JSONObject info = new JSONObject();
                    for (String key : new String[]{"pic_1", "pic_2", "nowAddress", "oldAddress"}) {
                        info.put(key, person.get(key));
                    }
                    list.add(info);
                }
                break;
            case "site/passrecord":
                JSONObject resident = person(query.get("cardId"), query.get("roomid"), user);
                if (resident != null) {
                    long now = System.currentTimeMillis();
                    for (Object record : data.getJSONArray("passrecords")) {
                        JSONObject r = (JSONObject) record;
                        if (r.getString("cardId").equals(query.get("cardId")) && r.getString("roomid").equals(query.get("roomid"))) {
                            JSONObject pass = new JSONObject();
                            pass.put("time", now - r.getLongValue("minutesAgo") * 60000);
                            pass.put("type", r.get("type"));
                            pass.put("name", resident.get("name"));
                            pass.put("pic", r.get("pic"));
                            list.add(pass);
                        }
                    }
                    list.sort((a, b) -> Long.compare(((JSONObject) a).getLongValue("time"), ((JSONObject) b).getLongValue("time")));
                }
                break;
            case "site/transferrecord":
                params.put("currentid", highestId("transferrecords"));
                list.add(dynamic(user));
                break;
            case "site/transferrecordquery":
                params.put("currentid", highestId("transferrecords"));
                personRecords("transferrecords", query.get("type"), "readed", user, list);
                break;
            case "site/notifyrecord":
                params.put("currentid", highestId("notifyrecords"));
                personRecords("notifyrecords", null, "isRead", user, list);
                break;
            case "site/getnotice":
                list.addAll(data.getJSONArray("notices"));
                list.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("time"), ((JSONObject) a).getLongValue("time")));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The user whose Basic credentials these are, or null.
     */
    private JSONObject user(String authorization) {
        if (authorization == null || !authorization.trim().startsWith("Basic")) {
            return null;
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.trim().substring(5).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        for (Object user : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) user;
            if (credentials.equals(u.getString("username") + ":" + u.getString("password"))) {
                return u;
            }
        }
        return null;
    }

    private boolean owns(JSONObject user, long communityId) {
        return user.getJSONArray("communities").contains((int) communityId);
    }

    private JSONObject find(String table, String key, Object value) {
        for (Object item : data.getJSONArray(table)) {
            if (String.valueOf(((JSONObject) item).get(key)).equals(String.valueOf(value))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private JSONObject room(long roomid) {
        return find("rooms", "roomid", roomid);
    }

    private JSONObject unit(long roomid) {
        return find("units", "unitid", room(roomid).get("unitid"));
    }

    private JSONObject building(long roomid) {
        return find("buildings", "buildid", unit(roomid).get("buildid"));
    }

    private long community(long roomid) {
        return building(roomid).getLongValue("communityId");
    }

    /**
     * The records of a table whose key has the value asked for, in the user's communities; each
     * table's rows lead up to their community through their parent's key.
     */
    private void select(String table, String key, String value, JSONObject user, JSONArray list) {
        for (Object item : data.getJSONArray(table)) {
            JSONObject row = (JSONObject) item;
            if (!row.getString(key).equals(value)) {
                continue;
            }
            long community = table.equals("buildings") ? row.getLongValue("communityId")
                    : table.equals("units") ? find("buildings", "buildid", row.get("buildid")).getLongValue("communityId")
                    : community(row.getLongValue("roomid"));
            if (owns(user, community)) {
                list.add(row);
            }
        }
    }

    /**
     * The person of that card living in that room, when the room is in the user's communities.
     */
    private JSONObject person(String cardId, String roomid, JSONObject user) {
        for (Object item : data.getJSONArray("people")) {
            JSONObject p = (JSONObject) item;
            if (p.getString("cardId").equals(cardId) && p.getString("roomid").equals(roomid)) {
                return owns(user, community(p.getLongValue("roomid"))) ? p : null;
            }
        }
        return null;
    }

    /**
     * The records of a table about people in the user's communities, of the given type unless it
     * is null: each as the person's record, with the record's own flag.
     */
    private void personRecords(String table, String type, String flag, JSONObject user, JSONArray list) {
        for (Object record : data.getJSONArray(table)) {
            JSONObject r = (JSONObject) record;
            JSONObject p = person(r.getString("cardId"), r.getString("roomid"), user);
            if (p != null && (type == null || type.equals(r.getString("type")))) {
                p = personRecord(p);
                p.put(flag, r.get(flag));
                list.add(p);
            }
        }
    }

    /**
     * A person as the app's people beans read one: the person's own fields and the names of the
     * room, unit, building and community they live in.
     */
    private JSONObject personRecord(JSONObject p) {
        long roomid = p.getLongValue("roomid");
        JSONObject record = new JSONObject();
        for (String key : new String[]{"name", "sex", "birthday", "address", "cardId", "mobilePhone", "pic_1", "pic_2",
                "dangerousLv", "dangerousInfo"}) {
            record.put(key, p.get(key));
        }
        record.put("roomid", roomid);
        record.put("room_number_id", roomid);
        record.put("roomno", room(roomid).get("room"));
        record.put("unitname", unit(roomid).get("unitname"));
        record.put("buildname", building(roomid).get("buildname"));
        record.put("dep_name", find("communities", "communityId", community(roomid)).get("communityName"));
        return record;
    }

    /**
     * The user's figures summed over their communities.
     */
    private JSONObject dynamic(JSONObject user) {
        JSONObject dynamic = new JSONObject();
        int communities = 0;
        for (Object item : data.getJSONArray("communities")) {
            JSONObject c = (JSONObject) item;
            if (owns(user, c.getLongValue("communityId"))) {
                communities++;
                for (String key : new String[]{"noticeRoomCount", "ownerCount", "tenant", "noticeCount"}) {
                    dynamic.put(key, dynamic.getIntValue(key) + c.getIntValue(key));
                }
            }
        }
        dynamic.put("communityCount", communities);
        int[] counts = new int[3];
        for (Object item : data.getJSONArray("transferrecords")) {
            JSONObject r = (JSONObject) item;
            if (owns(user, community(r.getLongValue("roomid")))) {
                counts[r.getIntValue("type")]++;
            }
        }
        dynamic.put("newInCount", counts[0]);
        dynamic.put("newOurCount", counts[1]);
        dynamic.put("newNoticeCount", counts[2]);
        return dynamic;
    }

    private int highestId(String table) {
        int highest = 0;
        for (Object item : data.getJSONArray(table)) {
            highest = Math.max(highest, ((JSONObject) item).getIntValue("id"));
        }
        return highest;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return query;
    }

    /**
     * A solid image whose colour comes from the photo's name.
     */
    private static byte[] photo(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() & 0x7F7F7F).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
