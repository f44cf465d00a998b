// Stand-in for the camera vendor's gain control audio.agc.audioagcsdk (a JNI library, not served by any registry):
// no processing; the signal passes through unchanged.
package audio.agc;

public class audioagcsdk {
    private static int sNext = 1;

    public static synchronized int create(int sampleRate, int mode, int level, int gain) {
        return sNext++;
    }

    public static int delete(int handle) {
        return 0;
    }

    public static int addfarend(int handle, byte[] data, int length) {
        return 0;
    }

    public static int addnearend(int handle, byte[] data, int length) {
        return 0;
    }

    public static int process(int handle, byte[] in, byte[] out, int length, int echo) {
        System.arraycopy(in, 0, out, 0, Math.min(length, Math.min(in.length, out.length)));
        return 0;
    }
}
