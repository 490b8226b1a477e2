// Stand-in for the salon's backend: the REST API (/api/v1/...) behind WebService's two services, kept in memory,
// seeded from seed.json beside it; every answer is computed from that state. Run alone: java salonbackend.SalonBackend [port]
package salonbackend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SalonBackend {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] SOCIALS = {"vk", "google", "instagram"};
    final HttpServer http;
    public final JsonObject db;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), players = new HashMap<>();
    final Random random = new Random();
    int seq = 1000;

    record Session(JsonObject client, long at) {}

    /** Answers with a bare HTTP status (403: no valid token, the app then logs out). */
    static class Status extends RuntimeException {
        final int code;
        Status(int code) { super("HTTP " + code, null, false, false); this.code = code; }
    }

    public static SalonBackend start(int port) throws IOException { return new SalonBackend(port); }

    public static void main(String[] args) throws IOException {
        System.out.println("Salon backend listening on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    SalonBackend(int port) throws IOException {
        try (Reader r = new InputStreamReader(SalonBackend.class.getResourceAsStream("/salonbackend/seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        relativeDates(db);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // ---- plumbing

    class Req {
        final String method, token;
        final String[] p;
        final JsonObject in = new JsonObject();

        Req(HttpExchange x) throws IOException {
            method = x.getRequestMethod();
            token = x.getRequestHeaders().getFirst("token");
            List<String> seg = new ArrayList<>(Arrays.asList(x.getRequestURI().getPath().split("/")));
            seg.removeIf(String::isEmpty);
            p = (seg.size() > 1 && seg.get(0).equals("api") ? seg.subList(2, seg.size()) : seg).toArray(new String[0]);
            form(x.getRequestURI().getRawQuery());
            String b = new String(x.getRequestBody().readAllBytes(), UTF_8).trim();
            if (b.startsWith("{")) JsonParser.parseString(b).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
            else form(b);
        }

        void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                String[] a = kv.split("=", 2);
                in.addProperty(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
            }
        }

        String p(int i) { return i < p.length ? p[i] : ""; }

        String s(String k) { return SalonBackend.s(in, k); }

        boolean is(String m, int n) { return method.equals(m) && p.length == n; }
    }

    void handle(HttpExchange x) throws IOException {
        int code = 200;
        String out;
        synchronized (this) {
            try {
                Req r = new Req(x);
                JsonElement e = r.p(0).equals("pay") ? pay(r) : route(r);
                if (e == null) throw new Status(404);
                out = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            } catch (Status s) {
                code = s.code;
                out = obj("message", s.getMessage()).toString();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                out = obj("message", String.valueOf(e)).toString();
            }
        }
        byte[] b = out.getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", out.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    JsonElement route(Req r) {
        return switch (r.p(0)) {
            case "login", "login-social", "register", "card", "forget-password", "reset-password", "v1" -> account(r);
            case "profile", "preferences", "update-password", "social", "push" -> profile(r);
            case "reservation", "waiting-list", "settings" -> booking(r);
            case "records" -> records(r);
            case "pushes" -> pushes(r);
            case "orders" -> orders(r);
            case "threads", "thread" -> threads(r);
            case "news", "albums", "price-list" -> content(r);
            default -> null;
        };
    }

    /** The client of a valid token; none sent: 401 when required, else null. An unknown or expired token: 403. */
    JsonObject user(Req r, boolean required) {
        if (r.token == null || r.token.isEmpty()) {
            if (required) throw new Status(401);
            return null;
        }
        Session s = sessions.get(r.token);
        if (s == null || System.currentTimeMillis() - s.at > setting("token_ttl_hours").getAsLong() * 3_600_000) throw new Status(403);
        return s.client;
    }

    /** For the calls that name the client by client_id: the token must be that client's. */
    JsonObject client(Req r) {
        JsonObject c = user(r, true);
        if (!s(c, "remote_id").equals(r.s("client_id"))) throw new Status(403);
        return c;
    }

    // ---- login, registration, card check, password recovery

    JsonElement account(Req r) {
        switch (r.p(0)) {
            case "login": {
                JsonObject c = all("clients").filter(o -> r.s("email") != null && r.s("email").trim().equalsIgnoreCase(s(o, "email"))).findFirst().orElse(null);
                return c == null || !String.valueOf(r.s("password")).equals(s(c, "password")) ? fail("WRONG_CREDENTIALS") : ok(login(c));
            }
            case "login-social": {
                JsonObject c = all("clients").filter(o -> r.s("token") != null && r.s("token").equals(s(o.getAsJsonObject("social"), r.s("type")))).findFirst().orElse(null);
                return c == null ? fail("ACCOUNT_NOT_FOUND") : ok(login(c));
            }
            case "card": {
                JsonObject card = find("cards", "number", r.p(1));
                if (card == null) return fail("CARD_NOT_FOUND");
                if (find("clients", "card", r.p(1)) != null) return fail("CARD_ALREADY_TAKEN");
                return ok(obj("card_no", r.p(1), "first_name", card.get("first_name"), "middle_name", card.get("middle_name"), "last_name", card.get("last_name"),
                        "email", card.get("email"), "phone", card.get("phone"), "birthdate", card.get("birthdate")));
            }
            case "register": {
                String number = r.s("card_number");
                if (find("cards", "number", number) == null) return fail("CARD_NOT_FOUND");
                if (find("clients", "card", number) != null) return fail("CARD_ALREADY_TAKEN");
                if (all("clients").anyMatch(o -> String.valueOf(r.s("email")).equalsIgnoreCase(s(o, "email")))) return fail("EMAIL_ALREADY_USED");
                if (byPhone(r.s("phone")) != null) return fail("PHONE_ALREADY_USED");
                if (r.s("password") == null || r.s("password").length() < 6 || !r.s("password").equals(r.s("password_confirmation")))
                    return fail("password", "The password confirmation does not match.");
                int id = nextId("clients");
                JsonObject c = obj("id", id, "remote_id", String.format("%06d", 100 + id), "card", number, "first_name", r.s("first_name"),
                        "middle_name", r.s("middle_name"), "last_name", r.s("last_name"), "email", r.s("email"), "phone", r.s("phone"),
                        "birthday", r.s("birthday"), "password", r.s("password"), "created_at", now(), "first_login", true,
                        "discounts", new JsonArray(), "preferences", setting("default_preferences").deepCopy(), "social", new JsonObject());
                db.getAsJsonArray("clients").add(c);
                return ok(obj("id", id));
            }
            case "forget-password": {
                String via = r.p(1), data = r.p(2);
                if (!via.equals("phone") && !via.equals("email")) return fail("WRONG_RESET_METHOD");
                if ((via.equals("phone") ? byPhone(data) : find("clients", "email", data)) == null) return fail("CLIENT_NOT_FOUND");
                if (!setting("recovery_delivery").getAsBoolean()) return ok(obj("status", "error")); // the SMS or e-mail could not be sent
                String code = String.valueOf(10000 + random.nextInt(90000));
                codes.put(via + "/" + data, code);
                System.out.println("[salon backend] " + (via.equals("phone") ? "SMS to " : "E-mail to ") + data + ": password recovery code " + code);
                return ok(obj("status", "ok"));
            }
            case "reset-password": {
                String key = r.p(1) + "/" + r.p(2);
                if (!r.p(3).equals(codes.get(key))) return fail("WRONG_CODE");
                if (r.s("password") == null) return ok(List.of(obj("status", "ok")));
                JsonObject c = r.p(1).equals("phone") ? byPhone(r.p(2)) : find("clients", "email", r.p(2));
                c.addProperty("password", r.s("password"));
                codes.remove(key);
                return ok(obj("status", "ok"));
            }
            case "v1": // Instagram's v1/users/self (the app's Instagram service is pointed here by the same setting): its test user
                // Any non-null access_token is accepted and only the id comes back, whereas
                // Instagram's legacy users/self endpoint checked the token and also returned the
                // username, full name and profile picture.
                return r.s("access_token") == null ? null : obj("data", obj("id", "17841400000000001"));
        }
        return null;
    }

    JsonObject login(JsonObject c) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(c, System.currentTimeMillis()));
        JsonObject u = userJson(c);
        u.addProperty("token", token);
        JsonElement first = c.remove("first_login");
        u.addProperty("first_login", first != null && first.getAsBoolean());
        return u;
    }

    JsonObject userJson(JsonObject c) {
        return obj("id", c.get("id"), "remote_id", c.get("remote_id"), "first_name", c.get("first_name"), "middle_name", c.get("middle_name"),
                "last_name", c.get("last_name"), "email", c.get("email"), "card_number", c.get("card"), "birthday", c.get("birthday"),
                "phone", c.get("phone"), "created_at", c.get("created_at"), "updated_at", c.has("updated_at") ? c.get("updated_at") : c.get("created_at"), "type", "user");
    }

    // ---- profile, preferences, password, contacts, social links, push ids

    JsonElement profile(Req r) {
        JsonObject c = user(r, !r.p(0).equals("push"));
        switch (r.p(0)) {
            case "push": {
                if (r.method.equals("DELETE")) players.remove(r.s("player_id"));
                else players.put(r.s("player_id"), c == null ? "" : s(c, "remote_id"));
                return ok(obj("status", "ok"));
            }
            case "preferences": {
                c.getAsJsonObject("preferences").addProperty(r.s("name"), Boolean.parseBoolean(r.s("value")));
                return ok(obj("name", r.s("name"), "value", Boolean.parseBoolean(r.s("value"))));
            }
            case "update-password": {
                if (!String.valueOf(r.s("current_password")).equals(s(c, "password"))) return fail("current_password", "WRONG_CREDENTIALS");
                if (r.s("password") == null || r.s("password").length() < 6 || !r.s("password").equals(r.s("password_confirmation")))
                    return fail("password", "The password confirmation does not match.");
                c.addProperty("password", r.s("password"));
                return ok(true);
            }
            case "social": {
                String type = r.s("type");
                if (r.p(1).equals("disable")) c.getAsJsonObject("social").remove(type);
                else if (all("clients").anyMatch(o -> o != c && String.valueOf(r.s("token")).equals(s(o.getAsJsonObject("social"), type)))) return fail("TOKEN_ALREADY_ATTACHED");
                else c.getAsJsonObject("social").addProperty(type, r.s("token"));
                return ok(obj("status", "ok"));
            }
        }
        if (r.method.equals("PUT")) {
            String email = r.s("email"), phone = r.s("phone");
            if (email != null && all("clients").anyMatch(o -> o != c && email.equalsIgnoreCase(s(o, "email")))) return fail("EMAIL_ALREADY_USED");
            if (phone != null && byPhone(phone) != null && byPhone(phone) != c) return fail("PHONE_ALREADY_USED");
            if (email != null) c.addProperty("email", email);
            if (phone != null) c.addProperty("phone", phone);
            c.addProperty("updated_at", now());
            return ok(obj("res", true, "user", userJson(c)));
        }
        JsonObject card = find("cards", "number", s(c, "card"));
        int unread = all("threads").filter(t -> s(t, "client_id").equals(s(c, "remote_id"))).mapToInt(this::unread).sum();
        return ok(obj("first_name", c.get("first_name"), "last_name", c.get("last_name"), "email", c.get("email"), "phone", c.get("phone"),
                "messages_unread", String.valueOf(unread),
                "card", card == null ? null : obj("number", card.get("number"), "deposite", card.get("deposite"), "bonuses", card.get("bonuses")),
                "discounts", c.get("discounts"),
                "reservations", obj("future", recordsOf(c, true).map(this::recordJson).toList(), "previous", recordsOf(c, false).map(this::recordJson).toList()),
                "preferences", c.getAsJsonObject("preferences").entrySet().stream().map(e -> obj("name", e.getKey(), "value", e.getValue())).toList(),
                "social", Arrays.stream(SOCIALS).map(t -> obj("type", t, "active", c.getAsJsonObject("social").has(t))).toList()));
    }

    // ---- online booking: groups, services, masters, free days and times, reservation, waiting list

    JsonElement booking(Req r) {
        if (r.p(0).equals("settings")) return obj("disabled", setting("record_disabled"));
        if (r.p(0).equals("waiting-list")) {
            JsonObject c = user(r, false);
            if (find("masters", "id", r.s("master_id")) == null || find("services", "id", r.s("service_id")) == null) return fail("MASTERS_CANT_BE_OBTAINED");
            JsonObject w = r.in.deepCopy();
            w.addProperty("client_id", c == null ? null : s(c, "remote_id"));
            db.getAsJsonArray("waiting_list").add(w);
            return ok(obj("status", "ok"));
        }
        switch (r.p(1)) {
            case "": return reserve(r);
            case "schedule": return month(r);
            case "compliments": return ok(all("compliments").filter(o -> has(o.getAsJsonArray("for"), r.s("service_id")))
                    .map(o -> obj("service_id", o.get("service_id"), "title", title(s(o, "service_id")), "info", o.get("info"))).toList());
            case "reserved": {
                String[] dt = String.valueOf(r.s("datetime")).split(" ");
                return ok(count(r.s("master_id"), r.s("service_id"), LocalDate.parse(dt[0], DMY), dt[1]));
            }
            case "masters": {
                List<String> ids = r.in.entrySet().stream().filter(e -> e.getKey().startsWith("service_id")).map(e -> e.getValue().getAsString()).toList();
                LocalDate d = r.s("date") == null ? null : LocalDate.parse(r.s("date"), DMY);
                return ok(masters(ids, d));
            }
            case "groups": {
                String g = r.p(2);
                return switch (r.p(3)) {
                    case "" -> ok(all("groups").filter(o -> s(o, "parent_id") == null).map(this::groupJson).toList());
                    case "childs" -> ok(all("groups").filter(o -> g.equals(s(o, "parent_id"))).map(this::groupJson).toList());
                    case "services" -> ok(all("services").filter(o -> g.equals(s(o, "group_id"))).map(this::serviceJson).toList());
                    case "masters" -> ok(masters(all("services").filter(o -> g.equals(s(o, "group_id")) || g.equals(s(find("groups", "id", s(o, "group_id")), "parent_id")))
                            .map(o -> s(o, "id")).toList(), null));
                    default -> null;
                };
            }
        }
        return null;
    }

    JsonObject groupJson(JsonObject g) {
        return obj("service_group_id", g.get("id"), "title", g.get("title"), "parent_service_group_id", g.get("parent_id"), "disabled", g.has("disabled") && g.get("disabled").getAsBoolean());
    }

    JsonObject serviceJson(JsonObject s) {
        JsonObject j = groupJson(find("groups", "id", s(s, "group_id")));
        int cap = s.get("group_count").getAsInt();
        j.add("title", s.get("title"));
        j.add("service_id", s.get("id"));
        j.add("duration", s.get("duration"));
        j.add("for_kabinet", s.get("for_kabinet"));
        j.add("group_info", obj("is_group", cap > 0, "group_count", cap));
        return j;
    }

    /** Masters doing any of the services, each with its duration and price for them, and on a date its free times. */
    List<JsonObject> masters(List<String> services, LocalDate d) {
        return all("masters").filter(m -> services.stream().anyMatch(m.getAsJsonObject("services")::has)).map(m -> {
            JsonArray durations = new JsonArray();
            services.stream().filter(m.getAsJsonObject("services")::has).distinct().forEach(sid -> {
                JsonObject ms = m.getAsJsonObject("services").getAsJsonObject(sid);
                JsonObject e = obj("service_id", sid, "duration", s(ms, "duration"), "class", m.get("class"), "price", s(ms, "price"), "service", serviceJson(find("services", "id", sid)));
                if (d != null) e.add("schedule", obj("master_id", m.get("id"), "date", d.format(DMY), "free_time", obj("master_id", m.get("id"), "date", d.format(DMY),
                        "times", free(m, sid, d, List.of()).stream().map(w -> obj("time_from", hm(w[0]), "time_till", hm(w[1]))).toList())));
                durations.add(e);
            });
            return masterJson(m, durations);
        }).toList();
    }

    JsonObject masterJson(JsonObject m, JsonArray durations) {
        return obj("master_id", m.get("id"), "shortname", m.get("shortname"), "fullname", m.get("fullname"), "class", m.get("class"),
                "photo_url", m.get("photo"), "photo", m.get("photo"), "services_duration", durations);
    }

    /** Each day of the month of "date": whether one of the masters (all when none given) has time for one of the services. */
    JsonElement month(Req r) {
        YearMonth ym = YearMonth.from(r.s("date") == null ? LocalDate.now() : LocalDate.parse(r.s("date"), DMY));
        List<String> chosen = strings(r.in.get("master_id")), services = strings(r.in.get("service_id"));
        Map<String, Boolean> days = new TreeMap<>();
        for (LocalDate d = ym.atDay(1); !d.isAfter(ym.atEndOfMonth()); d = d.plusDays(1)) {
            LocalDate day = d;
            days.put(d.toString(), services.stream().anyMatch(sid -> all("masters")
                    .filter(m -> m.getAsJsonObject("services").has(sid) && (chosen.isEmpty() || chosen.contains(s(m, "id"))))
                    .anyMatch(m -> free(m, sid, day, List.of()).stream().anyMatch(w -> w[1] - w[0] >= duration(m, sid)))));
        }
        return ok(days);
    }

    /** Validates every reserved service; unless check is set, books the free ones (one record per date). */
    JsonElement reserve(Req r) {
        JsonObject c = user(r, false), u = r.in.get("user") instanceof JsonObject o ? o : null;
        if (c == null && u == null) return fail("NO_ENOUGH_PERMISSIONS");
        List<JsonObject> pending = new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.in.getAsJsonArray("reserve")) {
            String error = slot(e.getAsJsonObject(), pending);
            out.add(obj("service_id", e.getAsJsonObject().get("service_id"), "record_error", error == null ? "false" : error));
        }
        if (!r.in.get("check").getAsBoolean() && !pending.isEmpty()) {
            JsonObject client = c != null ? c : guest(u);
            pending.stream().collect(Collectors.groupingBy(p -> s(p, "date"), TreeMap::new, Collectors.toList())).forEach((date, list) -> {
                int id = nextId("records");
                JsonArray services = new JsonArray();
                list.forEach(p -> {
                    p.remove("date");
                    p.addProperty("id", ++seq);
                    services.add(p);
                });
                int bonus = list.stream().mapToInt(p -> p.get("price").getAsInt()).sum() * setting("cashback_percent").getAsInt() / 100;
                db.getAsJsonArray("records").add(obj("id", id, "client_id", client.get("remote_id"), "date", date, "status", null, "bonus", bonus,
                        "services", services, "reviews", new JsonArray(), "created_at", now()));
            });
        }
        return ok(out);
    }

    /** Why one reserved service can't be booked, or null after adding it (and its compliment) to pending. */
    String slot(JsonObject i, List<JsonObject> pending) {
        JsonObject m = find("masters", "id", s(i, "master_id")), sv = find("services", "id", s(i, "service_id"));
        if (m == null || sv == null || !m.getAsJsonObject("services").has(s(sv, "id"))) return text("no_master");
        String sid = s(sv, "id");
        LocalDate d = LocalDate.parse(s(i, "date"), DMY);
        int from = minutes(s(i, "time_from")), till = from + duration(m, sid), cap = sv.get("group_count").getAsInt();
        if (!LocalDateTime.of(d, LocalTime.of(from / 60, from % 60)).isAfter(LocalDateTime.now())) return text("past");
        if (cap > 0 && count(s(m, "id"), sid, d, hm(from)) >= cap) return text("full");
        if (free(m, sid, d, pending).stream().noneMatch(w -> w[0] <= from && till <= w[1])) return text("busy");
        pending.add(obj("date", d.toString(), "master_id", m.get("id"), "service_id", sv.get("id"), "time_from", hm(from), "time_till", hm(till),
                "is_compliment", false, "price", m.getAsJsonObject("services").getAsJsonObject(sid).get("price"), "info", i.get("info")));
        JsonObject gift = i.get("compliment") instanceof JsonObject o ? o : null;
        if (gift != null && all("compliments").anyMatch(o -> s(o, "service_id").equals(s(gift, "service_id")) && has(o.getAsJsonArray("for"), sid)))
            pending.add(obj("date", d.toString(), "master_id", m.get("id"), "service_id", gift.get("service_id"), "time_from", hm(from), "time_till", hm(till),
                    "is_compliment", true, "price", 0));
        return null;
    }

    /** A master's working windows on a date (minutes of the day, from now on when today) less what is booked or pending. */
    List<int[]> free(JsonObject m, String sid, LocalDate d, List<JsonObject> pending) {
        List<int[]> w = new ArrayList<>();
        JsonArray day = m.getAsJsonObject("schedule").getAsJsonArray(String.valueOf(d.getDayOfWeek().getValue()));
        if (day == null || d.isBefore(LocalDate.now())) return w;
        int now = d.equals(LocalDate.now()) ? LocalTime.now().toSecondOfDay() / 60 + 1 : 0;
        day.forEach(e -> w.add(new int[]{Math.max(now, minutes(e.getAsString().split("-")[0])), minutes(e.getAsString().split("-")[1])}));
        int cap = find("services", "id", sid).get("group_count").getAsInt();
        for (JsonObject b : booked(d, pending).toList()) {
            if (!s(b, "master_id").equals(s(m, "id"))) continue;
            // a group service keeps its slot open until its places are taken
            if (cap > 0 && s(b, "service_id").equals(sid) && count(s(m, "id"), sid, d, s(b, "time_from")) < cap) continue;
            int f = minutes(s(b, "time_from")), t = minutes(s(b, "time_till"));
            List<int[]> cut = new ArrayList<>();
            for (int[] x : w) {
                if (t <= x[0] || f >= x[1]) cut.add(x);
                else {
                    if (f > x[0]) cut.add(new int[]{x[0], f});
                    if (t < x[1]) cut.add(new int[]{t, x[1]});
                }
            }
            w.clear();
            w.addAll(cut);
        }
        w.removeIf(x -> x[1] <= x[0]);
        return w;
    }

    /** Services of the records not canceled on a date, and the pending ones. */
    Stream<JsonObject> booked(LocalDate d, List<JsonObject> pending) {
        return Stream.concat(all("records").filter(rec -> s(rec, "date").equals(d.toString()) && !"canceled".equals(s(rec, "status")))
                .flatMap(rec -> objects(rec.getAsJsonArray("services"))), pending.stream().filter(p -> s(p, "date").equals(d.toString())));
    }

    int count(String master, String sid, LocalDate d, String from) {
        return (int) booked(d, List.of()).filter(b -> s(b, "master_id").equals(master) && s(b, "service_id").equals(sid) && s(b, "time_from").equals(from)).count();
    }

    JsonObject guest(JsonObject u) {
        JsonObject c = byPhone(s(u, "phone"));
        if (c != null) return c;
        int id = nextId("clients");
        c = obj("id", id, "remote_id", String.format("%06d", 100 + id), "first_name", u.get("first_name"), "last_name", u.get("last_name"), "phone", u.get("phone"),
                "created_at", now(), "discounts", new JsonArray(), "preferences", new JsonObject(), "social", new JsonObject());
        db.getAsJsonArray("clients").add(c);
        return c;
    }

    // ---- the client's records: future and past pages, counts, cancel, visit answers, reviews

    JsonElement records(Req r) {
        JsonObject c = client(r);
        if (r.p(1).equals("future") || r.p(1).equals("history")) {
            List<JsonObject> list = recordsOf(c, r.p(1).equals("future")).toList();
            if (r.p(2).equals("count")) return obj("count", list.size());
            // page size: 10, or the system property salonbackend.perPage (tests page through the seed's few records)
            int per = Integer.getInteger("salonbackend.perPage", 10), page = Math.max(1, Integer.parseInt(r.s("page"))), last = Math.max(1, (list.size() + per - 1) / per);
            return obj("data", list.stream().skip((page - 1L) * per).limit(per).map(this::recordJson).toList(), "meta", obj("current_page", page, "last_page", last));
        }
        if (r.p(1).equals("reviews")) {
            JsonObject rec = own(c, r.s("record_id"));
            if (!LocalDate.parse(s(rec, "date")).isBefore(LocalDate.now())) throw new Status(422);
            rec.getAsJsonArray("reviews").add(obj("id", ++seq, "record_id", rec.get("id"), "rating", r.in.get("rating"), "text", r.in.get("text"), "created_at", now()));
            return rec.getAsJsonArray("reviews");
        }
        JsonObject rec = own(c, r.p(1));
        if (r.is("DELETE", 2)) db.getAsJsonArray("records").remove(rec);
        else rec.addProperty("status", r.p(2).equals("confirm-visit") ? "confirmed" : "canceled");
        return json(List.of(obj("recordId", rec.get("id"))));
    }

    JsonObject own(JsonObject c, String id) {
        JsonObject rec = find("records", "id", id);
        if (rec == null || !s(rec, "client_id").equals(s(c, "remote_id"))) throw new Status(404);
        return rec;
    }

    Stream<JsonObject> recordsOf(JsonObject c, boolean future) {
        Comparator<JsonObject> order = Comparator.comparing(rec -> s(rec, "date") + s(objects(rec.getAsJsonArray("services")).findFirst().orElse(null), "time_from"));
        return all("records").filter(rec -> s(rec, "client_id").equals(s(c, "remote_id")) && !"canceled".equals(s(rec, "status"))
                && LocalDate.parse(s(rec, "date")).isBefore(LocalDate.now()) != future).sorted(future ? order : order.reversed());
    }

    JsonObject recordJson(JsonObject rec) {
        return obj("id", rec.get("id"), "date", rec.get("date"), "bonus", rec.get("bonus"), "reviews", rec.get("reviews"),
                "recordServices", objects(rec.getAsJsonArray("services")).map(b -> {
                    JsonObject m = find("masters", "id", s(b, "master_id")), sv = find("services", "id", s(b, "service_id"));
                    return obj("id", b.get("id"), "record_id", rec.get("id"), "master_id", m.get("id"), "service_id", sv.get("id"),
                            "time_from", s(b, "time_from") + ":00", "time_till", s(b, "time_till") + ":00", "is_compliment", b.get("is_compliment"),
                            "service_title", sv.get("title"), "master_fullname", m.get("fullname"), "price", b.get("price"),
                            "service", obj("id", sv.get("id"), "service_group_id", sv.get("group_id"), "title", sv.get("title"), "duration", sv.get("duration")),
                            "master", obj("id", m.get("id"), "shortname", m.get("shortname"), "fullname", m.get("fullname"), "photo_url", m.get("photo"), "class", m.get("class")));
                }).toList());
    }

    // ---- notifications

    JsonElement pushes(Req r) {
        JsonObject c = client(r);
        List<JsonObject> mine = all("pushes").filter(p -> s(p, "client_id").equals(s(c, "remote_id"))).toList();
        if (r.p(1).equals("unread")) return obj("count", mine.stream().filter(p -> p.get("unread").getAsBoolean()).count());
        if (r.p(1).equals("read")) {
            List<String> ids = strings(r.in.get("ids"));
            return json(mine.stream().filter(p -> ids.contains(s(p, "id"))).peek(p -> p.addProperty("unread", false)).map(p -> p.get("id")).toList());
        }
        return ok(mine.stream().sorted(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed()).map(p -> {
            JsonObject data = p.getAsJsonObject("data"), rec = find("records", "id", s(data, "record_id")), news = find("news", "id", s(data, "news_id"));
            return obj("id", p.get("id"), "client_id", p.get("client_id"), "type", p.get("type"), "title", p.get("title"), "description", p.get("description"),
                    "expire_at", p.get("expire_at"), "unread", p.get("unread"), "created_at", p.get("created_at"),
                    "data", obj("image", data.get("image"), "status", rec == null ? null : rec.get("status"), "record_id", s(data, "record_id"), "news", news));
        }).toList());
    }

    // ---- orders (receipts) and their payment

    JsonElement orders(Req r) {
        if (r.p(2).equals("payments")) {
            JsonObject c = user(r, true), o = find("orders", "id", r.p(1));
            if (o == null || !s(o, "client_id").equals(s(c, "remote_id"))) throw new Status(404);
            String type = r.s("payment_type"), url = url() + "pay/" + s(o, "id") + "/" + type;
            if (!List.of("created", "proceed").contains(s(o, "status")) || !List.of("sberbank_qr", "sberbank_card").contains(type)) throw new Status(422);
            JsonArray payments = o.getAsJsonArray("payments");
            payments.remove(objects(payments).filter(p -> type.equals(s(p, "type"))).findFirst().orElse(null));
            payments.add(obj("order_id", o.get("order_id"), "type", type, "payment_url", url));
            o.addProperty("status", "proceed");
            return obj("payment_url", url);
        }
        JsonObject c = client(r);
        List<JsonObject> mine = all("orders").filter(o -> s(o, "client_id").equals(s(c, "remote_id"))).toList();
        if (r.p(1).equals("new")) return obj("count", mine.stream().filter(o -> List.of("created", "proceed").contains(s(o, "status"))).count());
        return ok(mine.stream().sorted(Comparator.comparing((JsonObject o) -> s(o, "created_at")).reversed()).map(o -> {
            int total = objects(o.getAsJsonArray("services")).mapToInt(x -> x.get("price").getAsInt()).sum(), bonus = o.get("bonus_amount").getAsInt();
            return obj("id", o.get("id"), "order_id", o.get("order_id"), "status", o.get("status"), "total_sum", total, "payment_amount", total - bonus,
                    "bonus_amount", bonus, "created_at", o.get("created_at"), "status_text", text("order_" + s(o, "status")),
                    "services", objects(o.getAsJsonArray("services")).map(x -> obj("order_id", o.get("id"), "title", x.get("title"), "price", x.get("price"))).toList(),
                    "payments", o.get("payments"));
        }).toList());
    }

    /** The payment page a payment URL opens: paying it settles the order. */
    JsonElement pay(Req r) {
        JsonObject o = find("orders", "id", r.p(1));
        if (o == null) return null;
        o.addProperty("status", "success");
        return new JsonPrimitive("<html><body><p>" + text("paid") + " " + s(o, "order_id") + "</p></body></html>");
    }

    // ---- questions to masters

    JsonElement threads(Req r) {
        JsonObject c = user(r, true);
        if (r.is("GET", 1)) return ok(all("threads").filter(t -> s(t, "client_id").equals(s(c, "remote_id"))).map(t -> threadJson(t, c, false)).toList());
        if (r.is("POST", 1)) {
            if (find("masters", "id", r.s("master_id")) == null || r.s("question") == null) return fail("MASTERS_CANT_BE_OBTAINED");
            JsonArray messages = new JsonArray();
            messages.add(obj("id", ++seq, "from", "user", "message", r.s("question"), "created_at", now(), "read", true));
            db.getAsJsonArray("threads").add(obj("id", nextId("threads"), "client_id", c.get("remote_id"), "master_id", r.in.get("master_id"),
                    "service_id", r.in.get("service_id"), "messages", messages));
            return ok(obj("status", "ok"));
        }
        JsonObject t = find("threads", "id", r.p(1));
        if (t == null || !s(t, "client_id").equals(s(c, "remote_id"))) return fail("NO_ENOUGH_PERMISSIONS");
        if (r.method.equals("POST")) {
            t.getAsJsonArray("messages").add(obj("id", ++seq, "from", "user", "message", r.s("message"), "created_at", now(), "read", true));
            return ok(obj("status", "ok"));
        }
        JsonObject out = threadJson(t, c, true);
        objects(t.getAsJsonArray("messages")).forEach(x -> x.addProperty("read", true));
        return ok(out);
    }

    /** Messages oldest first in the list, newest first when one thread is opened. */
    JsonObject threadJson(JsonObject t, JsonObject c, boolean newestFirst) {
        JsonObject m = find("masters", "id", s(t, "master_id"));
        List<JsonObject> messages = objects(t.getAsJsonArray("messages")).map(x -> obj("id", x.get("id"), "thread_id", t.get("id"),
                "user_id", s(x, "from").equals("user") ? c.get("id") : m.get("id"), "message", x.get("message"), "created_at", x.get("created_at"),
                "updated_at", x.get("created_at"), "user", s(x, "from").equals("user") ? userJson(c)
                        : obj("id", m.get("id"), "first_name", m.get("shortname"), "last_name", m.get("fullname"), "type", "master"))).collect(Collectors.toList());
        if (newestFirst) Collections.reverse(messages);
        return obj("id", t.get("id"), "master", masterJson(m, new JsonArray()), "messages", messages, "messages_unread", String.valueOf(unread(t)));
    }

    int unread(JsonObject t) {
        return (int) objects(t.getAsJsonArray("messages")).filter(x -> !x.get("read").getAsBoolean()).count();
    }

    // ---- news, gallery, price list

    JsonElement content(Req r) {
        if (r.p(0).equals("albums")) return ok(db.get("albums"));
        if (r.p(0).equals("price-list")) {
            if (!r.p(1).equals("categories")) return null;
            if (r.p(2).isEmpty()) return ok(all("price_categories").map(this::category).toList());
            JsonObject cat = all("price_categories").flatMap(o -> Stream.concat(Stream.of(o), objects(o.getAsJsonArray("children"))))
                    .filter(o -> s(o, "id").equals(r.p(2))).findFirst().orElse(null);
            return cat == null ? null : ok(cat.has("prices") ? cat.get("prices") : new JsonArray());
        }
        List<JsonObject> news = all("news").sorted(Comparator.comparing((JsonObject n) -> s(n, "created_at")).reversed()).toList();
        int per = r.s("perPage") == null ? 15 : Integer.parseInt(r.s("perPage")), page = r.s("page") == null ? 1 : Integer.parseInt(r.s("page"));
        int last = Math.max(1, (news.size() + per - 1) / per), from = (page - 1) * per;
        String path = url() + "api/v1/news";
        return obj("current_page", page, "data", news.stream().skip(from).limit(per).toList(), "first_page_url", path + "?page=1",
                "from", from < news.size() ? from + 1 : null, "last_page", last, "last_page_url", path + "?page=" + last,
                "next_page_url", page < last ? path + "?page=" + (page + 1) : null, "path", path, "per_page", per,
                "prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null, "to", from < news.size() ? Math.min(news.size(), from + per) : null, "total", news.size());
    }

    JsonObject category(JsonObject o) {
        JsonObject j = o.deepCopy();
        j.remove("prices");
        if (j.has("children")) objects(j.getAsJsonArray("children")).forEach(x -> x.remove("prices"));
        return j;
    }

    // ---- helpers

    static JsonObject ok(Object data) { return obj("error", false, "data", data); }

    static JsonObject fail(String code) { return fail("error", code); }

    static JsonObject fail(String field, String message) {
        return obj("error", true, "data", null, "error_messages", List.of(obj(field, List.of(message))));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(k.toString(), json(x)));
            return o;
        }
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static Stream<JsonObject> objects(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    static List<String> strings(JsonElement e) {
        return e == null || !e.isJsonArray() ? List.of() : StreamSupport.stream(e.getAsJsonArray().spliterator(), false).map(JsonElement::getAsString).toList();
    }

    static boolean has(JsonArray a, String v) { return strings(a).contains(v); }

    Stream<JsonObject> all(String k) { return objects(db.getAsJsonArray(k)); }

    JsonObject find(String k, String field, String v) {
        return v == null ? null : all(k).filter(o -> v.equals(s(o, field))).findFirst().orElse(null);
    }

    int nextId(String k) { return all(k).mapToInt(o -> o.get("id").getAsInt()).max().orElse(0) + 1; }

    JsonElement setting(String k) { return db.getAsJsonObject("settings").get(k); }

    String text(String k) { return s(db.getAsJsonObject("texts"), k); }

    String title(String sid) { return s(find("services", "id", sid), "title"); }

    int duration(JsonObject m, String sid) { return m.getAsJsonObject("services").getAsJsonObject(sid).get("duration").getAsInt(); }

    /** Phones compare by their last ten digits, so "8 900 123-45-67" finds "89001234567". */
    JsonObject byPhone(String phone) {
        String d = digits(phone);
        return d.isEmpty() ? null : all("clients").filter(o -> d.equals(digits(s(o, "phone")))).findFirst().orElse(null);
    }

    static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    static int minutes(String hm) { return LocalTime.parse(hm.substring(0, 5)).toSecondOfDay() / 60; }

    static String hm(int m) { return String.format("%02d:%02d", m / 60, m % 60); }

    static String now() { return LocalDateTime.now().format(TS); }

    /** Seed keys "x_in_days": n become "x": the date n days from today, so the data stays current. */
    static void relativeDates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(SalonBackend::relativeDates);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (String k : new ArrayList<>(o.keySet())) {
            if (k.endsWith("_in_days")) o.addProperty(k.substring(0, k.length() - 8), LocalDate.now().plusDays(o.remove(k).getAsLong()).toString());
            else relativeDates(o.get(k));
        }
    }
}
