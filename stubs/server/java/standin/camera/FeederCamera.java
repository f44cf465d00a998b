// Stand-in for the feeder's camera (a device that is not rebuilt): a plain camera behind the P2P SDK's stand-in
// (the seam p2ptransdk.camera). It accepts the log-in (any password, or only the one given to setPassword), answers
// the commands the live-video screen sends (2006/2008 resolution, 2072 fish-eye config, 2096 restore stream) and,
// while a live session is open, streams small solid-colour YUV420 frames and silent PCM at 10 per second.
// Frames follow the SDK stand-in: 28-byte video / 20-byte audio header, little-endian.
package standin.camera;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import p2ptran.sdk.p2ptransdk;

public class FeederCamera implements p2ptransdk.Camera {
    /** Picture sizes of resolution 0 SD, 1 HD, 2 LD. */
    private static final int[][] SIZES = {{128, 72}, {256, 144}, {64, 36}};
    /** Y, U, V of red, green and blue. */
    private static final int[][] COLOURS = {{81, 90, 240}, {145, 54, 34}, {41, 240, 110}};
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<p2ptransdk.Link, Set<Integer>> sessions = new ConcurrentHashMap<>();
    private final Map<p2ptransdk.Link, ScheduledFuture<?>> streams = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "feeder-camera");
        t.setDaemon(true);
        return t;
    });
    private volatile short resolution;
    private int frames;

    /** Puts a new camera behind the SDK stand-in and returns it. */
    public static FeederCamera install() {
        FeederCamera camera = new FeederCamera();
        p2ptransdk.camera = camera;
        return camera;
    }

    /** From now on the camera id logs in only with this password. */
    public void setPassword(String id, String password) {
        passwords.put(id, password);
    }

    public short getResolution() {
        return resolution;
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void onLogin(p2ptransdk.Link link, String addr, String id, String user, String password) {
        link.push(0, 4, le(4).putInt(2).array());
        String expected = passwords.get(id);
        byte[] md5 = new byte[64];
        int n = expected == null ? 0 : p2ptransdk.Encrypt(expected, md5);
        if (expected != null && !new String(md5, 0, n, StandardCharsets.US_ASCII).equals(password)) {
            link.push(0, 5, le(4).putInt(2).array());
            return;
        }
        // result, model 1, type, playback buffer 0 (keep the app's), live buffer 40, 16 function bytes
        link.push(0, 5, le(28).putInt(0).putShort((short) 1).putShort((short) 0).putShort((short) 0)
                .putShort((short) 40).array());
    }

    @Override
    public void onCommand(p2ptransdk.Link link, int cmd, int channel, byte[] data) {
        switch (cmd) {
            case 2006:
                link.push(1, 2007, le(8).putShort((short) 0).putShort(resolution).putShort((short) 25).array());
                break;
            case 2008: {
                short r = data.length >= 4 ? ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getShort(2) : -1;
                boolean ok = r >= 0 && r < SIZES.length;
                if (ok) {
                    resolution = r;
                }
                link.push(1, 2009, le(4).putInt(ok ? 0 : -1).array());
                break;
            }
            case 2072:
                link.push(1, 2073, le(10).array());
                break;
            case 2096:
                link.push(1, 2097, new byte[0]);
                break;
            default:
                break;
        }
    }

    @Override
    public synchronized void onSession(p2ptransdk.Link link, int session, boolean open) {
        Set<Integer> open0 = sessions.computeIfAbsent(link, k -> new HashSet<>());
        if (open) {
            open0.add(session);
        } else {
            open0.remove(session);
        }
        ScheduledFuture<?> stream = streams.get(link);
        if (!open0.isEmpty() && stream == null) {
            streams.put(link, timer.scheduleAtFixedRate(() -> send(link), 0, 100, TimeUnit.MILLISECONDS));
        } else if (open0.isEmpty() && stream != null) {
            stream.cancel(false);
            streams.remove(link);
        }
    }

    private void send(p2ptransdk.Link link) {
        int w = SIZES[resolution][0], h = SIZES[resolution][1];
        int[] yuv = COLOURS[frames++ / 10 % COLOURS.length];
        long now = System.currentTimeMillis();
        ByteBuffer video = le(28 + w * h * 3 / 2).putShort((short) 0).putShort((short) 1).putInt((int) now)
                .putInt((int) (now >>> 32)).putShort((short) 1).putShort((short) 0).putInt(w).putInt(h).putInt(0);
        for (int i = 0; i < w * h; i++) {
            video.put((byte) yuv[0]);
        }
        for (int plane = 1; plane <= 2; plane++) {
            for (int i = 0; i < w * h / 4; i++) {
                video.put((byte) yuv[plane]);
            }
        }
        link.pushMedia(video.array());
        link.pushMedia(le(20 + 320).putShort((short) 0).putShort((short) 2).putInt((int) now).putInt((int) (now >>> 32))
                .putInt(0).putInt(320).array());
    }
}
