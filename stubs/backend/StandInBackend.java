// Stand-in for the app's REST backend (config, contacts, address book (CardDAV), presence, calls, live-call recording events, logs, groups, events, SMG JWT, SCP directory, push keys, legacy IM event channel), which can't be had here.
package backend;

import com.sun.net.httpserver.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.*;
import java.util.*;
import java.util.regex.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HTTP server on 127.0.0.1 keeping its data in memory, seeded from seed.json beside this file, so
 * what the app changes is what the next read returns. {@link #start(int)} (port 0 = any free
 * port) returns the base URL; {@link #settings()} names the settings that point the app at it.
 */
public final class StandInBackend {
	static final int NONE = 0, TICKET = 1, JWT = 2;
	static final SecureRandom RANDOM = new SecureRandom();
	static final DateTimeFormatter DATE = new DateTimeFormatterBuilder()
			.appendPattern("yyyy-MM-dd['T'HH:mm[:ss]][XXX][XX][X]").parseDefaulting(ChronoField.HOUR_OF_DAY, 0).toFormatter();
	static final List<String> STATES = Arrays.asList("UNHANDLED", "INPROGRESS", "HANDLED"), RECUR = Arrays.asList("DAILY", "WEEKLY", "MONTHLY", "YEARLY");
	static final List<Route> routes = new ArrayList<>();
	static final Map<String, byte[]> images = new HashMap<>();
	static final Map<String, String> outbox = new HashMap<>();
	/** Open live-call event streams and the user each belongs to; a handler returning STREAM keeps its exchange open. */
	static final Map<OutputStream, String> streams = new HashMap<>();
	static final Object STREAM = new Object();
	static HttpServer server;
	static String base, domain;
	static JSONObject db;
	static byte[] key;

	interface Handler { Object run(Req q) throws Exception; }

	static final class Route {
		final String method; final int auth; final Pattern pattern; final List<String> names = new ArrayList<>(); final Handler handler;

		Route(String method, int auth, String template, Handler handler) {
			this.method = method; this.auth = auth; this.handler = handler;
			for (Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template); m.find(); ) names.add(m.group(1));
			pattern = Pattern.compile(template.replaceAll("\\{\\w+}", "([^/]+)"));
		}
	}

	static final class Req {
		final Map<String, String> pathVars = new HashMap<>();
		final Map<String, List<String>> query = new HashMap<>();
		Headers headers; byte[] raw; JSONObject body, user; String uid; HttpExchange exchange;

		String param(String k) { List<String> l = query.get(k); return l == null ? null : l.get(0); }
		List<String> params(String k) { return query.getOrDefault(k, new ArrayList<>()); }
		String id() { return pathVars.get("id"); }
		String pathVar(String k) { return pathVars.get(k); }
		JSONArray userArray(String k) throws JSONException { return arr(user, k); }
	}

	/** A response with its own status and content type (CardDAV multistatus, vCards). */
	static final class Doc {
		final int status; final String type, text;
		Doc(int status, String type, String text) { this.status = status; this.type = type; this.text = text; }
	}

	static final class Fail extends RuntimeException {
		final int status; final JSONObject body;
		Fail(int status, JSONObject body) { super(body.toString()); this.status = status; this.body = body; }
	}

	/** Starts the server on 127.0.0.1 with fresh seed data and returns its base URL. */
	public static synchronized String start(int port) throws IOException {
		stop();
		InputStream in = StandInBackend.class.getResourceAsStream("seed.json");
		if (in == null) in = Files.newInputStream(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")));
		try (InputStream seed = in) {
			db = new JSONObject(new String(seed.readAllBytes(), StandardCharsets.UTF_8));
			domain = db.getString("domain");
			JSONArray features = new JSONArray();
			for (String f : db.getJSONObject("config").getString("features").split(" ")) {
				String[] kv = f.split("=", 2);
				features.put(json("name", kv[0], "enabled", kv.length == 1 || !kv[1].equals("false"), "value", kv.length > 1 ? kv[1] : null));
			}
			db.getJSONObject("config").put("features", json("feature", features));
			images.clear();
			outbox.clear();
			for (String uid : names(users())) if (user(uid).has("imageBase64")) images.put(uid, Base64.getDecoder().decode(user(uid).getString("imageBase64")));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		RANDOM.nextBytes(key = new byte[32]);
		if (routes.isEmpty()) routes();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", StandInBackend::exchange);
		server.start();
		return base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		streams.clear();
	}

	public static synchronized String baseUrl() { return base; }

	/** MobileConfig keys, and the activation host, that point the app at this server. */
	public static synchronized Map<String, String> settings() {
		Map<String, String> m = new LinkedHashMap<>();
		for (String k : "ServerAddress SmgConfigServerUrl ScpApiUrl CmmbServerUrl MatrixHomeServerBaseUrl FirebaseApi activationHost".split(" ")) m.put(k, base);
		m.put("DirectorySourceId", "scp"); // the SCP directory source the stand-in serves
		return m;
	}

	/** The last activation or verification code "sent by SMS" to a uid (phone number or user name). */
	public static synchronized String sentCode(String uid) { return outbox.get(uid); }

	/** A call from a number ringing a user's devices, as a push announces it; returns the call id. */
	public static synchronized String incomingCall(String user, String fromNumber) throws JSONException {
		String id = "c" + next();
		obj(db, "calls").put(id, json("callId", id, "user", uidOf(user), "number", fromNumber, "direction", "INCOMING", "state", "RINGING"));
		return id;
	}

	/** A call that went through a group's queue, logged as the switch logs it (MISSED ones unhandled); returns its item id. */
	public static synchronized long groupCall(int groupId, String itemType, String callerNumber, Instant start) throws JSONException {
		JSONObject it = json("itemId", next(), "groupId", groupId, "itemType", itemType, "startTime", start.toString(), "queueDuration", 20, "callerNumber", callerNumber);
		if (itemType.equals("MISSED")) it.put("handledStatus", json("state", "UNHANDLED"));
		db.getJSONArray("groupLog").put(it);
		return it.getLong("itemId");
	}

	/** A call of a user from a number that the server records (external recording running, pause and save offered); returns the call id. */
	public static synchronized String recordedCall(String user, String fromNumber) throws JSONException {
		String id = "c" + next(), contact = null;
		for (String uid : names(users())) if (user(uid).optString("phoneNumber").equals(fromNumber)) contact = uid;
		JSONArray actions = new JSONArray().put(json("action", "PAUSE_REC", "deviceIds", new JSONArray())).put(json("action", "SAVE_REC", "deviceIds", new JSONArray()));
		arr(user(uidOf(user)), "liveCalls").put(json("stateToken", "s" + next(), "callId", id, "userId", cid(uidOf(user)), "remoteParty", json("partyId", contact == null ? null : cid(contact),
				"type", contact == null ? null : "CONTACT_ID", "displayName", contact == null ? null : name(contact), "displayNumber", fromNumber, "intrusionType", "MONITOR"),
				"conference", false, "conferenceId", "", "inbound", true, "intruded", false, "status", "ACTIVE", "event", "EXTERNAL_RECORDING_STARTED", "muted", false,
				"duration", 0, "recordable", true, "recording", false, "recordingDuration", 0, "externalRecording", true, "externalRecordingDuration", 0,
				"externalRecordingPaused", false, "deviceIds", new JSONArray(), "actions", actions));
		liveCallsChanged(uidOf(user));
		return id;
	}

	/** Sends a user's live calls to her open event streams, as one server-sent event; closed streams are dropped. */
	static void liveCallsChanged(String uid) throws JSONException {
		byte[] event = ("data: " + arr(user(uid), "liveCalls") + "\n\n").getBytes(StandardCharsets.UTF_8);
		for (Iterator<Map.Entry<OutputStream, String>> it = streams.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<OutputStream, String> e = it.next();
			if (!e.getValue().equals(uid)) continue;
			try {
				e.getKey().write(event);
				e.getKey().flush();
			} catch (IOException closed) {
				it.remove();
			}
		}
	}

	/** Switches a feature of the user config on or off, as the server's administrator does. */
	public static synchronized void feature(String name, boolean enabled) throws JSONException {
		byKey(db.getJSONObject("config").getJSONObject("features").getJSONArray("feature"), "name", name).put("enabled", enabled);
	}

	/** README start command: java -cp <classes>:<android-all jar> backend.StandInBackend [port] */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stand-in backend on " + base + "; settings " + settings());
		Thread.currentThread().join();
	}

	static void exchange(HttpExchange x) throws IOException {
		int status = 200;
		Object out;
		try {
			synchronized (StandInBackend.class) { out = dispatch(x); }
			if (out == STREAM) return;
		} catch (Fail f) {
			status = f.status;
			out = f.body;
		} catch (JSONException | IllegalArgumentException e) {
			status = 400;
			out = error("request.invalid", String.valueOf(e.getMessage()));
		} catch (Exception e) {
			status = 500;
			out = error("server.error", String.valueOf(e));
		}
		String type = null;
		if (out instanceof Doc) { status = ((Doc) out).status; type = ((Doc) out).type; out = ((Doc) out).text; }
		byte[] b = out instanceof byte[] ? (byte[]) out : String.valueOf(out == null ? "{}" : out).getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", type != null ? type : out instanceof byte[] ? (b[0] == (byte) 0x89 ? "image/png" : b[0] == 'R' ? "audio/wav" : "image/jpeg")
				: out instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
		x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		x.getResponseBody().write(b);
		x.close();
	}

	static Object dispatch(HttpExchange x) throws Exception {
		StringBuilder path = new StringBuilder();
		for (String s : x.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) path.append('/').append(s);
		Req q = new Req();
		q.exchange = x;
		q.headers = x.getRequestHeaders();
		String query = x.getRequestURI().getRawQuery(), auth = q.headers.getFirst("Authorization");
		if (query != null) for (String kv : query.split("&")) {
			int i = kv.indexOf('=');
			q.query.computeIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : decode(kv.substring(i + 1)));
		}
		String text = new String(q.raw = x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		q.body = text.startsWith("{") ? new JSONObject(text) : new JSONObject();
		String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
		for (Route r : routes) {
			Matcher m = r.pattern.matcher(path);
			if (!r.method.equals(x.getRequestMethod()) || !m.matches()) continue;
			for (int i = 0; i < r.names.size(); i++) q.pathVars.put(r.names.get(i), decode(m.group(i + 1)));
			if (r.auth == TICKET) {
				JSONObject t = obj(db, "tickets").optJSONObject(bearer);
				if (t == null) throw fail(401, "auth.ticket.invalid", "Bearer ticket");
				q.uid = t.getString("user");
			} else if (r.auth == JWT) {
				q.uid = jwtUser(bearer, "access");
			}
			if (q.uid != null) q.user = user(q.uid);
			if (q.pathVars.containsKey("d") && !domain.equalsIgnoreCase(q.pathVar("d"))) throw fail(404, "domain.unknown", q.pathVar("d"));
			if (q.pathVars.containsKey("u") && !q.uid.equals(uidOf(q.pathVar("u")))) throw fail(403, "user.forbidden", q.pathVar("u"));
			return r.handler.run(q);
		}
		throw fail(404, "not.found", x.getRequestMethod() + " " + path);
	}

	static void on(String method, int auth, String template, Handler h) { routes.add(new Route(method, auth, template, h)); }

	static void routes() {
		// device activation: code by SMS, or password plus SMS verification code
		on("GET", NONE, "/api/device/activation", q -> {
			String uid = need(q, "uid"), user = userByLogin(uid), code = code();
			need(q, "deviceType");
			if (user == null) throw fail(404, "activation.number.unknown", uid);
			obj(db, "pending").put(uid + "|" + need(q, "instanceId"), json("user", user, "code", code));
			outbox.put(uid, code);
			return json("sent", true);
		});
		on("POST", NONE, "/api/device/activation", q -> {
			String slot = need(q, "uid") + "|" + need(q, "instanceId");
			JSONObject p = obj(db, "pending").optJSONObject(slot);
			if (p == null || !p.getString("code").equals(need(q, "activationCode"))) throw fail(403, "activation.code.invalid", "activationCode");
			obj(db, "pending").remove(slot);
			return activate(p.getString("user"), q);
		});
		on("POST", NONE, "/api/device/activation/basic", q -> {
			String uid = need(q, "uid"), user = userByLogin(uid), vc = q.param("verificationCode"), password = null;
			need(q, "instanceId");
			// The password comes in the form-encoded body, never in the URL.
			for (String kv : new String(q.raw, StandardCharsets.UTF_8).split("&")) if (kv.startsWith("password=")) password = URLDecoder.decode(kv.substring(9), StandardCharsets.UTF_8);
			if (user == null || !user(user).getString("password").equals(password)) throw fail(403, "activation.credentials.invalid", "uid/password");
			if (user(user).optBoolean("twoFactor")) {
				if (vc == null || vc.isEmpty()) {
					obj(db, "verification").put(user, code());
					outbox.put(uid, obj(db, "verification").getString(user));
					throw fail(401, "activation.verification.required", "verificationCode sent");
				}
				if (!vc.equals(obj(db, "verification").optString(user))) throw fail(401, "activation.verification.invalid", "verificationCode");
				obj(db, "verification").remove(user);
			}
			return activate(user, q);
		});

		// user configuration: features (those the app says it supports), activities, roles, answer places, fields, SMG
		Handler config = q -> {
			JSONObject c = copy(db.getJSONObject("config")), f = c.getJSONObject("features");
			String supported = q.headers.getFirst("X-Evrizo-Supported");
			JSONArray kept = new JSONArray();
			for (JSONObject o : list(f.getJSONArray("feature"))) if (supported == null || Arrays.asList(supported.split(",")).contains(o.getString("name"))) kept.put(o);
			f.put("feature", kept);
			for (String k : new String[] {"privacyUrl", "legalUrl", "drateRixUrl"}) c.put(k, base + c.optString(k));
			return c.put("userId", q.uid).put("displayName", name(q.uid)).put("domain", domain).put("phoneNumber", q.user.optString("phoneNumber"))
					.put("expiry", json("downloadDate", DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").format(LocalDateTime.now(ZoneOffset.UTC))))
					.put("smgConfig", copy(db.getJSONObject("smg")).put("serverUrl", base));
		};
		on("GET", TICKET, "/api/mobile/config", config);
		on("GET", TICKET, "/api/config/user/{d}/{u}", config);

		// outgoing caller ids
		on("GET", TICKET, "/api/user/line/{d}/{u}", q -> json("lines", q.userArray("lines")));
		on("GET", TICKET, "/api/user/line/{d}/{u}/status", q -> activeLine(q.user));
		on("PUT", TICKET, "/api/user/line/{d}/{u}/status", q -> {
			JSONObject hit = null;
			for (JSONObject l : list(q.userArray("lines"))) if (l.optInt("groupId") == q.body.getInt("groupId") && l.optString("type").equals(q.body.getString("type"))) hit = l;
			if (hit == null) throw fail(404, "line.unknown", q.body.toString());
			for (JSONObject l : list(q.userArray("lines"))) l.put("active", l == hit);
			return hit;
		});

		// contacts, buddy list, contact status, vcards, images, presence, directory fields
		on("GET", TICKET, "/api/contacts/list/{d}/{u}", q -> {
			String query = q.param("query");
			JSONArray out = new JSONArray();
			for (String uid : names(users())) {
				JSONObject c = contact(q, uid);
				if (query == null ? c.getBoolean("inlist") : matches(c, query)) out.put(c);
			}
			for (JSONObject pc : list(q.userArray("personal"))) if (query == null || matches(pc, query)) out.put(personal(pc));
			return json("query", query, "contact", out);
		});
		on("PUT", TICKET, "/api/contacts/list/{d}/{u}/{id}", q -> {
			String uid = known(q.id());
			if (indexOf(q.userArray("buddies"), cid(uid)) < 0) q.userArray("buddies").put(cid(uid));
			return contact(q, uid);
		});
		Handler unlist = q -> {
			if (!drop(q.userArray("buddies"), cid(known(q.id())))) throw fail(404, "contact.not.in.list", q.id());
			return json();
		};
		on("DELETE", TICKET, "/api/contacts/list/{d}/{u}/{id}", unlist);
		on("DELETE", TICKET, "/api/buddy_list/{d}/{u}/{id}", unlist);
		on("POST", TICKET, "/api/contacts/update/{d}/{u}/{id}", q -> {
			String uid = known(q.id()), status = q.body.optString("contactStatus");
			if (!Arrays.asList("FAVORITE", "CONTACT", "VIP", "BLOCKED").contains(status)) throw fail(400, "contact.status.invalid", status);
			obj(q.user, "statuses").put(cid(uid), status);
			return contact(q, uid);
		});
		String info = "/api/contacts/info/{d}/{id}";
		on("GET", TICKET, info, q -> byKey(q.userArray("personal"), "id", q.id()) != null ? personal(byKey(q.userArray("personal"), "id", q.id())) : contact(q, known(q.id())));
		on("GET", TICKET, info + "/vcard", q -> {
			JSONObject pc = byKey(q.userArray("personal"), "id", q.id());
			return json("Description", pc != null ? vcard(pc) : vcard(known(q.id())));
		});
		on("GET", TICKET, info + "/image", q -> {
			byte[] img = images.get(known(q.id()));
			if (img == null) throw fail(404, "contact.image.none", q.id());
			return img;
		});
		on("GET", TICKET, info + "/presence", q -> presence(q.uid, known(q.id())));
		on("PUT", TICKET, info + "/presence", StandInBackend::setPresence);
		Handler fields = q -> {
			JSONArray out = new JSONArray();
			for (JSONObject f : list(userconfig().getJSONObject("fields").getJSONArray("field")))
				out.put(copy(f).put("currentValue", obj(user(known(q.id())), "fields").optString(f.getString("id"))).put("editable", known(q.id()).equals(q.uid))
					.putOpt("requestedValue", obj(user(known(q.id())), "requested").optString(f.getString("id"), null)));
			return json("fields", out);
		};
		on("GET", TICKET, info + "/fields", fields);
		// a user asks for a new value of an own field; it waits for approval as requestedValue
		on("PUT", TICKET, info + "/fields", q -> {
			if (!known(q.id()).equals(q.uid)) throw fail(403, "fields.not.own", q.id());
			for (JSONObject f : list(q.body.getJSONArray("field"))) obj(q.user, "requested").put(f.getString("id"), f.getString("requestedValue"));
			return fields.run(q);
		});

		// address-book sync: its settings (which contacts the phone's address book holds) and the
		// address book itself, a CardDAV collection of vCards (RFC 6352) at the config's drateRixUrl
		on("GET", TICKET, "/api/mobile/v1/addressbook", q -> addressBook(q));
		on("PUT", TICKET, "/api/mobile/v1/addressbook", q -> {
			if (!Arrays.asList("OFF", "FAVOURITES", "ALL").contains(q.body.optString("syncConfigType"))) throw fail(400, "addressbook.syncConfigType.invalid", q.body.toString());
			q.user.put("addressbook", addressBook(q).put("syncConfigType", q.body.getString("syncConfigType")));
			return q.user.get("addressbook");
		});
		// The request body is never read, so every PROPFIND answers with only the collection's
		// resourcetype and each card's getetag, whatever properties it names. A WebDAV server
		// instead answers with the properties that the PROPFIND body asks for.
		on("PROPFIND", TICKET, "/carddav", q -> {
			StringBuilder ms = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\"><d:response><d:href>/carddav/</d:href>"
					+ "<d:propstat><d:prop><d:resourcetype><d:collection/><c:addressbook xmlns:c=\"urn:ietf:params:xml:ns:carddav\"/></d:resourcetype></d:prop>"
					+ "<d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
			if (!"0".equals(q.headers.getFirst("Depth"))) for (Map.Entry<String, String> c : cards(q).entrySet())
				ms.append("<d:response><d:href>/carddav/").append(c.getKey()).append("</d:href><d:propstat><d:prop><d:getetag>").append(etag(c.getValue()))
						.append("</d:getetag></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
			return new Doc(207, "application/xml; charset=utf-8", ms.append("</d:multistatus>").toString());
		});
		on("GET", TICKET, "/carddav/{card}", q -> {
			String card = cards(q).get(q.pathVar("card"));
			if (card == null) throw fail(404, "addressbook.card.unknown", q.pathVar("card"));
			return new Doc(200, "text/vcard; charset=utf-8", card);
		});

		// personal contacts (add, edit when cid is given, delete)
		on("POST", TICKET, "/api/personal_contacts/user/{d}/{u}", q -> {
			if (q.body.optString("firstname").isEmpty()) throw fail(400, "contact.firstname.required", "firstname is required");
			String id = q.body.isNull("cid") ? "pc" + next() + "@internal" : q.body.getString("cid");
			if (!q.body.isNull("cid") && !drop(q.userArray("personal"), byKey(q.userArray("personal"), "id", id))) throw fail(404, "contact.unknown", id);
			JSONObject pc = copy(q.body).put("cid", id).put("id", id);
			q.userArray("personal").put(pc);
			return personal(pc);
		});
		on("DELETE", TICKET, "/api/personal_contacts/user/{d}/{u}/{id}", q -> {
			if (!drop(q.userArray("personal"), byKey(q.userArray("personal"), "id", q.id()))) throw fail(404, "contact.unknown", q.id());
			return json();
		});

		// scheduled presence with recurrence, own or a contact's (futurePresenceAccess)
		String sched = "/api/contacts/v1/info/{d}/{id}/presence";
		on("GET", TICKET, sched, q -> {
			String uid = scheduleOwner(q, false);
			Instant from = q.param("startDate") == null ? Instant.EPOCH : time(q.param("startDate")), to = q.param("endDate") == null ? Instant.MAX : time(q.param("endDate"));
			if (from == null || to == null) throw fail(400, "contact.presence.invalid.date", "startDate/endDate");
			JSONArray out = new JSONArray();
			for (JSONObject ev : list(arr(user(uid), "schedule"))) {
				List<Instant> starts = occurrences(ev, from, to);
				if (starts.isEmpty()) continue;
				JSONObject e = copy(ev).put("futurePresenceAccess", presence(q.uid, uid).getString("futurePresenceAccess"));
				if (ev.has("recur") && "true".equals(q.param("expandRecurrence"))) {
					long len = time(ev.getString("dt-end")).getEpochSecond() - time(ev.getString("dt-start")).getEpochSecond();
					for (Instant s : starts) arr(e, "instances").put(json("dt-start", s.toString(), "dt-end", s.plusSeconds(len).toString(), "deleted", indexOf(arr(ev, "exdates"), s.toString()) >= 0));
				}
				out.put(e);
			}
			return json("presence", out, "calendar-sync-status", "calendar-sync-not-enabled");
		});
		on("POST", TICKET, sched, q -> {
			// made here, not synced from a calendar: the server's own source, INTERNAL
			JSONObject ev = checkEvent(copy(q.body).put("presenceId", "fp" + next()).put("modifiable", true).put("deleted", false).put("source", q.body.optString("source", "INTERNAL")));
			arr(user(scheduleOwner(q, true)), "schedule").put(ev);
			return json("presence", ev);
		});
		on("PUT", TICKET, sched + "/{pid}", q -> {
			JSONObject ev = scheduled(q), merged = merge(copy(ev), q.body).put("presenceId", ev.getString("presenceId"));
			return json("presence", merge(ev, checkEvent(merged)));
		});
		on("DELETE", TICKET, sched + "/{pid}", q -> {
			JSONObject ev = scheduled(q);
			Instant at = q.param("startDate") == null ? null : time(q.param("startDate"));
			if (ev.has("recur") && at != null && occurrences(ev, at, at.plusSeconds(1)).contains(at)) arr(ev, "exdates").put(at.toString());
			else drop(arr(user(scheduleOwner(q, true)), "schedule"), ev);
			return json();
		});
		// scheduled presences keep their time zone (tzid): the zones the server knows
		on("GET", TICKET, "/api/contacts/v1/info/{d}/timezones", q -> json("timezones", new JSONArray(new TreeSet<>(ZoneId.getAvailableZoneIds()))));

		// presence shortcuts
		String shortcuts = "/api/presence/shortcut/{d}/{u}";
		on("GET", TICKET, shortcuts, q -> json("presenceShortcut", q.userArray("shortcuts")));
		Handler saveShortcut = q -> {
			if (q.body.optString("name").isEmpty() || activity(q.body.optString("activityId")) == null)
				throw fail(400, "shortcut.invalid", "name/activityId");
			String id = q.pathVars.getOrDefault("sid", q.body.optString("id"));
			drop(q.userArray("shortcuts"), byKey(q.userArray("shortcuts"), "id", id));
			JSONObject s = copy(q.body).put("id", id.isEmpty() || id.equals("null") ? "s" + next() : id);
			q.userArray("shortcuts").put(s);
			return s;
		};
		on("POST", TICKET, shortcuts, saveShortcut);
		on("POST", TICKET, shortcuts + "/{sid}", saveShortcut);
		on("PUT", TICKET, shortcuts + "/{sid}", q -> {
			if (byKey(q.userArray("shortcuts"), "id", q.pathVar("sid")) == null) throw fail(404, "shortcut.unknown", q.pathVar("sid"));
			return saveShortcut.run(q);
		});
		on("DELETE", TICKET, shortcuts + "/{sid}", q -> {
			if (!drop(q.userArray("shortcuts"), byKey(q.userArray("shortcuts"), "id", q.pathVar("sid")))) throw fail(404, "shortcut.unknown", q.pathVar("sid"));
			return json();
		});

		// activity diversion mappings: all at once, or one activity's
		String mappings = "/api/activitydiversionmapping/{d}/{u}";
		on("GET", TICKET, mappings, q -> json("diversion-mapping", q.userArray("mappings")));
		on("POST", TICKET, mappings, q -> {
			for (JSONObject m : list(q.body.getJSONArray("diversion-mapping"))) checkMapping(m);
			q.user.put("mappings", q.body.getJSONArray("diversion-mapping"));
			return json("diversion-mapping", q.userArray("mappings"));
		});
		on("POST", TICKET, mappings + "/{aid}", q -> {
			JSONObject m = checkMapping(copy(q.body).put("activityId", q.pathVar("aid")));
			drop(q.userArray("mappings"), byKey(q.userArray("mappings"), "activityId", q.pathVar("aid")));
			if (!m.optString("phoneNumber").isEmpty()) q.userArray("mappings").put(m);
			return m;
		});

		// call diversion rules per line (PRIMARY/SECONDARY); a line lists every rule type it offers,
		// an unset one with an empty phoneNumber (the app offers those for adding)
		String diversion = "/api/user/diversion/{d}/{u}";
		Handler diversions = q -> json("user", json("domain", domain, "userid", q.uid), "userDiversionLineRules", q.userArray("diversion"));
		on("GET", TICKET, diversion, diversions);
		on("PUT", TICKET, diversion, q -> {
			for (JSONObject line : list(q.body.getJSONArray("userDiversionLineRules"))) {
				String order = line.optString("lineOrderType", line.optString("type"));
				if (!order.equals("PRIMARY") && !order.equals("SECONDARY")) throw fail(400, "diversion.line.invalid", order);
				JSONObject mine = byKey(q.userArray("diversion"), "lineOrderType", order);
				if (mine == null) q.userArray("diversion").put(mine = json("lineOrderType", order, "lineNumber", activeLine(q.user).optString("number")));
				for (JSONObject r : list(line.getJSONArray("userDiversionRules"))) {
					String type = r.optString("diversionRoutingRulesType"), to = r.optString("phoneNumber", r.optString("destination"));
					if (!type.startsWith("CFWD_") || to.isEmpty()) throw fail(400, "diversion.rule.invalid", r.toString());
					drop(arr(mine, "userDiversionRules"), byKey(arr(mine, "userDiversionRules"), "diversionRoutingRulesType", type));
					arr(mine, "userDiversionRules").put(json("lineNumber", mine.opt("lineNumber"), "lineOrderType", order, "lineType", mine.opt("lineType"), "phoneNumber", to, "diversionRoutingRulesType", type));
				}
			}
			return diversions.run(q);
		});
		on("DELETE", TICKET, diversion + "/{line}/{rule}", q -> {
			JSONObject line = byKey(q.userArray("diversion"), "lineOrderType", q.pathVar("line"));
			JSONArray rules = line == null ? new JSONArray() : arr(line, "userDiversionRules");
			JSONObject rule = byKey(rules, "diversionRoutingRulesType", q.pathVar("rule"));
			if (rule == null) throw fail(404, "diversion.rule.unknown", q.pathVar("rule"));
			rule.put("phoneNumber", "");
			return diversions.run(q);
		});

		// calls: callback via GSM, rejecting a pushed VoIP call, HTTP transfer, recordings
		on("POST", TICKET, "/api/calls/current/{d}/{u}/{place}/{number}", q -> {
			if (byKey(userconfig().getJSONObject("answerplaces").getJSONArray("answerplace"), "id", q.pathVar("place")) == null) throw fail(400, "calls.answerplace.invalid", q.pathVar("place"));
			if (!q.pathVar("number").matches("[+0-9*#]+")) throw fail(400, "calls.number.invalid", q.pathVar("number"));
			String id = "c" + next();
			obj(db, "calls").put(id, json("callId", id, "user", q.uid, "number", q.pathVar("number"), "answerPlace", q.pathVar("place"),
					"callbackViaGsm", "true".equals(q.param("callback-via-gsm")), "direction", "OUTGOING", "state", "RINGING"));
			log(q.user, "OUTGOING_CALL", q.pathVar("number"), true);
			return obj(db, "calls").get(id);
		});
		on("DELETE", TICKET, "/api/calls/{call}/mvoip/sip-instances/{instance}", q -> {
			JSONObject call = obj(db, "calls").optJSONObject(q.pathVar("call"));
			if (call == null || !q.uid.equals(call.optString("user"))) throw fail(404, "calls.unknown", q.pathVar("call"));
			arr(call, "declinedBy").put(q.pathVar("instance"));
			if (call.optString("state").equals("RINGING") && call.optString("direction").equals("INCOMING")) {
				call.put("state", "DECLINED");
				log(q.user, "MISSED_CALL", call.optString("number"), false);
			}
			return call;
		});
		String calls = "/api/calls/{d}/{u}";
		on("POST", TICKET, calls + "/transfer", q -> {
			String type = q.param("transferType");
			if (!"ATTENDED_TRANSFER".equals(type) && !"BLIND_TRANSFER".equals(type)) throw fail(400, "calls.transfer.type.invalid", type);
			if (q.user.has("transfer")) throw fail(409, "calls.transfer.already_in_progress", "transfer");
			q.user.put("transfer", json("id", "t" + next(), "transferType", type, "destination", need(q, "destination")));
			return json("transferId", q.user.get("transfer"));
		});
		on("GET", TICKET, calls + "/transfer", q -> json("transferId", transfer(q, null)));
		on("DELETE", TICKET, calls + "/transfer/{tid}", q -> {
			transfer(q, q.pathVar("tid"));
			return json("transferId", q.user.remove("transfer"));
		});
		on("GET", TICKET, calls + "/recordings", q -> json("callRecordings", q.userArray("recordings")));
		// live calls (CTI): the event stream of the user's calls being recorded (each event the whole list), and recording actions on one
		on("GET", TICKET, calls + "/events", q -> {
			q.exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
			q.exchange.sendResponseHeaders(200, 0);
			streams.put(q.exchange.getResponseBody(), q.uid);
			liveCallsChanged(q.uid);
			return STREAM;
		});
		on("PUT", TICKET, calls + "/{call}", q -> {
			JSONObject c = byKey(q.userArray("liveCalls"), "callId", q.pathVar("call"));
			if (c == null) throw fail(404, "calls.unknown", q.pathVar("call"));
			String action = need(q, "action");
			// action, the flag it sets, the event it reports, the offered action it takes and the one offered instead
			String[] r = null;
			for (String[] a : new String[][] {{"start", "recording", "true", "RECORDING_STARTED", "START_REC", "STOP_REC"},
					{"stop", "recording", "false", "RECORDING_STOPPED", "STOP_REC", "START_REC"},
					{"pause", "externalRecordingPaused", "true", "EXTERNAL_RECORDING_PAUSED", "PAUSE_REC", "RESUME_REC"},
					{"resume", "externalRecordingPaused", "false", "EXTERNAL_RECORDING_RESUMED", "RESUME_REC", "PAUSE_REC"},
					{"save", "externalRecording", "true", "EXTERNAL_RECORDING_SAVED", "SAVE_REC", "DISCARD_REC"},
					{"discard", "externalRecording", "false", "EXTERNAL_RECORDING_DISCARDED", "DISCARD_REC", null}}) if (a[0].equals(action)) r = a;
			if (r == null) throw fail(400, "calls.action.invalid", action);
			JSONArray actions = arr(c, "actions");
			JSONObject offered = byKey(actions, "action", r[4]);
			if (offered == null) throw fail(409, "calls.action.not.allowed", action);
			if (r[5] != null) offered.put("action", r[5]);
			else for (String gone : new String[] {"PAUSE_REC", "RESUME_REC", r[4]}) drop(actions, byKey(actions, "action", gone));
			c.put(r[1], Boolean.parseBoolean(r[2])).put("event", r[3]).put("stateToken", "s" + next());
			liveCallsChanged(q.uid);
			return c;
		});
		on("PUT", TICKET, calls + "/recordings/{rid}", q -> {
			JSONObject r = byKey(q.userArray("recordings"), "id", q.pathVar("rid"));
			if (r == null && (r = byKey(q.userArray("recordings"), "callId", q.pathVar("rid"))) == null) throw fail(404, "recording.unknown", q.pathVar("rid"));
			String action = need(q, "action");
			if (indexOf(arr(r, "allowedActions"), action) < 0) throw fail(409, "recording.action.not.allowed", action);
			if (action.equals("DISCARD")) drop(q.userArray("recordings"), r);
			else r.put("isPaused", action.equals("PAUSE")).put("isSaved", action.equals("SAVE")).put("allowedActions", new JSONArray(action.equals("SAVE")
					? Arrays.asList() : Arrays.asList(action.equals("PAUSE") ? "RESUME" : "PAUSE", "SAVE", "DISCARD")));
			return json("callRecordings", q.userArray("recordings"));
		});

		// communication log: read pages, mark seen / played, delete
		String log = "/api/communicationlog/{d}/{u}";
		on("GET", TICKET, log, q -> {
			List<JSONObject> hits = new ArrayList<>();
			for (JSONObject it : list(q.userArray("log"))) {
				long id = it.getLong("itemId");
				if (selected(q, it) && (q.param("contactId") == null || q.param("contactId").equals(it.optString("contactId")))
						&& (q.param("since") == null || id > Long.parseLong(q.param("since"))) && (q.param("olderThan") == null || id < Long.parseLong(q.param("olderThan"))))
					hits.add(it.optString("callItemId").startsWith("/") ? copy(it).put("callItemId", base + it.getString("callItemId"))
							.put("click2CallUri", it.has("click2CallUri") ? base + it.getString("click2CallUri") : null) : it);
			}
			return json("general", json("hintCount", hits.size(), "flushCache", false, "generatedAt", now().toString()),
					"item", page(hits, q.param("limit") == null ? 30 : Integer.parseInt(q.param("limit"))));
		});
		Handler mark = q -> {
			int n = 0;
			for (JSONObject it : list(q.userArray("log"))) if (selected(q, it)) {
				n++;
				if ("true".equals(q.param("isSeen"))) it.put("isSeen", true);
				if ("true".equals(q.param("isPlayed"))) it.put("isPlayed", true).put("isSeen", true);
			}
			return json("updated", n);
		};
		// a voicemail's recording (its callItemId), streamed by the player with the ticket in ?t=: silent 8 kHz audio of its duration
		on("GET", NONE, "/api/voicemail/{item}", q -> {
			JSONObject it = byKey(arr(user(channelUser(q)), "log"), "itemId", q.pathVar("item"));
			if (it == null || !"VOICEMAIL".equals(it.optString("itemType"))) throw fail(404, "voicemail.unknown", q.pathVar("item"));
			java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + 8000 * it.optInt("duration")).order(java.nio.ByteOrder.LITTLE_ENDIAN);
			wav.put("RIFF".getBytes()).putInt(wav.capacity() - 8).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
					.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(wav.capacity() - 44);
			while (wav.hasRemaining()) wav.put((byte) 0x80);
			return wav.array();
		});
		// listening to a voicemail by a call (its click2CallUri): the server calls the user's phone and plays it
		on("POST", TICKET, "/api/voicemail/{item}/callback", q -> {
			JSONObject it = byKey(q.userArray("log"), "itemId", q.pathVar("item"));
			if (it == null || !"VOICEMAIL".equals(it.optString("itemType"))) throw fail(404, "voicemail.unknown", q.pathVar("item"));
			it.put("isPlayed", true).put("isSeen", true);
			String id = "c" + next();
			obj(db, "calls").put(id, json("callId", id, "user", q.uid, "voicemail", it.get("itemId"), "direction", "INCOMING", "state", "RINGING"));
			return obj(db, "calls").get(id);
		});
		on("PUT", TICKET, log, mark);
		on("PUT", TICKET, log + "/{item}", mark);
		on("DELETE", TICKET, log, q -> {
			if (q.params("itemId").isEmpty() && q.params("itemType").isEmpty() && q.param("untilItemId") == null) throw fail(400, "communicationlog.selection.missing", "itemId/itemType/untilItemId");
			JSONArray kept = new JSONArray();
			for (JSONObject it : list(q.userArray("log"))) if (!selected(q, it)) kept.put(it);
			int n = q.userArray("log").length() - kept.length();
			q.user.put("log", kept);
			return json("deleted", n);
		});

		// ACD groups and agent login; group call log with handled status and notes
		String acd = "/api/user/acd-attendant-group/{d}/{u}";
		on("GET", TICKET, acd, q -> {
			JSONArray out = new JSONArray();
			for (JSONObject g : list(db.getJSONArray("groups"))) if (member(g, q.uid)) out.put(group(g, q.uid));
			return json("acdAttendantGroups", json("groups", out));
		});
		on("GET", TICKET, acd + "/{g}", q -> group(groupOf(q, q.pathVar("g")), q.uid));
		on("PUT", TICKET, acd + "/{g}/{agent}", q -> {
			JSONObject g = groupOf(q, q.pathVar("g")), a = byKey(arr(g, "agents"), "id", uidOf(q.pathVar("agent")));
			if (a == null) throw fail(404, "group.agent.unknown", q.pathVar("agent"));
			if (!a.getString("id").equals(q.uid) && indexOf(arr(g, "supervisors"), q.uid) < 0) throw fail(403, "group.supervisor.required", g.optString("name"));
			a.put("isLoggedIn", q.param("loggedIn") != null ? Boolean.parseBoolean(q.param("loggedIn")) : q.body.getBoolean("isLoggedIn"));
			return group(g, q.uid);
		});
		String dg = "/api/user/distgroup/{d}/{a}/calllog";
		on("GET", TICKET, dg, q -> groupLog(q, null, false));
		on("GET", TICKET, dg + "/assigned", q -> groupLog(q, null, true));
		on("GET", TICKET, dg + "/assigned/{g}", q -> groupLog(q, q.pathVar("g"), true));
		on("GET", TICKET, dg + "/{g}", q -> groupLog(q, q.pathVar("g"), false));
		on("PUT", TICKET, dg + "/{item}", q -> {
			JSONObject it = byKey(db.getJSONArray("groupLog"), "itemId", q.pathVar("item"));
			if (it == null || !member(byKey(db.getJSONArray("groups"), "id", it.get("groupId")), q.uid)) throw fail(404, "calllog.item.unknown", q.pathVar("item"));
			JSONObject hs = obj(it, "handledStatus");
			if (q.body.has("state") && !STATES.contains(q.body.getString("state"))) throw fail(400, "calllog.state.invalid", q.body.getString("state"));
			String agent = known(q.pathVar("a"));
			merge(hs, q.body).put("timeStamp", now().toString()).put("agent", json("userId", cid(agent), "name", name(agent), "number", user(agent).optString("phoneNumber")));
			return it.put("noteIncluded", !hs.optString("note").isEmpty());
		});

		// events / meetings
		String events = "/api/event/v1/{d}/{u}";
		on("GET", TICKET, events, q -> {
			JSONArray out = new JSONArray();
			for (JSONObject e : list(db.getJSONArray("events"))) if (attends(e, q.uid)) out.put(e);
			return json("events", out);
		});
		on("GET", TICKET, events + "/firstDayOfWeek", q -> q.user.optString("firstDayOfWeek", "MO"));
		on("POST", TICKET, events, q -> {
			JSONObject e = checkMeeting(copy(q.body).put("id", next()).put("organizer", participant(q.uid))
					.put("pincode", code()).put("dialInNumbers", db.optString("dialInNumber")));
			db.getJSONArray("events").put(e);
			return e;
		});
		on("PUT", TICKET, events + "/{eid}", q -> {
			JSONObject e = organised(q), merged = merge(copy(e), q.body).put("id", e.get("id")).put("organizer", e.get("organizer"));
			return merge(e, checkMeeting(merged));
		});
		on("DELETE", TICKET, events + "/{eid}", q -> {
			drop(db.getJSONArray("events"), organised(q));
			return json();
		});
		on("GET", TICKET, events + "/{eid}/join", q -> {
			JSONObject e = byKey(db.getJSONArray("events"), "id", q.pathVar("eid"));
			if (e == null || !attends(e, q.uid)) throw fail(404, "event.unknown", q.pathVar("eid"));
			String id = "c" + next();
			obj(db, "calls").put(id, json("callId", id, "user", q.uid, "conferenceId", e.get("id"), "number", e.optString("dialInNumbers"), "autoAnswer", "true".equals(q.param("autoAnswer")),
					"answerPlace", q.param("answerPlace"), "sipInstance", q.param("sipInstance"), "direction", "OUTGOING", "state", "CONNECTING"));
			return obj(db, "calls").get(id);
		});

		// external links, profile photo, address book sync settings, VoIP push settings
		String links = "/api/config/v1/user/links/{d}/{u}";
		on("GET", TICKET, links, q -> json("linkIds", new JSONArray(names(obj(q.user, "links")))));
		on("GET", TICKET, links + "/{lid}", q -> {
			String url = obj(q.user, "links").optString(q.pathVar("lid"), null);
			if (url == null) throw fail(404, "link.unknown", q.pathVar("lid"));
			return json("linkId", q.pathVar("lid"), "url", url.startsWith("/") ? base + url : url);
		});
		on("PUT", TICKET, "/api/user/info/{d}/{u}/photo", q -> {
			String type = q.headers.getFirst("Content-Type");
			if (q.raw.length == 0 || type == null || !type.startsWith("image/")) throw fail(400, "photo.invalid", "image body");
			images.put(q.uid, q.raw);
			return json("image", q.user.put("image", q.user.optInt("image") + 1).getInt("image"));
		});
		on("PUT", TICKET, "/api/mobile/v1/addressbook", q -> {
			if (q.body.optString("syncConfigType").isEmpty()) throw fail(400, "request.field.required", "syncConfigType is required");
			q.user.put("addressbook", q.body);
			return q.body;
		});
		on("PUT", TICKET, "/api/mobile/voip/settings/{instance}", q -> {
			if (q.body.optString("pn-uri").isEmpty()) throw fail(400, "request.field.required", "pn-uri is required");
			voip(q).put(q.pathVar("instance"), json("pn-uri", q.body.getString("pn-uri"), "disable-incoming-voip-call", q.body.optBoolean("disable-incoming-voip-call")));
			return voip(q).get(q.pathVar("instance"));
		});

		// SMG host: JWT for the user's identity and ticket, and refresh
		on("POST", NONE, "/api-user/login/mobiletoken/realm/{realm}/client/{client}", q -> {
			smgClient(q);
			String uid = null;
			for (String k : names(q.body)) if (obj(db, "tickets").has(q.body.optString(k))) uid = obj(db, "tickets").getJSONObject(q.body.getString(k)).getString("user");
			for (String k : names(q.body)) if (uid != null && cid(uid).equalsIgnoreCase(q.body.optString(k))) return tokens(uid);
			throw fail(401, "login.credentials.invalid", "identity/ticket");
		});
		on("POST", NONE, "/api-user/login/refreshtoken/realm/{realm}/client/{client}", q -> {
			smgClient(q);
			return tokens(jwtUser(q.body.optString("refreshToken"), "refresh"));
		});

		// SCP host: directory search and contact (JWT)
		on("GET", JWT, "/v2/directory/contacts/search", q -> {
			JSONArray out = new JSONArray();
			for (String uid : names(users())) if (matches(contact(q, uid), need(q, "filter"))) out.put(directoryContact(uid));
			return json("contacts", out);
		});
		on("GET", JWT, "/v2/directory/sources/{source}/contacts/{id}", q -> {
			if (!"scp".equals(q.pathVar("source"))) throw fail(404, "directory.source.unknown", q.pathVar("source"));
			return directoryContact(known(q.id()));
		});
		// the API versions and the one directory source the stand-in serves
		on("GET", JWT, "/versions", q -> json("versions", new JSONArray().put("v2")));
		on("GET", JWT, "/v2/directory/sources", q -> json("sources", new JSONArray().put(json("id", "scp", "provider", json("kind", "users", "name", "Stand-in directory")))));

		// push gateway keys (JWT)
		on("POST", JWT, "/v1/push-keys/{key}", q -> {
			if (q.body.optString("application").isEmpty()) throw fail(400, "request.field.required", "application is required");
			obj(q.user, "pushKeys").put(q.pathVar("key"), q.body);
			return json("pushKey", q.pathVar("key"));
		});
		on("DELETE", JWT, "/v1/push-keys/{key}", q -> {
			if (obj(q.user, "pushKeys").remove(q.pathVar("key")) == null) throw fail(404, "pushkey.unknown", q.pathVar("key"));
			return json();
		});

		// legacy IM event channel ({type}/mcc/eventchannel, ticket in ?t=): a POST carries one event
		// ("TYPE target", headers, blank line, body) and is answered with its Message-Id; SUBSCRIBE
		// opens the user's channel, MESSAGE is queued for the user its target names; a GET hands out
		// the next event queued for the user, or nothing
		on("POST", NONE, "/mcc/eventchannel", q -> {
			String uid = channelUser(q), text = new String(q.raw, StandardCharsets.UTF_8), id = "", answer = "OK";
			String[] first = text.split("\r\n", 2)[0].split(" ", 2);
			Matcher m = Pattern.compile("(?m)^Message-Id: ([^\r\n]*)").matcher(text);
			if (m.find()) id = m.group(1);
			if (first[0].equals("SUBSCRIBE")) obj(db, "imChannels").put(uid, first.length > 1 ? first[1] : "");
			else if (first[0].equals("MESSAGE")) {
				String to = uidOf(first.length > 1 ? first[1].split(";", 2)[0] : "");
				if (!users().has(to)) answer = "NOT_FOUND";
				else arr(obj(db, "imQueue"), to).put(text);
			}
			return answer + " \r\nMessage-Id: " + id + "\r\n\r\n";
		});
		on("GET", NONE, "/mcc/eventchannel", q -> {
			JSONArray queue = arr(obj(db, "imQueue"), channelUser(q));
			return obj(db, "imChannels").has(channelUser(q)) && queue.length() > 0 ? queue.remove(0) : "";
		});

		// the one homeserver call the app makes itself (MatrixProfileFlows): a user's profile, by the id the chat server gives her
		on("GET", NONE, "/_matrix/client/v3/profile/{mid}", q -> {
			// A user is found when the requested id starts with "@", her localpart and a colon,
			// whatever server name follows. A Matrix homeserver looks up the full user id instead,
			// so here an id that names another server still finds the user.
			for (String uid : names(users())) if (user(uid).has("matrixId") && q.pathVar("mid").startsWith("@" + uepId(uid) + ":"))
				return json("displayname", name(uid), "avatar_url", images.containsKey(uid) ? "mxc://" + domain + "/" + uid : null,
						"evrizo_ids", new JSONArray().put(cid(uid)));
			throw new Fail(404, json("errcode", "M_NOT_FOUND", "error", q.pathVar("mid")));
		});

		// the help page the app's menu settings link (a web entry of the side menu)
		on("GET", NONE, "/help", q -> new Doc(200, "text/html; charset=utf-8", "<html><body><h1>Help</h1><p>" + q.param("lang") + "</p></body></html>"));
	}

	/** The user whose ticket a request carries in ?t= (event channel, streamed voicemail). */
	static String channelUser(Req q) throws JSONException {
		JSONObject t = obj(db, "tickets").optJSONObject(q.param("t") == null ? "" : q.param("t"));
		if (t == null) throw fail(401, "auth.ticket.invalid", "t");
		return t.getString("user");
	}

	// ---- activation and tokens ----

	static JSONObject activate(String user, Req q) throws JSONException {
		String ticket = token(24);
		obj(db, "tickets").put(ticket, json("user", user, "instanceId", q.param("instanceId"), "deviceType", q.param("deviceType")));
		return json("userId", user, "domain", domain, "ticket", ticket, "baseUrl", base);
	}

	/** A user by name, name@domain or phone number (the last 8+ digits are enough). */
	static String userByLogin(String login) throws JSONException {
		String digits = login.replaceAll("[^0-9]", "");
		for (String uid : names(users())) {
			String phone = user(uid).optString("phoneNumber").replaceAll("[^0-9]", "");
			if (uid.equals(uidOf(login)) || digits.length() >= 8 && phone.endsWith(digits)) return uid;
		}
		return null;
	}

	static void smgClient(Req q) throws JSONException {
		if (!db.getJSONObject("smg").getString("realm").equals(q.pathVar("realm")) || !db.getJSONObject("smg").getString("mobileClientId").equals(q.pathVar("client")))
			throw fail(404, "smg.client.unknown", q.pathVar("realm") + "/" + q.pathVar("client"));
	}

	static JSONObject tokens(String uid) throws Exception {
		return json("accessToken", jwt(uid, "access", db.getJSONObject("smg").optLong("accessTtl", 3600)), "refreshToken", jwt(uid, "refresh", db.getJSONObject("smg").optLong("refreshTtl", 86400)));
	}

	/** HS256-signed JWT; sub is "user:federationId:user@domain" (the app reads the federation id from it). */
	static String jwt(String uid, String type, long ttl) throws Exception {
		long now = now().getEpochSecond();
		Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
		String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64.encodeToString(
				json("iss", base, "sub", "user:" + db.getJSONObject("smg").optString("federationId", domain) + ":" + cid(uid), "typ", type, "iat", now, "exp", now + ttl,
						"isAdmin", "false", "jti", token(8)).toString().getBytes(StandardCharsets.UTF_8));
		return signed + "." + b64.encodeToString(hmac(signed));
	}

	static String jwtUser(String token, String type) throws Exception {
		String[] part = token.split("\\.");
		try {
			if (part.length == 3 && MessageDigest.isEqual(hmac(part[0] + "." + part[1]), Base64.getUrlDecoder().decode(part[2]))) {
				JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(part[1]), StandardCharsets.UTF_8));
				String sub = claims.getString("sub");
				if (type.equals(claims.optString("typ")) && claims.getLong("exp") > now().getEpochSecond()) return uidOf(sub.substring(sub.lastIndexOf(':') + 1));
			}
		} catch (IllegalArgumentException | JSONException e) {
			// a malformed token is refused like any other below
		}
		throw fail(401, "auth.jwt.invalid", "JWT");
	}

	static byte[] hmac(String data) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(key, "HmacSHA256"));
		return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
	}

	// ---- contacts and presence ----

	static JSONObject contact(Req q, String uid) throws JSONException {
		JSONObject u = user(uid);
		return json("id", cid(uid), "firstname", u.optString("firstname"), "lastname", u.optString("lastname"), "company", u.optString("company"),
				"preferredNumber", u.optString("phoneNumber"), "type", "USER", "image", u.optInt("image"), "vcard", 1, "incall", false,
				"collaboration", false, "matrixId", u.opt("matrixId"), "presence", presence(q.uid, uid), "inlist", indexOf(q.userArray("buddies"), cid(uid)) >= 0,
				"contactStatus", obj(q.user, "statuses").optString(cid(uid), null));
	}

	static JSONObject personal(JSONObject pc) throws JSONException {
		List<JSONObject> phones = list(pc.optJSONArray("phoneNumbers"));
		return copy(pc).put("type", "PERSONAL").put("inlist", pc.optBoolean("showInDefaultContactList")).put("image", 0).put("vcard", 1)
				.put("preferredNumber", phones.isEmpty() ? "" : phones.get(0).optString("phoneNumber"));
	}

	/** A user's address-book settings; until the phone stores some, the address book is off. */
	static JSONObject addressBook(Req q) throws JSONException {
		if (!q.user.has("addressbook")) q.user.put("addressbook", json("orgId", 1, "username", cid(q.uid), "syncConfigType", "OFF",
				"addressBookConfig", json("usersSync", "CURRENT_ORG_USERS_ONLY", "externalContactsSync", "USER_CONTACTS_ONLY")));
		return q.user.getJSONObject("addressbook");
	}

	/** The user's address book as vCards by file name: the other users (ALL, or FAVOURITES: the favourites), and with ALL the personal contacts. */
	static Map<String, String> cards(Req q) throws JSONException {
		String type = addressBook(q).getString("syncConfigType");
		Map<String, String> out = new TreeMap<>();
		for (String uid : names(users()))
			if (!uid.equals(q.uid) && (type.equals("ALL") || type.equals("FAVOURITES") && "FAVORITE".equals(obj(q.user, "statuses").optString(cid(uid)))))
				out.put(uid + ".vcf", card(cid(uid), user(uid), new JSONArray().put(json("phoneNumber", user(uid).optString("phoneNumber"), "type", "CELL")), cid(uid)));
		if (type.equals("ALL")) for (JSONObject pc : list(q.userArray("personal"))) out.put(pc.getString("id") + ".vcf", card(pc.getString("id"), pc, pc.optJSONArray("phoneNumbers"), pc.optString("email")));
		return out;
	}

	/** vCard 3.0 of a contact; its company is also its category (the phone's group). */
	static String card(String id, JSONObject c, JSONArray phones, String email) throws JSONException {
		String first = c.optString("firstname"), last = c.optString("lastname"), company = c.optString("company");
		StringBuilder v = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\nUID:" + id + "\r\nFN:" + (first + " " + last).trim() + "\r\nN:" + last + ";" + first + ";;;\r\n");
		if (!company.isEmpty()) v.append("ORG:").append(company).append("\r\nCATEGORIES:").append(company).append("\r\n");
		for (JSONObject p : list(phones)) v.append("TEL;TYPE=").append(p.optString("type", "WORK")).append(':').append(p.optString("phoneNumber")).append("\r\n");
		if (!email.isEmpty()) v.append("EMAIL;TYPE=WORK:").append(email).append("\r\n");
		return v.append("END:VCARD\r\n").toString();
	}

	static String etag(String card) { return "\"" + Integer.toHexString(card.hashCode()) + "\""; }

	/** A directory user's vcard, made from the user's own fields. */
	static JSONObject vcard(String uid) throws JSONException {
		return vcard(copy(user(uid)).put("email", cid(uid)).put("phoneNumbers", new JSONArray().put(json("phoneNumber", user(uid).optString("phoneNumber"), "type", "CELL"))));
	}

	static JSONObject vcard(JSONObject pc) throws JSONException {
		JSONArray tel = new JSONArray();
		for (JSONObject p : list(pc.optJSONArray("phoneNumbers"))) tel.put(json("value", p.optString("phoneNumber"), "type", new JSONArray().put(json("resource", p.optString("type", "OTHER")))));
		return json("FN", (pc.optString("firstname") + " " + pc.optString("lastname")).trim(), "N", json("Given", pc.optString("firstname"), "Family", pc.optString("lastname")),
				"ORG", json("Orgname", pc.optString("company"), "Orgunit", pc.optString("department")), "TEL", tel,
				"ADR", json("Street", pc.optString("street"), "Locality", pc.optString("city"), "Pcode", pc.optString("postalcode"), "Country", pc.optString("country")),
				"EMAIL", json("value", pc.optString("email"), "type", json("resource", "WORK")));
	}

	/** A user's chat (Matrix) localpart, as the chat server names its users: upper-case hex SHA-1 of "f:federationId:user@domain". */
	static String uepId(String uid) throws JSONException {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(("f:" + db.getJSONObject("smg").optString("federationId", domain) + ":" + cid(uid)).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
			return hex.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject directoryContact(String uid) throws JSONException {
		JSONObject u = user(uid), p = obj(u, "presence");
		return json("contactId", cid(uid), "uid", uid, "uepId", uepId(uid), "sourceId", "scp", "firstName", u.optString("firstname"), "lastName", u.optString("lastname"),
				"company", u.optString("company"), "displayName", name(uid), "role", p.optString("role"), "mood", p.optString("note"),
				"permissions", json("chat", u.has("matrixId")), "email", new JSONArray().put(json("value", cid(uid), "type", "WORK")),
				"phoneNumbers", new JSONArray().put(json("value", u.optString("phoneNumber"), "type", "MOBILE")),
				"presence", json("inCall", false, "intentionalStatus", obj(p, "activity").optString("id")),
				"impp", u.has("matrixId") ? new JSONArray().put(json("type", "matrix", "value", u.getString("matrixId"))) : new JSONArray());
	}

	/** A contact's presence as a viewer sees it; a timed activity that has run out falls back to the default one. */
	static JSONObject presence(String viewer, String uid) throws JSONException {
		JSONObject p = obj(user(uid), "presence");
		Instant until = time(obj(p, "activity").optString("expiration"));
		if (until != null && until.isBefore(now())) {
			JSONObject def = activity(userconfig().getString("defaultPresenceState"));
			p.put("activity", json("id", def.getString("id"), "expiration", "never", "available", def.getBoolean("available"))).put("available", def.getBoolean("available"));
		}
		JSONObject out = copy(p);
		for (String k : new String[] {"activityAccess", "noteAccess", "roleAccess", "futurePresenceAccess"})
			out.put(k, uid.equals(viewer) ? "WRITE" : obj(user(uid), "access").optString(k, "READ"));
		return out;
	}

	static Object setPresence(Req q) throws JSONException {
		String uid = known(q.id());
		JSONObject p = obj(user(uid), "presence"), b = q.body, a = b.optJSONObject("activity"), rights = presence(q.uid, uid);
		for (String k : new String[] {"activity", "note", "role"})
			if (b.has(k) && !rights.getString(k + "Access").equals("WRITE")) throw fail(403, "contact.presence.forbidden", k);
		if (a != null) {
			JSONObject def = activity(a.optString("id"));
			if (def == null) throw fail(400, "contact.presence.invalid.activity", a.optString("id"));
			String exp = a.optString("expiration", "never").isEmpty() ? "never" : a.optString("expiration", "never");
			if (exp.equals("nextworkingday")) { // until the next working day (Monday to Friday) begins, UTC here
				ZonedDateTime d = now().atZone(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS).plusDays(1);
				while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
				exp = d.toInstant().toString();
			}
			if (!exp.equals("never") && (time(exp) == null || time(exp).isBefore(now()))) throw fail(400, "contact.presence.invalid.date", "expiration");
			boolean available = a.optBoolean("available", def.getBoolean("available"));
			p.put("activity", json("id", def.getString("id"), "expiration", exp, "available", available)).put("available", available);
		}
		if (b.has("role") && byKey(userconfig().getJSONObject("roles").getJSONArray("role"), "id", b.getString("role")) == null)
			throw fail(400, "contact.presence.invalid.role", b.getString("role"));
		for (String k : new String[] {"note", "role", "idle"}) if (b.has(k)) p.put(k, k.equals("idle") ? b.getBoolean(k) : b.getString(k));
		return presence(q.uid, uid);
	}

	static String scheduleOwner(Req q, boolean write) throws JSONException {
		String uid = known(q.id()), access = presence(q.uid, uid).getString("futurePresenceAccess");
		if (write ? !access.equals("WRITE") : access.equals("NONE")) throw fail(403, "contact.presence.forbidden", "futurePresence");
		return uid;
	}

	static JSONObject scheduled(Req q) throws JSONException {
		JSONObject ev = byKey(arr(user(scheduleOwner(q, true)), "schedule"), "presenceId", q.pathVar("pid"));
		if (ev == null) throw fail(404, "contact.presence.unknown", q.pathVar("pid"));
		return ev;
	}

	static JSONObject checkEvent(JSONObject ev) throws JSONException {
		if (activity(ev.optString("activity")) == null) throw fail(400, "contact.presence.invalid.activity", ev.optString("activity"));
		Instant s = time(ev.optString("dt-start")), e = time(ev.optString("dt-end"));
		if (s == null || e == null || !e.isAfter(s)) throw fail(400, "contact.presence.invalid.date", "dt-start/dt-end");
		if (ev.has("recur") && !RECUR.contains(ev.getJSONObject("recur").optString("freq"))) throw fail(400, "contact.presence.invalid.recurrence", ev.get("recur").toString());
		return ev;
	}

	/** Starts of an event's occurrences overlapping [from, to), following recur: freq, byday ("MO,TU"), until. */
	static List<Instant> occurrences(JSONObject ev, Instant from, Instant to) throws JSONException {
		List<Instant> out = new ArrayList<>();
		Instant s = time(ev.optString("dt-start")), e = time(ev.optString("dt-end"));
		if (s == null || e == null) return out;
		JSONObject r = ev.optJSONObject("recur");
		Instant until = r == null ? s : time(r.optString("until")) == null ? Instant.MAX : time(r.optString("until"));
		String freq = r == null ? "" : r.optString("freq"), byday = r == null ? "" : r.optString("byday");
		ZonedDateTime t = s.atZone(ZoneOffset.UTC);
		for (int k = 0; k < 5000 && !t.toInstant().isAfter(until) && t.toInstant().isBefore(to); k++) {
			if ((byday.isEmpty() || byday.contains(t.getDayOfWeek().name().substring(0, 2))) && t.toInstant().plusSeconds(e.getEpochSecond() - s.getEpochSecond()).isAfter(from))
				out.add(t.toInstant());
			if (r == null) break;
			t = freq.equals("DAILY") || !byday.isEmpty() ? t.plusDays(1) : freq.equals("WEEKLY") ? t.plusWeeks(1) : freq.equals("MONTHLY") ? t.plusMonths(1) : t.plusYears(1);
		}
		return out;
	}

	static JSONObject checkMapping(JSONObject m) throws JSONException {
		if (activity(m.optString("activityId")) == null) throw fail(400, "diversion.mapping.activity.invalid", m.optString("activityId"));
		return m;
	}

	// ---- calls, groups, logs, events ----

	static JSONObject transfer(Req q, String id) throws JSONException {
		JSONObject t = q.user.optJSONObject("transfer");
		if (t == null || id != null && !id.equals(t.getString("id")) && !id.equals(t.getString("destination"))) throw fail(404, "calls.transfer.none", "transfer");
		return t;
	}

	static boolean member(JSONObject g, String uid) throws JSONException {
		return g != null && (byKey(arr(g, "agents"), "id", uid) != null || indexOf(arr(g, "supervisors"), uid) >= 0);
	}

	static JSONObject groupOf(Req q, String id) throws JSONException {
		JSONObject g = byKey(db.getJSONArray("groups"), "id", id);
		if (!member(g, q.uid)) throw fail(404, "group.unknown", id);
		return g;
	}

	static JSONObject group(JSONObject g, String me) throws JSONException {
		JSONArray agents = new JSONArray(), roles = new JSONArray();
		int in = 0;
		for (JSONObject a : list(arr(g, "agents"))) {
			String uid = a.getString("id");
			agents.put(json("id", cid(uid), "firstName", user(uid).optString("firstname"), "lastName", user(uid).optString("lastname"),
					"skillLevel", a.optInt("skillLevel"), "isLoggedIn", a.optBoolean("isLoggedIn")));
			in += a.optBoolean("isLoggedIn") ? 1 : 0;
		}
		JSONObject mine = byKey(arr(g, "agents"), "id", me);
		if (mine != null) roles.put(json("type", "agent"));
		if (indexOf(arr(g, "supervisors"), me) >= 0) roles.put(json("type", "supervisor"));
		return json("id", g.getInt("id"), "name", g.optString("name"), "type", g.optString("type"), "domain", domain, "isNightMode", g.optBoolean("isNightMode"),
				"isLoggedIn", mine != null && mine.optBoolean("isLoggedIn"), "roles", roles, "agents", agents,
				"statistic", json("numberOfLoggedInAgents", in, "numberOfFreeAgents", in, "numberOfCallsInQueue", g.optInt("queue")));
	}

	/**
	 * The group call log of the caller's groups; olderThan is an item id (a value above 10^11 is taken as epoch millis).
	 * hintCount is how many items the selection holds from the cursor on; the per-type counts are the whole log's
	 * (the tabs' totals), whatever type or page is asked for.
	 */
	static JSONObject groupLog(Req q, String groupId, boolean assigned) throws JSONException {
		List<JSONObject> hits = new ArrayList<>();
		Map<String, Integer> count = new HashMap<>();
		long older = q.param("olderThan") == null ? Long.MAX_VALUE : Long.parseLong(q.param("olderThan"));
		for (JSONObject it : list(db.getJSONArray("groupLog"))) {
			Instant start = time(it.optString("startTime"));
			if (!member(byKey(db.getJSONArray("groups"), "id", it.get("groupId")), q.uid) || groupId != null && !groupId.equals(it.optString("groupId"))
					|| assigned && !cid(q.uid).equals(handler(it))
					|| q.param("callerNumber") != null && !q.param("callerNumber").equals(it.optString("callerNumber"))) continue;
			count.merge(it.optString("itemType"), 1, Integer::sum);
			if (q.param("itemType") != null && !q.param("itemType").equals(it.optString("itemType"))
					|| (older > 100000000000L && start != null ? start.toEpochMilli() : it.getLong("itemId")) >= older) continue;
			hits.add(it);
		}
		return json("generatedAt", now().toString(), "flushCache", false, "hintCount", hits.size(), "callCountAnswered", count.getOrDefault("ANSWERED", 0),
				"callCountForwarded", count.getOrDefault("FORWARDED", 0), "callCountMissed", count.getOrDefault("MISSED", 0),
				"callLogItem", page(hits, q.param("limit") == null ? hits.size() : Integer.parseInt(q.param("limit"))));
	}

	/** The user id of the agent an item's handled status names, or null (reading adds nothing to the item). */
	static String handler(JSONObject it) {
		JSONObject hs = it.optJSONObject("handledStatus"), agent = hs == null ? null : hs.optJSONObject("agent");
		return agent == null ? null : agent.optString("userId");
	}

	static JSONArray page(List<JSONObject> items, int limit) {
		items.sort((a, b) -> b.optString("startTime").compareTo(a.optString("startTime")));
		return new JSONArray(items.subList(0, Math.max(0, Math.min(limit, items.size()))));
	}

	static boolean selected(Req q, JSONObject it) throws JSONException {
		List<String> ids = new ArrayList<>(q.params("itemId"));
		if (q.pathVars.containsKey("item")) ids.add(q.pathVar("item"));
		return (ids.isEmpty() || ids.contains(it.optString("itemId"))) && (q.params("itemType").isEmpty() || q.params("itemType").contains(it.optString("itemType")))
				&& (q.param("untilItemId") == null || it.getLong("itemId") <= Long.parseLong(q.param("untilItemId")));
	}

	static void log(JSONObject user, String type, String number, boolean seen) throws JSONException {
		String contact = null;
		for (String uid : names(users())) if (user(uid).optString("phoneNumber").equals(number)) contact = uid;
		arr(user, "log").put(json("itemId", next(), "itemType", type, "startTime", now().toString(), "duration", 0, "number", number, "displayName",
				contact == null ? "" : name(contact), "contactId", contact == null ? null : cid(contact), "isSeen", seen, "isPlayed", false, "hidden", false));
	}

	static boolean attends(JSONObject e, String uid) throws JSONException {
		return cid(uid).equals(obj(e, "organizer").optString("id")) || byKey(arr(e, "participants"), "id", cid(uid)) != null;
	}

	static JSONObject organised(Req q) throws JSONException {
		JSONObject e = byKey(db.getJSONArray("events"), "id", q.pathVar("eid"));
		if (e == null || !attends(e, q.uid)) throw fail(404, "event.unknown", q.pathVar("eid"));
		if (!cid(q.uid).equals(obj(e, "organizer").optString("id"))) throw fail(403, "event.organizer.required", q.pathVar("eid"));
		return e;
	}

	/** Checks a meeting as the app's EventError reads it: a "field" list of fieldName/code/description. */
	static JSONObject checkMeeting(JSONObject e) throws JSONException {
		JSONArray field = new JSONArray();
		Instant s = time(e.optString("dateTimeStart")), end = time(e.optString("dateTimeEnd"));
		if (e.optString("name").trim().isEmpty()) field.put(json("fieldName", "name", "code", "event.name.required", "description", "name"));
		if (s == null || end == null || !end.isAfter(s)) field.put(json("fieldName", "dateTimeEnd", "code", "event.date.invalid", "description", "dateTimeStart/dateTimeEnd"));
		if (e.has("recurringType") && !e.getString("recurringType").matches("NONE|B?WEEKLY|DAILY|(MONTHLY|YEARLY)(_ABSOLUTE|_RELATIVE)?"))
			field.put(json("fieldName", "recurringType", "code", "event.recurrence.invalid", "description", e.getString("recurringType")));
		if (field.length() > 0) throw new Fail(400, json("field", field, "errors", field));
		for (JSONObject p : list(arr(e, "participants"))) {
			String uid = userByLogin(p.optString("id"));
			if (uid != null) merge(p, merge(participant(uid), copy(p)));
		}
		return e;
	}

	static JSONObject participant(String uid) throws JSONException {
		return json("id", cid(uid), "firstName", user(uid).optString("firstname"), "lastName", user(uid).optString("lastname"),
				"email", cid(uid), "mobilePhone", user(uid).optString("phoneNumber"));
	}

	static JSONObject voip(Req q) throws JSONException {
		JSONObject f = byKey(db.getJSONObject("config").getJSONObject("features").getJSONArray("feature"), "name", "mobileVoIP");
		if (f == null || !f.optBoolean("enabled") || !q.user.optBoolean("voip", true)) throw fail(404, "voip.not.allowed", q.uid);
		return obj(q.user, "voip");
	}

	static JSONObject activeLine(JSONObject user) throws JSONException {
		JSONObject l = byKey(arr(user, "lines"), "active", true);
		if (l == null) throw fail(404, "line.none", "line");
		return l;
	}

	// ---- small helpers ----

	static JSONObject users() throws JSONException { return db.getJSONObject("users"); }

	static JSONObject user(String uid) throws JSONException { return users().getJSONObject(uid); }

	static String name(String uid) throws JSONException { return user(uid).optString("firstname") + " " + user(uid).optString("lastname"); }

	static JSONObject userconfig() throws JSONException { return db.getJSONObject("config").getJSONObject("userconfig"); }

	static JSONObject activity(String id) throws JSONException { return byKey(userconfig().getJSONObject("activities").getJSONArray("activity"), "id", id); }

	static boolean matches(JSONObject c, String query) {
		String all = " " + c.optString("id") + " " + c.optString("firstname") + " " + c.optString("lastname") + " " + c.optString("company") + " " + c.optString("preferredNumber");
		return all.toLowerCase().contains(query.toLowerCase());
	}

	/** The directory user behind a contact id (name, name@domain or sip:name@domain), else 404. */
	static String known(String id) throws JSONException {
		if (!users().has(uidOf(id))) throw fail(404, "contact.unknown", id);
		return uidOf(id);
	}

	static String uidOf(String id) {
		String s = id.toLowerCase().replaceFirst("^sip:", "");
		return s.endsWith("@" + domain.toLowerCase()) ? s.substring(0, s.length() - domain.length() - 1) : s;
	}

	static String cid(String uid) { return uid + "@" + domain; }

	static String need(Req q, String name) {
		if (q.param(name) == null || q.param(name).isEmpty()) throw fail(400, "request.field.required", name + " is required");
		return q.param(name);
	}

	/** Error body read both by the app's ErrorResponse ("errors") and by its field-error readers ("field"). */
	static JSONObject error(String code, String description) {
		JSONArray e = new JSONArray().put(json("code", code, "description", description));
		return json("errors", e, "field", e);
	}

	static Fail fail(int status, String code, String description) { return new Fail(status, error(code, description)); }

	static Instant time(String s) {
		try {
			TemporalAccessor t = DATE.parse(s.replaceFirst("\\.\\d+", ""));
			return LocalDateTime.from(t).toInstant(t.isSupported(ChronoField.OFFSET_SECONDS) ? ZoneOffset.from(t) : ZoneOffset.UTC);
		} catch (RuntimeException e) {
			return null;
		}
	}

	static Instant now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS); }

	static int next() {
		try {
			db.put("seq", db.optInt("seq", 9000) + 1);
			return db.getInt("seq");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static String code() { return String.format("%06d", RANDOM.nextInt(1000000)); }

	static String token(int bytes) {
		byte[] b = new byte[bytes];
		RANDOM.nextBytes(b);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
	}

	static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

	static JSONObject json(Object... kv) {
		try {
			JSONObject o = new JSONObject();
			for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
			return o;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	static JSONObject copy(JSONObject o) throws JSONException { return new JSONObject(o.toString()); }

	static JSONObject merge(JSONObject into, JSONObject from) throws JSONException {
		for (String k : names(from)) into.put(k, from.get(k));
		return into;
	}

	static List<String> names(JSONObject o) {
		List<String> l = new ArrayList<>();
		for (Iterator<String> i = o.keys(); i.hasNext(); ) l.add(i.next());
		return l;
	}

	static List<JSONObject> list(JSONArray a) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; a != null && i < a.length(); i++) l.add(a.getJSONObject(i));
		return l;
	}

	static JSONObject byKey(JSONArray a, String key, Object value) throws JSONException {
		for (JSONObject o : list(a)) if (String.valueOf(value).equals(o.optString(key))) return o;
		return null;
	}

	static int indexOf(JSONArray a, Object value) throws JSONException {
		for (int i = 0; i < a.length(); i++) if (a.get(i) == value || a.get(i).equals(value)) return i;
		return -1;
	}

	static boolean drop(JSONArray a, Object value) throws JSONException {
		int i = value == null ? -1 : indexOf(a, value);
		if (i >= 0) a.remove(i);
		return i >= 0;
	}

	static JSONArray arr(JSONObject o, String k) throws JSONException {
		if (o.optJSONArray(k) == null) o.put(k, new JSONArray());
		return o.getJSONArray(k);
	}

	static JSONObject obj(JSONObject o, String k) {
		try {
			if (o.optJSONObject(k) == null) o.put(k, new JSONObject());
			return o.getJSONObject(k);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
