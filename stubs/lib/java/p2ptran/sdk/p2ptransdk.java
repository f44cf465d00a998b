// Stand-in for the camera vendor's P2P SDK p2ptran.sdk.p2ptransdk (a JNI library, not served by any registry): an
// in-process link. Objects (readers, clients, sessions, decoders, frames) are int handles; a reader is a frame queue.
// Seam: a test-side camera device sets `camera`; it hears log-ins, commands and live sessions and answers through
// Link.push (control/command frames to the client's reader) and Link.pushMedia (media frames to its open sessions).
// With no camera set, log-ins get no answer. "Decoding" is a pass-through: video frame = 28-byte header (short, short
// type 1, int timeLow, int timeHigh, short keyFrame, short, int width, int height, int level) + raw YUV420 payload
// (grey if shorter); audio frame = 20-byte header (type 2) + PCM payload. Multi-byte fields are little-endian.
package p2ptran.sdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class p2ptransdk {

    /** The far side of the link: a camera device stand-in. Calls arrive on the app's threads. */
    public interface Camera {
        void onLogin(Link link, String addr, String id, String user, String password);

        /** cmd as the app sends it (e.g. 2006); replies use msg cmd + 1 and a non-zero user data. */
        void onCommand(Link link, int cmd, int channel, byte[] data);

        void onSession(Link link, int session, boolean open);
    }

    public static volatile Camera camera;

    /** One logged-in client as the camera sees it. */
    public static final class Link {
        public final int client;
        final int reader;
        volatile String addr, id, user, password;

        Link(int client, int reader) {
            this.client = client;
            this.reader = reader;
        }

        public String getId() {
            return id;
        }

        /** Queues a frame on the client's reader: userData 0 = control (msg 4 state, 5 login), else a command reply. */
        public void push(int userData, int msg, byte[] data) {
            enqueue(reader, userData, msg, data);
        }

        /** Queues a media frame on every open session of this client. */
        public void pushMedia(byte[] frame) {
            for (Object o : OBJECTS.values()) {
                if (o instanceof Session && ((Session) o).client == client) {
                    enqueue(((Session) o).reader, 0, 0, frame);
                }
            }
        }
    }

    private static final class Frame {
        final int userData, msg;
        final byte[] data;

        Frame(int userData, int msg, byte[] data) {
            this.userData = userData;
            this.msg = msg;
            this.data = data;
        }
    }

    private static final class Session {
        final int client, reader;

        Session(int client, int reader) {
            this.client = client;
            this.reader = reader;
        }
    }

    private static final class Decoder {
        byte[] header, data;
    }

    private static final AtomicInteger NEXT = new AtomicInteger(1);
    private static final Map<Integer, Object> OBJECTS = new ConcurrentHashMap<>();

    private static int put(Object o) {
        int h = NEXT.getAndIncrement();
        OBJECTS.put(h, o);
        return h;
    }

    @SuppressWarnings("unchecked")
    private static ConcurrentLinkedQueue<Integer> queue(int reader) {
        Object o = OBJECTS.get(reader);
        return o instanceof ConcurrentLinkedQueue ? (ConcurrentLinkedQueue<Integer>) o : null;
    }

    static void enqueue(int reader, int userData, int msg, byte[] data) {
        ConcurrentLinkedQueue<Integer> q = queue(reader);
        if (q != null) {
            q.add(put(new Frame(userData, msg, data != null ? data : new byte[0])));
        }
    }

    private static Frame frame(int handle) {
        Object o = OBJECTS.get(handle);
        return o instanceof Frame ? (Frame) o : null;
    }

    // ---- utilities ----

    /** Writes the lower-case MD5 hex of src into out, NUL-terminated. */
    public static int Encrypt(String src, byte[] out) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(src).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) {
                sb.append(String.format("%02x", b & 0xff));
            }
            byte[] hex = sb.toString().getBytes(StandardCharsets.US_ASCII);
            int n = Math.min(hex.length, out.length - 1);
            System.arraycopy(hex, 0, out, 0, n);
            out[n] = 0;
            return n;
        } catch (Exception e) {
            return 0;
        }
    }

    /** hl[1] = year<<16 | month<<8 | day, hl[0] = milliseconds of the day. */
    public static void Time2HL(int year, int month, int day, int hour, int minute, int second, int millis, int[] hl) {
        hl[1] = (year << 16) | (month << 8) | day;
        hl[0] = ((hour * 60 + minute) * 60 + second) * 1000 + millis;
    }

    /** time = {year, month, day, hour, minute, second, millis}. */
    public static void HL2Time(int high, int low, int[] time) {
        time[0] = high >>> 16;
        time[1] = (high >> 8) & 0xff;
        time[2] = high & 0xff;
        time[3] = low / 3600000;
        time[4] = low / 60000 % 60;
        time[5] = low / 1000 % 60;
        time[6] = low % 1000;
    }

    // ---- readers and frames ----

    public static int P2PCreateReader() {
        return put(new ConcurrentLinkedQueue<Integer>());
    }

    public static int P2PReaderGetFrame(int reader) {
        ConcurrentLinkedQueue<Integer> q = queue(reader);
        Integer h = q != null ? q.poll() : null;
        return h != null ? h : 0;
    }

    public static int P2PReaderGetSize(int reader) {
        ConcurrentLinkedQueue<Integer> q = queue(reader);
        return q != null ? q.size() : 0;
    }

    public static void P2PReaderFreeFrame(int frame) {
        OBJECTS.remove(frame);
    }

    public static int P2PFrameGetUserData(int frame) {
        Frame f = frame(frame);
        return f != null ? f.userData : 0;
    }

    public static int P2PFrameGetMsg(int frame) {
        Frame f = frame(frame);
        return f != null ? f.msg : 0;
    }

    public static int P2PFrameGetLength(int frame) {
        Frame f = frame(frame);
        return f != null ? f.data.length : 0;
    }

    public static int P2PFrameGetData(int frame, byte[] out, int length) {
        Frame f = frame(frame);
        if (f == null || out == null) {
            return 0;
        }
        int n = Math.max(0, Math.min(Math.min(length, f.data.length), out.length));
        System.arraycopy(f.data, 0, out, 0, n);
        return n;
    }

    // ---- client ----

    public static int P2PCreateClient(int reader, int a, int b, int connectTimeout, int sendTimeout) {
        int h = NEXT.getAndIncrement();
        OBJECTS.put(h, new Link(h, reader));
        return h;
    }

    public static int P2PCreateSearchSession(int reader, String id) {
        return put(new Object());
    }

    private static Link link(int client) {
        Object o = OBJECTS.get(client);
        return o instanceof Link ? (Link) o : null;
    }

    public static int P2PClientLogin(int client, String addr, int mode, String id, String user, String password) {
        Link link = link(client);
        if (link == null) {
            return -1;
        }
        link.addr = addr;
        link.id = id;
        link.user = user;
        link.password = password;
        Camera c = camera;
        if (c != null) {
            c.onLogin(link, addr, id, user, password);
        }
        return 0;
    }

    public static int P2PClientLogout(int client) {
        Link link = link(client);
        if (link != null) {
            link.password = null;
        }
        return 0;
    }

    public static int P2PClientReconnect(int client, int connectTimeout, int sendTimeout) {
        Link link = link(client);
        Camera c = camera;
        if (link != null && c != null && link.password != null) {
            c.onLogin(link, link.addr, link.id, link.user, link.password);
        }
        return 0;
    }

    public static int P2PClientSend(int client, int cmd, int channel, byte[] data, int size) {
        Link link = link(client);
        Camera c = camera;
        if (link == null) {
            return -1;
        }
        if (c != null) {
            c.onCommand(link, cmd, channel, data != null ? Arrays.copyOf(data, Math.max(0, size)) : new byte[0]);
        }
        return 0;
    }

    public static int P2PClientSearch(int searchSession) {
        return 0;
    }

    public static int P2PClientSetAddr(int client, String addr) {
        Link link = link(client);
        if (link != null) {
            link.addr = addr;
        }
        return 0;
    }

    public static int P2PClientScan(int mode) {
        return 0;
    }

    public static int P2PWakeup(String serverIp, String id) {
        return 0;
    }

    public static int P2PGetLive(String serverIp, String id) {
        return camera != null ? 1 : 0;
    }

    // ---- sessions ----

    public static int P2PCreateSession(int client, int type, int reader, byte[] config, int configLength, int flag,
                                       int delay) {
        int h = put(new Session(client, reader));
        Link link = link(client);
        Camera c = camera;
        if (link != null && c != null) {
            c.onSession(link, h, true);
        }
        return h;
    }

    public static int P2PDeleteObject(int handle) {
        Object o = OBJECTS.remove(handle);
        if (o instanceof Session) {
            Link link = link(((Session) o).client);
            Camera c = camera;
            if (link != null && c != null) {
                c.onSession(link, handle, false);
            }
        } else if (o instanceof ConcurrentLinkedQueue) {
            for (Object f : ((ConcurrentLinkedQueue<?>) o)) {
                OBJECTS.remove(f);
            }
        }
        return 0;
    }

    // ---- decoders ----

    public static int P2PCreateFrameDecoder(int dataType, int flag, int resultLength) {
        return put(new Decoder());
    }

    public static int P2PDeleteFrameDecoder(int decoder) {
        OBJECTS.remove(decoder);
        return 0;
    }

    public static int P2PSetYOffset(int decoder, int offset) {
        return 0;
    }

    private static Decoder decoder(int handle) {
        Object o = OBJECTS.get(handle);
        return o instanceof Decoder ? (Decoder) o : null;
    }

    /** @return the length of the decoded result, or 0 if nothing was decoded */
    public static int P2PFrameDecode(int decoder, byte[] data, int offset, int length) {
        Decoder d = decoder(decoder);
        if (d == null || length < 20) {
            return 0;
        }
        ByteBuffer in = ByteBuffer.wrap(data, offset, length).slice().order(ByteOrder.LITTLE_ENDIAN);
        byte[] header, out;
        if (in.getShort(2) == 1 && length >= 28) {
            int w = in.getInt(16), h = in.getInt(20);
            if (w <= 0 || h <= 0 || (long) w * h > 4096L * 4096L) {
                return 0;
            }
            out = new byte[w * h * 3 / 2];
            int payload = length - 28;
            if (payload >= out.length) {
                System.arraycopy(data, offset + 28, out, 0, out.length);
            } else {
                Arrays.fill(out, (byte) 0x80);
            }
            header = Arrays.copyOfRange(data, offset, offset + 28);
            ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).putInt(24, out.length);
        } else if (in.getShort(2) == 2 && length > 20) {
            out = Arrays.copyOfRange(data, offset + 20, offset + length);
            header = Arrays.copyOfRange(data, offset, offset + 20);
            ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN).putInt(16, out.length);
        } else {
            return 0;
        }
        synchronized (d) {
            d.header = header;
            d.data = out;
        }
        return out.length;
    }

    public static int P2PGetResultHeaderLength(int decoder) {
        Decoder d = decoder(decoder);
        if (d == null) {
            return 0;
        }
        synchronized (d) {
            return d.header != null ? d.header.length : 0;
        }
    }

    public static int P2PGetResultHeader(int decoder, byte[] out, int length) {
        return copyResult(decoder, out, length, true);
    }

    public static int P2PGetResultByteData(int decoder, byte[] out, int length) {
        return copyResult(decoder, out, length, false);
    }

    private static int copyResult(int decoder, byte[] out, int length, boolean header) {
        Decoder d = decoder(decoder);
        if (d == null) {
            return 0;
        }
        synchronized (d) {
            byte[] src = header ? d.header : d.data;
            if (src == null) {
                return 0;
            }
            int n = Math.max(0, Math.min(Math.min(length, src.length), out.length));
            System.arraycopy(src, 0, out, 0, n);
            return n;
        }
    }

    public static int P2PReleaseResultData(int decoder) {
        Decoder d = decoder(decoder);
        if (d != null) {
            synchronized (d) {
                d.header = null;
                d.data = null;
            }
        }
        return 0;
    }
}
