// Stand-in for the Wi-Fi feeder (a device, not rebuilt): an MQTT client on the broker that listens on dev/<uid> and
// answers on app/<uid> the commands the app sends (80-85, 90-94, 100; 8000 presence, retained). It keeps what it is
// told (plans, LED, key lock, calibration, time zone, desiccant time, food level), so what the app sets it reads back.
// Requests may be flat JSON or wrapped in "nameValuePairs"; the command is "Cmd" (or "CMD").
// Run alone: java standin.feeder.Feeder tcp://127.0.0.1:1883 0011223344556677
package standin.feeder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class Feeder implements MqttCallback {
    public final String uid;
    /** The 8-byte device password the feeder hands over during Wi-Fi set-up. */
    public final byte[] password = {0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38};

    private MqttAsyncClient client;
    private JsonArray plans = new JsonArray();
    private int keyLock, led = 1, adjust = 6, free = 80;
    private int timeZone = TimeZone.getDefault().getRawOffset() / 60000;
    private long desTime = System.currentTimeMillis() / 1000;
    private String ssid = "";
    /** Local day start (s) -> {packets, meals} fed outside the plans (extra meals, feed now). */
    private final Map<Long, int[]> extra = new TreeMap<>();

    public Feeder(String uid) {
        this.uid = uid;
    }

    /** Connects to the broker, listens on dev/<uid> and says it is online. */
    public synchronized Feeder connect(String brokerUri) throws MqttException {
        client = new MqttAsyncClient(brokerUri, "feeder-" + uid, new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(true);
        options.setWill("app/" + uid, "{\"Cmd\":8000,\"Online\":0}".getBytes(StandardCharsets.UTF_8), 1, true);
        client.connect(options).waitForCompletion(10000);
        client.subscribe("dev/" + uid, 1).waitForCompletion(10000);
        setOnline(true);
        return this;
    }

    /** Presence (Cmd 8000, retained): offline makes the app fail every pending request. */
    public void setOnline(boolean online) throws MqttException {
        JsonObject o = reply(8000);
        o.addProperty("Online", online ? 1 : 0);
        client.publish("app/" + uid, o.toString().getBytes(StandardCharsets.UTF_8), 1, true).waitForCompletion(10000);
    }

    /** Says offline and leaves the broker. */
    public void close() throws MqttException {
        setOnline(false);
        client.disconnect().waitForCompletion(10000);
        client.close();
    }

    /** Food left, 0..100 %, or 101 short of food, 102 stuck, 103 failure. */
    public synchronized void setFoodLevel(int level) {
        free = level;
    }

    /** Joined during Wi-Fi set-up. */
    synchronized void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws MqttException {
        JsonObject out;
        try {
            JsonObject in = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (in.has("nameValuePairs")) in = in.getAsJsonObject("nameValuePairs");
            out = handle((in.has("Cmd") ? in.get("Cmd") : in.get("CMD")).getAsInt(), in);
        } catch (RuntimeException e) { // not a command: a real feeder ignores it too
            return;
        }
        if (out != null) client.publish("app/" + uid, out.toString().getBytes(StandardCharsets.UTF_8), 1, false);
    }

    synchronized JsonObject handle(int cmd, JsonObject in) {
        JsonObject out = reply(cmd);
        switch (cmd) {
            case 80: // feeding history, one record per day
                JsonArray list = new JsonArray();
                for (long day : days()) list.add(day(day));
                out.add("List", list);
                return out;
            case 85: // today
                JsonObject today = day(dayStart(now()));
                for (Map.Entry<String, JsonElement> e : today.entrySet()) out.add(e.getKey(), e.getValue());
                return out;
            case 90: // the whole plan list
                plans = in.has("Plans") && in.get("Plans").isJsonArray() ? in.getAsJsonArray("Plans") : new JsonArray();
                // fall through: answer with the stored list
            case 82:
                JsonArray all = new JsonArray();
                for (JsonElement p : plans) all.add(withStatus(p.getAsJsonObject(), now()));
                out.addProperty("Count", all.size());
                out.add("Plans", all);
                return out;
            case 83: // extra meal in Time minutes
            case 84: // feed now
                int packet = in.has("Packet") ? in.get("Packet").getAsInt() : 1;
                boolean ok = free > 0 && free <= 100;
                if (ok) {
                    int[] d = extra.computeIfAbsent(dayStart(now()), k -> new int[2]);
                    d[0] += packet;
                    d[1]++;
                    free = Math.max(0, free - packet);
                }
                out.addProperty("Status", ok ? 0 : 1);
                return out;
            case 91:
                keyLock = in.get("KeyLock").getAsInt();
                led = in.get("Led").getAsInt();
                break;
            case 92:
                desTime = in.get("DesTime").getAsLong();
                break;
            case 93:
                adjust = in.get("Adjust").getAsInt();
                break;
            case 94:
                timeZone = in.get("TimeZone").getAsInt();
                break;
            case 100: // factory reset
                keyLock = 0;
                led = 1;
                adjust = 6;
                desTime = System.currentTimeMillis() / 1000;
                plans = new JsonArray();
                break;
            case 81:
                break;
            default:
                return null;
        }
        out.addProperty("KeyLock", keyLock);
        out.addProperty("Led", led);
        out.addProperty("TimeZone", timeZone);
        out.addProperty("Ver", "1.0.0");
        out.addProperty("SSID", ssid);
        out.addProperty("Adjust", adjust);
        out.addProperty("DesTime", desTime);
        return out;
    }

    private static JsonObject reply(int cmd) {
        JsonObject o = new JsonObject();
        o.addProperty("Cmd", cmd);
        return o;
    }

    private LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.ofTotalSeconds(timeZone * 60));
    }

    private long dayStart(LocalDateTime t) {
        return t.toLocalDate().atStartOfDay().toEpochSecond(ZoneOffset.ofTotalSeconds(timeZone * 60));
    }

    private List<Long> days() {
        List<Long> days = new ArrayList<>(extra.keySet());
        long today = dayStart(now());
        if (!days.contains(today)) days.add(today);
        return days;
    }

    /** A day's record: plans of that weekday in time order (executed = time passed), plus meals outside the plans. */
    private JsonObject day(long dayStart) {
        LocalDateTime start = LocalDateTime.ofEpochSecond(dayStart, 0, ZoneOffset.ofTotalSeconds(timeZone * 60));
        LocalDateTime at = dayStart == dayStart(now()) ? now() : start.plusDays(1);
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement e : plans) {
            JsonObject p = e.getAsJsonObject();
            int bit = 1 << (start.getDayOfWeek().getValue() - 1);
            if (intOf(p, "On-Off") == 1 && (intOf(p, "Week") & bit) != 0) today.add(withStatus(p, at));
        }
        today.sort((a, b) -> (intOf(a, "Hour") * 60 + intOf(a, "Minute")) - (intOf(b, "Hour") * 60 + intOf(b, "Minute")));
        int executed = 0, total = 0;
        JsonArray list = new JsonArray();
        for (JsonObject p : today) {
            list.add(p);
            if (intOf(p, "Status") == 1) {
                executed++;
                total += intOf(p, "Packet");
            }
        }
        int[] more = extra.getOrDefault(dayStart, new int[2]);
        JsonObject o = new JsonObject();
        o.addProperty("Timestamp", dayStart);
        o.addProperty("Total", total + more[0]);
        o.addProperty("Count", executed + more[1]);
        o.addProperty("PlanCount", today.size());
        o.addProperty("Executed", executed);
        o.addProperty("Free", free);
        o.addProperty("AddCount", more[1]);
        o.add("Plans", list);
        return o;
    }

    /** A copy of the plan whose Status says whether its time has passed by the given moment. */
    private static JsonObject withStatus(JsonObject plan, LocalDateTime at) {
        JsonObject p = plan.deepCopy();
        p.addProperty("Status", intOf(p, "Hour") * 60 + intOf(p, "Minute") <= at.getHour() * 60 + at.getMinute() ? 1 : 0);
        return p;
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    public static void main(String[] args) throws Exception {
        new Feeder(args.length > 1 ? args[1] : "0011223344556677").connect(args.length > 0 ? args[0] : "tcp://127.0.0.1:1883");
        Thread.currentThread().join();
    }
}
