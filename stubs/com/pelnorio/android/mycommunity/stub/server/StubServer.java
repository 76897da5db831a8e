// Stand-in for the app's servers (sign-in server, community gateway, API gateway, finance gateway),
// written for this project: they cannot be reached, so this serves every route the app's Retrofit
// services call, whatever the host, from in-memory state seeded from seed.json next to this file.
package com.pelnorio.android.mycommunity.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server. {@code StubServer.start()} listens on 127.0.0.1 at a free port;
 * {@link #url()} gives the address to put in the system property "mycommunity.server".
 * The seed is read from the path in the system property "mycommunity.stub.seed".
 */
public final class StubServer implements Closeable {

    private static final String SEED = "stubs/com/pelnorio/android/mycommunity/stub/server/seed.json";
    private static final long DAY = 86400000L;
    private static final long TOKEN_LIFE_SECONDS = 3600;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAT0lEQVR42u3PQQkAAAgEsMtnOmMZywi+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQELgs/7yGH31hMdwAAAABJRU5ErkJggg==");
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 144]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
            .getBytes(StandardCharsets.US_ASCII);
    private static final List<String> FEED = Arrays.asList("DISCUSSION", "NOTICE", "EVENT", "PROMOTION");
    private static final String OCCUPIED = "Occupied \u2013 Ready for Check Out";

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, long[]> tokens = new HashMap<>();        // access token -> user id, expiry
    private final Map<String, Long> refreshTokens = new HashMap<>();   // refresh token -> user id
    private final Map<String, Part> files = new HashMap<>();           // file id -> stored upload
    private final Map<String, String> pendingUploads = new HashMap<>(); // claim upload name -> file id
    private final Random random = new Random();
    private final JsonObject db;
    private final HttpServer server;
    private final ExecutorService executor;
    private long seq = 10000;
    private volatile boolean approvePayments;
    private volatile String slowPath = "";
    private volatile long slowMillis;

    public static StubServer start() throws IOException {
        return new StubServer(0);
    }

    /** Runs the stand-in on its own; an optional argument gives the port. */
    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    private StubServer(int port) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("mycommunity.stub.seed", SEED))),
                StandardCharsets.UTF_8);
        db = resolve(JsonParser.parseString(seed), System.currentTimeMillis()).getAsJsonObject();
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Whether the levy payment page approves what is paid on it; it does not unless a test sets it. */
    public void approvePayments(boolean approve) {
        approvePayments = approve;
    }

    /** Answers every path that contains {@code pathPart} only after the time given, as a slow network would; 0 ends it. */
    public void delay(String pathPart, long millis) {
        slowPath = pathPart;
        slowMillis = millis;
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------------
    // Routes

    private void routes() {
        // Sign-in server
        open("POST", "oauth/token", r -> {
            Map<String, String> form = r.form();
            if ("refresh_token".equals(form.get("grant_type"))) {
                Long userId = refreshTokens.get(form.get("refresh_token"));
                if (userId == null) throw new Fail(400, "Your session has expired, please sign in again.");
                return issue(user(userId), form.get("refresh_token"));
            }
            if (!"password".equals(form.get("grant_type"))) throw new Fail(400, "Unsupported grant type.");
            JsonObject user = userByEmail(form.get("username"));
            if (user == null || !str(user, "_password").equals(form.get("password"))) {
                throw new Fail(400, "Invalid username or password.");
            }
            String refresh = UUID.randomUUID().toString();
            refreshTokens.put(refresh, num(user, "id"));
            return issue(user, refresh);
        });
        on("DELETE", "me/token/{}", r -> {
            tokens.remove(r.p(1));
            return null;
        });
        open("POST", "password/forgot", r -> {
            JsonObject user = userByEmail(str(r.json(), "email"));
            if (user == null) throw new Fail(404, "No account uses this e-mail address.");
            String temporary = "tmp" + (100000 + random.nextInt(900000));
            user.addProperty("_password", temporary);
            user.addProperty("_reset", true);
            // Prints the temporary password to standard output instead of mailing it.
            System.out.println("stub server: mail to " + str(user, "email") + ": your temporary password is " + temporary);
            return null;
        });
        on("GET", "securityQuestions", r -> db.get("securityQuestions"));
        on("PUT", "securityQuestions/answer", r -> {
            JsonObject body = r.json();
            long questionId = num(body, "questionId");
            if (find("securityQuestions", q -> num(q, "questionId") == questionId).isEmpty()
                    || str(body, "answer").trim().isEmpty()) {
                throw new Fail(400, "Choose a question and give an answer.");
            }
            child(r.user, "_answers").addProperty(String.valueOf(questionId), str(body, "answer"));
            return null;
        });
        on("PUT", "me/password", r -> {
            JsonObject body = r.json();
            String password = str(body, "newPassword");
            if (!str(r.user, "_password").equals(str(body, "oldPassword"))) throw new Fail(400, "The current password is wrong.");
            if (password.isEmpty() || !password.equals(str(body, "newPasswordConfirm"))) {
                throw new Fail(400, "The new passwords do not match.");
            }
            r.user.addProperty("_password", password);
            r.user.remove("_reset");
            return null;
        });

        // Users, properties, communities, feedback
        Handler properties = r -> {
            String email = r.q("email");
            if (email != null && !email.equalsIgnoreCase(str(r.user, "email"))) throw new Fail(403, "Not your properties.");
            String propertyId = r.q("propertyId");
            JsonArray list = new JsonArray();
            for (JsonObject p : find("properties", p -> num(p, "_user") == num(r.user, "id")
                    && (propertyId == null || propertyId.equals(str(p, "internalPropertyIdentifier"))))) {
                JsonObject copy = p.deepCopy();
                copy.add("mPropertyId", obj("internalPropertyIdentifier", p.get("internalPropertyIdentifier"),
                        "internalUnitIdentifier", p.get("internalUnitIdentifier"), "region", p.get("region")));
                list.add(copy);
            }
            return list;
        };
        on("GET", "mycommunity/userproperties", properties);
        on("GET", "mycommunity/userproperties/basic", properties);
        on("GET", "mycommunity/userproperties/details", properties);
        on("GET", "mycommunity/userprofile", r -> r.user);
        open("GET", "mycommunity/communities/searchByName", r -> {
            String name = r.q("name") == null ? "" : r.q("name").toLowerCase();
            return arr(find("communities", c -> str(c, "name").toLowerCase().contains(name)));
        });
        open("POST", "mycommunity/feedback", r -> {
            JsonObject body = r.json();
            if (str(body, "feedback").trim().isEmpty()) throw new Fail(400, "Feedback is empty.");
            list("feedback").add(body);
            return null;
        });
        open("GET", "remote-config", r -> db.get("remoteConfig"));

        // Wall
        on("GET", "mycommunity/communityinfo/dashboard", r -> {
            long property = r.qn("propertyId");
            return obj("events", newest(property, "EVENT", r.qn("eventsCount")),
                    "promotions", newest(property, "PROMOTION", r.qn("promotionsCount")),
                    "discussions", newest(property, "DISCUSSION", r.qn("discussionsCount")),
                    "notices", newest(property, "NOTICE", r.qn("noticeCount")),
                    "basicUnitDetails", unitDetails(property, r.qn("lotId")));
        });
        on("GET", "mycommunity/communityinfo/{}", r -> {
            List<String> types = "feed".equals(r.p(1)) ? FEED
                    : "committee-discussions".equals(r.p(1)) ? Arrays.asList("COMMITTEE_DISCUSSION") : null;
            if (types == null) throw new Fail(404, "Unknown feed.");
            long property = r.qn("propertyId");
            List<JsonObject> posts = find("posts", p -> num(p, "_prop") == property && types.contains(str(p, "type")));
            posts.sort(NEWEST);
            int start = 0;
            if (r.q("lastEntryId") != null) {
                start = posts.size();
                for (int i = 0; i < posts.size(); i++) {
                    if (str(posts.get(i), "id").equals(r.q("lastEntryId")) && str(posts.get(i), "type").equals(r.q("lastEntryType"))) {
                        start = i + 1;
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (int i = start; i < posts.size() && page.size() < r.qn("maxNumberOfResults"); i++) page.add(post(posts.get(i)));
            return page;
        });
        on("POST", "mycommunity/communityinfo/{}", r -> {
            String type = "discussions".equals(r.p(1)) ? "DISCUSSION"
                    : "committee-discussions".equals(r.p(1)) ? "COMMITTEE_DISCUSSION" : null;
            long property = r.qn("propertyId");
            String message = str(r.json(), "message").trim();
            if (type == null) throw new Fail(404, "Only discussions can be posted.");
            if (find("properties", p -> num(p, "_user") == num(r.user, "id") && num(p, "internalPropertyIdentifier") == property).isEmpty()) {
                throw new Fail(403, "Not your property.");
            }
            if (message.isEmpty()) throw new Fail(400, "The message is empty.");
            JsonObject post = obj("id", ++seq, "_prop", property, "_poster", num(r.user, "id"), "type", type,
                    "title", "", "message", message, "postedDate", System.currentTimeMillis(), "attachments", new JsonArray());
            list("posts").add(post);
            return post(post);
        });
        on("GET", "mycommunity/communityinfo/{}/{}", r -> post(postById(r.pn(2))));
        on("GET", "mycommunity/communityinfo/{}/{}/comments", r -> comments("post:" + postById(r.pn(2)).get("id"), r));
        on("POST", "mycommunity/communityinfo/{}/{}/comments", r -> addComment("post:" + postById(r.pn(2)).get("id"), r));
        on("POST", "mycommunity/communityinfo/{}/{}/attachments", r -> attach(postById(r.pn(2)), r, "file"));
        on("PUT", "mycommunity/comments/{}", r -> {
            List<JsonObject> found = find("comments", c -> num(c, "id") == r.pn(1) && !c.has("_hidden"));
            if (found.isEmpty()) throw new Fail(404, "No such comment.");
            JsonObject comment = found.get(0), body = r.json();
            if (num(comment, "_poster") != num(r.user, "id")) throw new Fail(403, "Only the writer can change a comment.");
            if (body.has("hidden") && body.get("hidden").getAsBoolean()) {
                comment.addProperty("_hidden", true);
            } else if (!str(body, "message").trim().isEmpty()) {
                comment.addProperty("message", str(body, "message"));
            } else {
                throw new Fail(400, "The message is empty.");
            }
            return comment;
        });

        // Manager connect requests
        on("GET", "mycommunity/requests/requesttypes", r -> db.get("requestTypes"));
        on("GET", "mycommunity/requests/requestlocations", r -> db.get("requestLocations"));
        on("GET", "mycommunity/requests", r -> {
            long property = r.qn("propertyId"), lot = r.qn("lotId");
            Long last = r.q("lastEntryId") == null ? null : r.qn("lastEntryId");
            List<JsonObject> requests = find("requests", q -> num(q, "_prop") == property && num(q, "_lot") == lot
                    && str(q, "status").equalsIgnoreCase(r.q("status")) && (r.q("type") == null || r.q("type").equals(str(q, "type")))
                    && (last == null || num(q, "id") < last));
            requests.sort(BY_ID_DESC);
            JsonArray page = new JsonArray();
            for (JsonObject q : requests) if (page.size() < r.qn("maxNumberOfResults")) page.add(request(q, 0));
            return page;
        });
        on("GET", "mycommunity/requests/{}", r -> request(requestById(r.pn(1)), (int) r.qn("maxNumberOfComments")));
        on("POST", "mycommunity/requests", r -> {
            JsonObject body = r.json();
            JsonObject type = null, subtype = null;
            for (JsonElement t : db.getAsJsonArray("requestTypes")) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("subtypes")) {
                    if (num(s.getAsJsonObject(), "id") == num(body, "requestTypeId")) {
                        type = t.getAsJsonObject();
                        subtype = s.getAsJsonObject();
                    }
                }
            }
            if (type == null) throw new Fail(400, "Unknown request type.");
            if (str(body, "content").trim().isEmpty()) throw new Fail(400, "Describe the request.");
            List<JsonObject> location = find("requestLocations", l -> body.has("requestLocationId") && num(l, "id") == num(body, "requestLocationId"));
            JsonObject request = obj("id", ++seq, "_prop", num(body, "propertyId"), "_lot", num(body, "lotId"),
                    "_poster", num(r.user, "id"), "type", str(type, "name"), "title", str(subtype, "name"),
                    "content", str(body, "content"), "createdDate", System.currentTimeMillis(), "status", "open",
                    "location", location.isEmpty() ? null : str(location.get(0), "type"),
                    "unitNumber", str(body, "unitNumber"), "attachments", new JsonArray());
            list("requests").add(request);
            return request(request, 0);
        });
        on("PUT", "mycommunity/requests/{}", r -> {
            JsonObject request = requestById(r.pn(1)), body = r.json();
            String status = str(body, "status").toLowerCase();
            if (!status.equals("open") && !status.equals("closed")) throw new Fail(400, "Status must be open or closed.");
            request.addProperty("status", status);
            return request(request, 0);
        });
        on("GET", "mycommunity/requests/{}/comments", r -> comments("request:" + requestById(r.pn(1)).get("id"), r));
        on("POST", "mycommunity/requests/{}/comments", r -> addComment("request:" + requestById(r.pn(1)).get("id"), r));
        on("POST", "mycommunity/requests/{}/attachments", r -> attach(requestById(r.pn(1)), r, "file"));

        // Documents, meetings, ledger, unit details, manager, insurance
        on("GET", "mycommunity/alldocuments/{}/{}/{}/page/{}/{}", r -> {
            List<JsonObject> docs = documents(r.pn(1), r.p(3));
            return arr(docs.subList(Math.min((int) r.pn(4), docs.size()), Math.min((int) (r.pn(4) + r.pn(5)), docs.size())));
        });
        on("GET", "mycommunity/alldocuments/{}/{}/{}", r -> {
            Map<String, Integer> perBucket = new HashMap<>();
            return filter(arr(documents(r.pn(1), null)), d -> perBucket.merge(str(d, "bucket"), 1, Integer::sum) <= r.pn(3));
        });
        on("GET", "mycommunity/meetingnotices/{}/{}", r -> arr(find("meetings", m -> num(m, "_prop") == r.pn(1))));
        on("GET", "mycommunity/lotscledgerbydate/{}/{}/{}/{}", r -> {
            long from = day(r.p(3)), to = day(r.p(4)) + DAY;
            List<JsonObject> lines = find("charges", c -> num(c, "_prop") == r.pn(1) && num(c, "_lot") == r.pn(2)
                    && num(c, "transactionIssueDate") >= from && num(c, "transactionIssueDate") < to);
            lines.sort(Comparator.comparingLong(c -> num(c, "transactionIssueDate")));
            return arr(lines);
        });
        on("GET", "mycommunity/basicunitdetails/{}/{}/{}", r -> unitDetails(r.pn(1), r.pn(2)));
        on("GET", "mycommunity/managerdetails/{}", r -> single(find("managers", m -> num(m, "_prop") == r.pn(1))));
        on("GET", "mycommunity/insurance/{}", r -> arr(find("insurance", i -> num(i, "_prop") == r.pn(1))));
        on("GET", "mycommunity/unitlist-claim/{}/false", r -> arr(find("claimUnits", u -> num(u, "_prop") == r.pn(1))));

        // Znadoo bookings
        on("POST", "mycommunity/znadoo/api/Booking/GetBookings", r -> obj("BookingDetails",
                arr(find("bookings", b -> num(b, "_prop") == r.hn("x-property-id") && !"Cancelled".equals(str(b, "Status")))),
                "IsSuccessful", true));
        on("POST", "mycommunity/znadoo/api/Booking/CreateBooking", r -> {
            JsonObject body = r.json();
            if (str(body, "CheckInAt").isEmpty() || str(body, "CheckOutAt").compareTo(str(body, "CheckInAt")) <= 0) {
                return booked(false, "Check-out must be after check-in.");
            }
            list("bookings").add(obj("_prop", r.hn("x-property-id"), "BookingID", ++seq,
                    "PersonFirstName", str(r.user, "firstName"), "PersonLastName", str(r.user, "lastName"),
                    "CheckInAt", str(body, "CheckInAt"), "CheckOutAt", str(body, "CheckOutAt"),
                    "PropertyExternalID", str(body, "PropertyExternalID"), "RoomName", str(body, "RoomName"),
                    "Status", "Ready for Check In", "Comments", str(body, "Comments")));
            return booked(true, null);
        });
        on("POST", "mycommunity/znadoo/api/Booking/CheckInBooking", r -> booking(r, "Ready for Check In", OCCUPIED));
        on("POST", "mycommunity/znadoo/api/Booking/CheckOutBooking", r -> booking(r, OCCUPIED, "Clean Pending"));
        on("POST", "mycommunity/znadoo/api/Booking/CancelBooking", r -> booking(r, "Ready for Check In", "Cancelled"));

        // Plaza billing and support (the signed-in user's own account)
        on("GET", "plaza/plaza-api/v1/billing/balance", r -> {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : billing(r, "events")) total = total.add(e.getAsJsonObject().getAsJsonObject("amountRemaining").get("amount").getAsBigDecimal());
            JsonObject credit = child(r.user, "_billing").getAsJsonObject("availableCredit");
            return env("balanceBean", obj("currentBalance", obj("currencyCode", str(credit, "currencyCode"),
                    "currencySymbol", str(credit, "currencySymbol"), "amount", total), "availableCredit", credit));
        });
        on("GET", "plaza/plaza-api/v1/billing/events", r -> env("billingEventsBean", obj("events",
                from(filter(billing(r, "events"), e -> !"true".equals(r.q("unpaidOnly"))
                        || e.getAsJsonObject("amountRemaining").get("amount").getAsBigDecimal().signum() != 0), r))));
        on("GET", "plaza/plaza-api/v1/billing/cc", r -> {
            JsonElement card = child(r.user, "_billing").get("cc");
            return card == null ? env(null, new JsonObject()) : env("creditCardDetailsBean", card);
        });
        on("DELETE", "plaza/plaza-api/v1/billing/cc", r -> {
            child(r.user, "_billing").remove("cc");
            return null;
        });
        on("GET", "plaza/plaza-api/v1/reference/countries", r -> env("countries", db.get("countries")));
        on("GET", "plaza/plaza-api/v1/billing/address", r -> env("addressBean", child(r.user, "_billing").get("address")));
        on("GET", "plaza/plaza-api/v1/billing/address/residential", r -> env("addressBean", child(r.user, "_billing").get("residential")));
        on("PUT", "plaza/plaza-api/v1/billing/address", r -> {
            JsonObject address = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                if (!e.getKey().matches("m[A-Z].*")) address.add(e.getKey(), e.getValue());
            }
            if (find("countries", c -> str(c, "code").equals(str(address, "countryCode"))).isEmpty()) {
                throw new Fail(400, "Unknown country.", env(null, new JsonObject()), "countryCode");
            }
            child(r.user, "_billing").add("address", address);
            return env("addressBean", address);
        });
        on("GET", "plaza/plaza-api/v1/billing/statements", r -> env("billingStatementsBean", obj("statements", from(billing(r, "statements"), r))));
        on("GET", "plaza/plaza-api/v1/billing/statement/content", r -> env("emailBean", obj("content",
                str(single(filter(billing(r, "statements"), s -> str(s, "emailId").equals(r.q("emailId")))), "_content"))));
        on("GET", "plaza/plaza-api/v1/supportrequest/list", r -> env("supportRequestsBean", obj("requests",
                from(filter(billing(r, "support"), s -> s.get("open").getAsBoolean() != "true".equals(r.q("closed"))), r))));

        // Plaza insurance claims
        on("GET", "plaza/plaza-api/v1/external/insurance/claim/list", r -> {
            JsonArray claims = new JsonArray();
            for (JsonObject c : find("claims", c -> num(c, "_prop") == r.qn("accountNumber")
                    && str(c, "_policy").equals(r.q("policyNumber")) && str(c, "type").equals(r.q("type")))) {
                claims.add(claim(c, false));
            }
            return env("claimsBean", obj("claims", from(claims, r)));
        });
        on("GET", "plaza/plaza-api/v1/external/insurance/claim", r -> env("claimBean", claim(claimByRef(r.q("refNumber")), true)));
        on("POST", "plaza/integration/fnolRequest", r -> {
            JsonObject body = r.json(), description = child(body, "description");
            long property = num(body, "ownersAssociationId");
            if (find("insurance", i -> num(i, "_prop") == property && str(i, "policyNumber").equals(str(body, "policyNumber"))).isEmpty()) {
                throw new Fail(400, "Unknown policy.", env(null, new JsonObject()), "policyNumber");
            }
            JsonArray documents = new JsonArray();
            if (body.has("attachments")) {
                for (JsonElement a : body.getAsJsonArray("attachments")) {
                    String id = pendingUploads.remove(str(a.getAsJsonObject(), "fileName"));
                    if (id != null) documents.add(obj("documentSummary", document(id)));
                }
            }
            String name = str(description, "claimCategory").isEmpty() ? str(description, "category") : str(description, "claimCategory");
            name = name.isEmpty() ? str(description, "calloutType") : name; // an emergency names its kind here
            JsonObject claim = obj("_prop", property, "_policy", str(body, "policyNumber"), "name", name,
                    "description", str(description, "descriptionText"), "referenceNumber", "CLM-" + (++seq), "state", "NEW",
                    "date", description.has("eventDate") && description.get("eventDate").isJsonPrimitive()
                            ? str(description, "eventDate") : iso(System.currentTimeMillis()), "creationTime", iso(System.currentTimeMillis()), "type", "ACTIVE",
                    "comments", new JsonArray(), "documents", documents);
            list("claims").add(claim);
            return env("claimBean", claim(claim, true));
        });
        on("POST", "plaza/plaza-api/v1/external/document/remote/add", r -> {
            String id = store(r.part("fileMetaData"));
            String name = "upload-" + id + ".jpg";
            pendingUploads.put(name, id);
            return env("fileMetaDataBean", obj("fileName", name, "type", "PHOTO"));
        });
        on("POST", "plaza/plaza-api/v1/external/insurance/claim/{}/addDocument/PHOTO", r -> {
            JsonObject claim = claimByRef(r.p(1)), document = document(store(r.part("fileMetaData")));
            claim.getAsJsonArray("documents").add(obj("documentSummary", document));
            return env(null, obj("documentSummary", document));
        });
        on("POST", "plaza/plaza-api/v1/external/insurance/claim/{}/addComment", r -> {
            JsonObject claim = claimByRef(r.p(1));
            String text = str(r.json(), "description").trim();
            if (text.isEmpty()) throw new Fail(400, "The comment is empty.", env(null, new JsonObject()), "description");
            JsonObject update = obj("comment", text, "creator", obj("label", str(r.user, "firstName") + " " + str(r.user, "lastName"),
                    "actorType", "USER"), "creationDateTime", iso(System.currentTimeMillis()), "requestState", str(claim, "state"));
            claim.getAsJsonArray("comments").add(obj("update", update));
            return env(null, obj("update", update));
        });

        // Plaza store
        on("GET", "plaza/plaza-api/v1/store/categories", r -> env("storeCategories", obj("categories", db.get("storeCategories"))));
        on("GET", "plaza/plaza-api/v1/store/search", r -> {
            String category = r.q("categoryReference"), text = r.q("searchText") == null ? null : r.q("searchText").toLowerCase();
            List<JsonObject> found = find("storePackages", p -> (category == null || category.equals(str(p.getAsJsonObject("category"), "reference")))
                    && (!"PROMOTED".equals(r.q("sortOrderType")) || p.get("promoted").getAsBoolean())
                    && (text == null || (str(p, "displayName") + " " + str(p, "tagLine") + " " + str(p, "summary")).toLowerCase().contains(text)));
            if ("RELEASE_DATE".equals(r.q("sortOrderType"))) found.sort((a, b) -> str(b, "lastUpdateTime").compareTo(str(a, "lastUpdateTime")));
            int offset = (int) r.qn("pagination.offSet"), size = (int) r.qn("pagination.pageSize");
            JsonArray packages = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + size; i++) packages.add(obj("packageSpecSearchResult", found.get(i)));
            return env("storeSearchResultBean", obj("totalResults", found.size(), "packages", packages));
        });
        on("GET", "plaza/plaza-api/v1/store/purchase", r -> env("purchasePackageModelBean",
                single(find("storePackages", p -> str(p, "specReferenceNumber").equals(r.q("packageReference"))))));

        // Finance
        on("GET", "mycommunity/finyear/{}", r -> finance(r, "finyear"));
        on("GET", "mycommunity/basiccommunitydetails/{}", r -> finance(r, "basiccommunitydetails"));
        on("GET", "mycommunity/collections/{}/{}/{}", r -> finance(r, "collections"));
        on("GET", "mycommunity/incomeandexpenditure/{}/{}/{}", r -> {
            JsonObject byType = new JsonObject();
            for (Map.Entry<String, JsonElement> e : finance(r, "incomeandexpenditure").getAsJsonObject().entrySet()) {
                byType.add(e.getKey(), months(e.getValue(), r.p(2), r.p(3)));
            }
            return byType;
        });
        on("GET", "mycommunity/collectionsbylot/{}", r -> finance(r, "collectionsbylot"));
        on("GET", "mycommunity/accountspayabledetails/{}/0/{}/{}", r -> between(finance(r, "accountspayabledetails"), "idate", r.p(2), r.p(3)));
        on("GET", "mycommunity/glbydates/{}/{}/{}", r -> between(finance(r, "glbydates"), "transactionDate", r.p(2), r.p(3)));
        on("GET", "mycommunity/allchartsbydates/{}/{}/{}", r -> months(finance(r, "allchartsbydates"), r.p(2), r.p(3)));
        on("GET", "mycommunity/cashcollectionsmbm/{}/{}/{}", r -> months(finance(r, "cashcollectionsmbm"), r.p(2), r.p(3)));
        on("GET", "mycommunity/annualbudgetdetails/{}/{}", r -> filter(finance(r, "annualbudgetdetails").getAsJsonArray(),
                b -> r.q("type") == null || r.q("type").equals(str(b, "type"))));
        on("GET", "mycommunity/bsbydate/{}/{}", r -> {
            // the latest sheet drawn up on or before the day asked for
            JsonObject sheet = null;
            for (JsonElement b : filter(finance(r, "bsbydate").getAsJsonArray(), s -> num(s, "_asAt") < day(r.p(2)) + DAY)) {
                if (sheet == null || num(b.getAsJsonObject(), "_asAt") > num(sheet, "_asAt")) sheet = b.getAsJsonObject().deepCopy();
            }
            if (sheet == null) throw new Fail(404, "No balance sheet by " + r.p(2) + ".");
            sheet.addProperty("balanceSheetDate", day(r.p(2)));
            return sheet;
        });
        on("GET", "mycommunity/invoice-approval/invoices", r -> {
            long from = day(r.q("fromDate")), to = day(r.q("toDate")) + DAY;
            JsonArray invoices = new JsonArray();
            for (JsonObject i : find("invoices", i -> num(i, "_prop") == r.qn("propertyId") && num(i, "invoiceDate") >= from
                    && num(i, "invoiceDate") < to && "true".equals(r.q(str(i, "apprejmessage").toLowerCase())))) {
                invoices.add(invoice(i, r));
            }
            return invoices;
        });
        on("GET", "mycommunity/invoice-approval/accounts", r -> arr(find("invoiceAccounts",
                a -> num(a, "_prop") == r.qn("propertyId") && num(a, "_trans") == r.qn("transId"))));
        on("GET", "mycommunity/invoice-approval/doc-list", r -> arr(find("invoiceDocs",
                d -> num(d, "_prop") == r.qn("propertyId") && num(d, "_trans") == r.qn("transId"))));
        on("GET", "mycommunity/invoice-approval/authorisation-wall", r -> arr(invoiceComments(r.qn("propertyId"), r.qn("transId"), r.qn("type"))));
        on("POST", "mycommunity/invoice-approval/authorisation-wall", r -> {
            JsonObject body = r.json();
            if (str(body, "message").trim().isEmpty()) throw new Fail(400, "The message is empty.");
            JsonObject comment = obj("_prop", num(body, "propertyId"), "_trans", num(body, "transId"), "_type", num(body, "type"),
                    "_poster", num(r.user, "id"), "postedDate", System.currentTimeMillis(), "message", str(body, "message"));
            list("invoiceComments").add(comment);
            return comment;
        });
        on("POST", "mycommunity/invoice-approval/authorisation-results", r -> {
            JsonObject body = r.json();
            long id = num(body, body.has("id") ? "id" : "invoiceId");
            JsonObject invoice = single(find("invoices", i -> num(i, "id") == id || num(i, "transactionId") == num(body, "transId")));
            String status = str(body, "status");
            if (!status.equals("APPROVED") && !status.equals("REJECTED")) throw new Fail(400, "Status must be APPROVED or REJECTED.");
            if (!"PENDING".equals(str(invoice, "apprejmessage"))) throw new Fail(409, "The invoice is already decided.");
            child(invoice, "_votes").addProperty(str(r.user, "id"), status);
            if (votes(invoice, "APPROVED") >= num(invoice, "minApprovalsRequired")) {
                invoice.addProperty("apprejmessage", "APPROVED");
                invoice.addProperty("apprej", 1);
            } else if (votes(invoice, "REJECTED") >= num(invoice, "maxRejected")) {
                invoice.addProperty("apprejmessage", "REJECTED");
                invoice.addProperty("apprej", 2);
            }
            return invoice(invoice, r);
        });

        // Files, images and the payment pages (opened without a token)
        open("GET", "files/{}/{}", r -> {
            Part file = files.get(r.p(1));
            if (file != null) return new Reply(200, file.type, file.data, null);
            if (!r.p(1).equals("seed")) throw new Fail(404, "No such file.");
            return r.p(2).endsWith(".pdf") ? new Reply(200, "application/pdf", PDF, null) : new Reply(200, "image/png", PNG, null);
        });
        open("GET", "images/.*", r -> new Reply(200, "image/png", PNG, null));
        open("GET", "myaccount/financials/mobilepayment/{}/{}/{}/{}/{}/{}", r -> {
            JsonObject details = paymentUnit(r);
            return html("<h2>Pay levies</h2><p>Amount owing: " + str(details, "balance") + "</p><form method=\"post\">"
                    + "<button type=\"submit\">Pay now</button></form><p><a href=\"/myaccount/financials/mobiletransaction/cancel\">Cancel</a></p>");
        });
        open("POST", "myaccount/financials/mobilepayment/{}/{}/{}/{}/{}/{}", r -> {
            JsonObject details = paymentUnit(r);
            if (!approvePayments) {
                return new Reply(302, "text/html", new byte[0], "/myaccount/financials/mobiletransaction/cancel");
            }
            long now = System.currentTimeMillis();
            list("charges").add(obj("_prop", r.pn(3), "_lot", r.pn(4), "transactionIssueDate", now,
                    "transactionDescription", "Payment - thank you", "transactionRunningBalance", "0.00", "invoicePeriod", "",
                    "documentUrl", "{base}/files/seed/receipt-" + now + ".pdf", "administrativeFund", "0.00", "sinkingFund", "0.00",
                    "paymentDate", now, "graceDaysNumber", "0", "fileName", "receipt-" + now + ".pdf"));
            details.addProperty("balance", "0.00");
            details.addProperty("position", "Clear");
            return new Reply(302, "text/html", new byte[0], "/myaccount/financials/mobiletransaction/approved");
        });
        open("GET", "myaccount/financials/mobiletransaction/{}", r -> html("<p>Payment " + ("approved".equals(r.p(1)) ? "approved" : "cancelled") + ".</p>"));
    }

    // ---------------------------------------------------------------------------------------------
    // Answers built from the state

    private JsonObject issue(JsonObject user, String refresh) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new long[]{num(user, "id"), System.currentTimeMillis() + TOKEN_LIFE_SECONDS * 1000});
        return obj("access_token", token, "token_type", "bearer", "refresh_token", refresh, "expires_in", TOKEN_LIFE_SECONDS,
                "scope", "read write", "reset_password", user.has("_reset"), "serverTime", System.currentTimeMillis());
    }

    private JsonObject author(long userId) {
        JsonObject user = user(userId);
        return obj("id", userId, "userId", userId, "firstName", str(user, "firstName"), "lastName", str(user, "lastName"),
                "userName", str(user, "firstName") + " " + str(user, "lastName"),
                "smallPictureUrl", "{base}/images/avatar/" + userId, "bigPictureUrl", "{base}/images/avatar/" + userId + "/big",
                "userRoles", new JsonArray());
    }

    private JsonObject post(JsonObject post) {
        JsonObject copy = post.deepCopy();
        copy.addProperty("totalNumberOfComments", find("comments", c -> str(c, "_on").equals("post:" + str(post, "id")) && !c.has("_hidden")).size());
        return copy;
    }

    private JsonArray newest(long property, String type, long count) {
        List<JsonObject> posts = find("posts", p -> num(p, "_prop") == property && type.equals(str(p, "type")));
        posts.sort(NEWEST);
        JsonArray list = new JsonArray();
        for (int i = 0; i < posts.size() && i < count; i++) list.add(post(posts.get(i)));
        return list;
    }

    private JsonObject postById(long id) {
        return single(find("posts", p -> num(p, "id") == id));
    }

    private JsonObject requestById(long id) {
        return single(find("requests", q -> num(q, "id") == id));
    }

    private JsonObject request(JsonObject request, int comments) {
        JsonObject copy = request.deepCopy();
        List<JsonObject> all = find("comments", c -> str(c, "_on").equals("request:" + str(request, "id")) && !c.has("_hidden"));
        all.sort(BY_ID_DESC);
        copy.addProperty("totalNumberOfComments", all.size());
        copy.addProperty("commentCount", all.size());
        copy.add("author", author(num(request, "_poster")));
        copy.add("comments", arr(all.subList(0, Math.min(comments, all.size()))));
        return copy;
    }

    private JsonArray comments(String on, Req r) {
        Long last = r.q("lastEntryId") == null ? null : r.qn("lastEntryId");
        List<JsonObject> all = find("comments", c -> str(c, "_on").equals(on) && !c.has("_hidden") && (last == null || num(c, "id") < last));
        all.sort(BY_ID_DESC);
        return arr(all.subList(0, Math.min((int) r.qn("maxNumberOfResults"), all.size())));
    }

    private JsonObject addComment(String on, Req r) {
        String message = str(r.json(), "message").trim();
        if (message.isEmpty()) throw new Fail(400, "The message is empty.");
        JsonObject comment = obj("id", ++seq, "_on", on, "_poster", num(r.user, "id"),
                "postedDate", System.currentTimeMillis(), "message", message);
        list("comments").add(comment);
        return comment;
    }

    private JsonObject attach(JsonObject owner, Req r, String partName) {
        Part part = r.part(partName);
        String id = store(part);
        String name = part.fileName == null || part.fileName.isEmpty() ? "attachment-" + id + ".jpg" : part.fileName;
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        Part cover = r.parts().get("coverImage");
        JsonObject attachment = obj("id", Long.parseLong(id), "fileName", name, "extension", extension, "fileType", extension,
                "coverImage", cover != null && "true".equals(new String(cover.data, StandardCharsets.UTF_8).trim()),
                "url", "{base}/files/" + id + "/" + name.replace(' ', '_'));
        owner.getAsJsonArray("attachments").add(attachment);
        return attachment;
    }

    private String store(Part part) {
        String id = String.valueOf(++seq);
        files.put(id, part);
        return id;
    }

    private JsonObject document(String fileId) {
        return obj("description", null, "fileName", "photo-" + fileId, "fileExtension", "jpg",
                "creationDateTime", iso(System.currentTimeMillis()),
                "location", obj("fileLink", "{base}/files/" + fileId + "/photo-" + fileId + ".jpg"));
    }

    private List<JsonObject> documents(long property, String bucket) {
        List<JsonObject> docs = find("documents", d -> num(d, "_prop") == property && (bucket == null || bucket.equals(str(d, "bucket"))));
        docs.sort((a, b) -> Long.compare(num(b, "createdDateTime"), num(a, "createdDateTime")));
        return docs;
    }

    private JsonObject unitDetails(long property, long lot) {
        return single(find("unitDetails", u -> num(u, "_prop") == property && num(u, "_lot") == lot));
    }

    private JsonObject paymentUnit(Req r) throws IOException {
        String expected = "MOBILE" + r.p(5) + r.p(4) + r.p(3) + r.p(1) + "MOBILE";
        try {
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(expected.getBytes(StandardCharsets.UTF_8))) hash.append(String.format("%02x", b));
            if (!hash.toString().equalsIgnoreCase(r.p(6))) throw new Fail(403, "Invalid payment link.");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        return unitDetails(r.pn(3), r.pn(4));
    }

    private JsonObject booked(boolean successful, String message) {
        JsonArray messages = new JsonArray();
        if (message != null) messages.add(message);
        return obj("IsSuccessful", successful, "Messages", messages);
    }

    private JsonObject booking(Req r, String from, String to) {
        long id = num(r.json(), "BookingID");
        List<JsonObject> found = find("bookings", b -> num(b, "BookingID") == id && num(b, "_prop") == r.hn("x-property-id"));
        if (found.isEmpty()) return booked(false, "Booking " + id + " not found.");
        if (!from.equals(str(found.get(0), "Status"))) return booked(false, "Booking " + id + " is " + str(found.get(0), "Status") + ".");
        found.get(0).addProperty("Status", to);
        return booked(true, null);
    }

    private JsonArray billing(Req r, String key) {
        JsonObject billing = child(r.user, "_billing");
        if (!billing.has(key)) billing.add(key, new JsonArray());
        return billing.getAsJsonArray(key);
    }

    private JsonObject claimByRef(String reference) {
        return single(find("claims", c -> str(c, "referenceNumber").equals(reference)));
    }

    private JsonObject claim(JsonObject claim, boolean full) {
        JsonObject copy = claim.deepCopy();
        copy.addProperty("documentsCount", claim.getAsJsonArray("documents").size());
        copy.addProperty("commentsCount", claim.getAsJsonArray("comments").size());
        if (!full) {
            copy.remove("documents");
            copy.remove("comments");
        }
        return copy;
    }

    private JsonElement finance(Req r, String key) {
        JsonObject finance = db.getAsJsonObject("finance").getAsJsonObject(r.p(1));
        if (finance == null || !finance.has(key)) throw new Fail(404, "No " + key + " for property " + r.p(1) + ".");
        return finance.get(key);
    }

    private JsonArray between(JsonElement list, String field, String from, String to) {
        long start = day(from), end = day(to) + DAY;
        return filter(list.getAsJsonArray(), o -> num(o, field) >= start && num(o, field) < end);
    }

    private JsonArray months(JsonElement list, String from, String to) {
        return filter(list.getAsJsonArray(), o -> {
            String month = String.format("%04d-%02d", num(o, "year"), num(o, "month"));
            return month.compareTo(from.substring(0, 7)) >= 0 && month.compareTo(to.substring(0, 7)) <= 0;
        });
    }

    private List<JsonObject> invoiceComments(long property, long transaction, long type) {
        return find("invoiceComments", c -> num(c, "_prop") == property && num(c, "_trans") == transaction && num(c, "_type") == type);
    }

    private long votes(JsonObject invoice, String status) {
        return child(invoice, "_votes").entrySet().stream().filter(e -> status.equals(e.getValue().getAsString())).count();
    }

    private JsonObject invoice(JsonObject invoice, Req r) {
        JsonObject copy = invoice.deepCopy();
        JsonElement vote = child(invoice, "_votes").get(str(r.user, "id"));
        long approved = votes(invoice, "APPROVED"), rejected = votes(invoice, "REJECTED"), total = num(invoice, "_approvers");
        copy.addProperty("status", vote == null ? "PENDING" : vote.getAsString());
        copy.add("progress", obj("approved", approved, "rejected", rejected, "pending", Math.max(0, total - approved - rejected), "total", total));
        copy.addProperty("commentsCount", invoiceComments(num(invoice, "_prop"), num(invoice, "transactionId"), num(invoice, "transactionType")).size());
        return copy;
    }

    // ---------------------------------------------------------------------------------------------
    // JSON state helpers

    private static final Comparator<JsonObject> BY_ID_DESC = (a, b) -> Long.compare(num(b, "id"), num(a, "id"));
    private static final Comparator<JsonObject> NEWEST = (a, b) -> num(a, "postedDate") != num(b, "postedDate")
            ? Long.compare(num(b, "postedDate"), num(a, "postedDate")) : Long.compare(num(b, "id"), num(a, "id"));

    private JsonObject user(long id) {
        return single(find("users", u -> num(u, "id") == id));
    }

    private JsonObject userByEmail(String email) {
        List<JsonObject> found = find("users", u -> str(u, "email").equalsIgnoreCase(email == null ? "" : email.trim()));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonArray list(String key) {
        if (!db.has(key)) db.add(key, new JsonArray());
        return db.getAsJsonArray(key);
    }

    private List<JsonObject> find(String key, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(key)) if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        return found;
    }

    private static JsonArray filter(JsonArray list, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) if (test.test(e.getAsJsonObject())) found.add(e);
        return found;
    }

    private static JsonArray from(JsonArray list, Req r) {
        JsonArray page = new JsonArray();
        for (int i = r.q("start") == null ? 0 : (int) r.qn("start"); i < list.size(); i++) page.add(list.get(i));
        return page;
    }

    private static JsonObject single(Iterable<? extends JsonElement> found) {
        for (JsonElement e : found) return e.getAsJsonObject();
        throw new Fail(404, "Not found.");
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(o);
        return array;
    }

    private static JsonObject child(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** The Plaza envelope; with no key the payload is the result itself. */
    private static JsonObject env(String key, JsonElement payload) {
        return obj("validationErrors", new JsonArray(), "result", key == null ? payload : obj(key, payload));
    }

    private static Reply html(String body) {
        return new Reply(200, "text/html; charset=UTF-8",
                ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), null);
    }

    private static String iso(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ss", millis);
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static long day(String date) {
        if (date == null) throw new Fail(400, "A date is missing.");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            throw new Fail(400, "Bad date " + date + ".");
        }
    }

    /** Turns the seed's relative dates ("@ms:N", "@iso:N", "@date:N", {"@month":N}) into real ones. */
    private static JsonElement resolve(JsonElement e, long now) {
        if (e.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) array.add(resolve(item, now));
            return array;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("@month")) {
                    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    c.setTimeInMillis(now);
                    c.add(Calendar.MONTH, entry.getValue().getAsInt());
                    o.addProperty("year", c.get(Calendar.YEAR));
                    o.addProperty("month", c.get(Calendar.MONTH) + 1);
                    o.addProperty("label", format("MMM yyyy", c.getTimeInMillis()));
                } else {
                    o.add(entry.getKey(), resolve(entry.getValue(), now));
                }
            }
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("@(ms|iso|date):-?\\d+")) {
            String[] parts = e.getAsString().substring(1).split(":");
            long millis = now + Long.parseLong(parts[1]) * DAY;
            return parts[0].equals("ms") ? new JsonPrimitive(millis)
                    : new JsonPrimitive(parts[0].equals("iso") ? iso(millis) : format("yyyy-MM-dd", millis));
        }
        return e;
    }

    /** What is sent: own keys (starting with _) dropped, "_poster" expanded, "{base}" filled in. */
    private JsonElement out(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("_poster")) o.add("poster", out(author(entry.getValue().getAsLong()), base));
                else if (!entry.getKey().startsWith("_")) o.add(entry.getKey(), out(entry.getValue(), base));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) array.add(out(item, base));
            return array;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return new JsonPrimitive(e.getAsString().replace("{base}", base));
        return e;
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), false, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), true, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        try {
            Req r = new Req(exchange);
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (slowMillis > 0 && path.contains(slowPath)) Thread.sleep(slowMillis);
            boolean pathKnown = false;
            Object answer;
            synchronized (this) {
                for (Route route : routes) {
                    Matcher m = route.pattern.matcher(path);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!route.method.equals(exchange.getRequestMethod())) continue;
                    r.m = m;
                    if (!route.open) r.user = authorise(exchange);
                    answer = route.handler.handle(r);
                    send(exchange, answer instanceof Reply ? (Reply) answer
                            : json(200, out(answer == null ? new JsonObject() : (JsonElement) answer, base)));
                    return;
                }
            }
            throw new Fail(pathKnown ? 405 : 404, "No route for " + exchange.getRequestMethod() + " /" + path + ".");
        } catch (Fail f) {
            JsonObject body = f.body != null ? f.body : obj("message", f.getMessage(), "error", f.getMessage());
            if (f.field != null) body.getAsJsonArray("validationErrors").add(obj("field", f.field, "message", f.getMessage()));
            send(exchange, json(f.status, body));
        } catch (RuntimeException | InterruptedException e) {
            send(exchange, json(400, obj("message", "Bad request: " + e)));
        }
    }

    private JsonObject authorise(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        long[] token = header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7) ? null : tokens.get(header.substring(7).trim());
        if (token == null || token[1] < System.currentTimeMillis()) throw new Fail(401, "Missing, expired or revoked access token.");
        return user(token[0]);
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (reply.location != null) exchange.getResponseHeaders().set("Location", reply.location);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, Pattern pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.open = open;
            this.handler = handler;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Reply(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    /** A refusal: the status, a message, and for Plaza routes the envelope naming the field. */
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;
        final String field;

        Fail(int status, String message) {
            this(status, message, null, null);
        }

        Fail(int status, String message, JsonObject body, String field) {
            super(message);
            this.status = status;
            this.body = body;
            this.field = field;
        }
    }

    /** One part of a multipart upload. */
    private static final class Part {
        String fileName;
        String type = "application/octet-stream";
        byte[] data;
    }

    /** One request: path groups, query, headers, body, and the signed-in user. */
    private static final class Req {
        final HttpExchange exchange;
        final Map<String, String> query;
        final byte[] body;
        Matcher m;
        JsonObject user;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.query = decode(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            this.body = bytes.toByteArray();
        }

        String p(int group) {
            return m.group(group);
        }

        long pn(int group) {
            return Long.parseLong(m.group(group));
        }

        String q(String key) {
            return query.get(key);
        }

        long qn(String key) {
            if (q(key) == null) throw new Fail(400, "Parameter " + key + " is missing.");
            return Long.parseLong(q(key));
        }

        long hn(String header) {
            return Long.parseLong(exchange.getRequestHeaders().getFirst(header));
        }

        Map<String, String> form() {
            return decode(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8);
            return text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        Part part(String name) {
            Part part = parts().get(name);
            if (part == null || part.data.length == 0) throw new Fail(400, "The upload has no part " + name + ".");
            return part;
        }

        Map<String, Part> parts() {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, Part> parts = new HashMap<>();
            if (type == null || !type.contains("boundary=")) return parts;
            byte[] delimiter = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            for (int at = indexOf(body, delimiter, 0), next; at >= 0; at = next) {
                int start = at + delimiter.length + 2;
                next = indexOf(body, delimiter, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                part.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                if (fileName.find()) part.fileName = fileName.group(1);
                if (contentType.find()) part.type = contentType.group(1);
                if (name.find()) parts.put(name.group(1), part);
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (data[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static Map<String, String> decode(String text) {
            Map<String, String> values = new HashMap<>();
            if (text == null || text.isEmpty()) return values;
            try {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return values;
        }
    }
}
