// Stand-in for the camera vendor's echo canceller audio.aecm.audioaecmsdk (a JNI library, not served by any
// registry): no processing; the near-end signal passes through unchanged.
package audio.aecm;

public class audioaecmsdk {
    private static int sNext = 1;

    public static synchronized int create(int sampleRate, int mode, String path, int a, int b) {
        return sNext++;
    }

    public static int delete(int handle) {
        return 0;
    }

    public static int farend(int handle, byte[] data, int length) {
        return 0;
    }

    public static int nearend(int handle, byte[] in, byte[] out, int length, int delay) {
        System.arraycopy(in, 0, out, 0, Math.min(length, Math.min(in.length, out.length)));
        return 0;
    }

    public static int getfreesize(int handle) {
        return Integer.MAX_VALUE;
    }

    public static int getstate(int handle) {
        return 0;
    }

    public static int getdelay(int handle) {
        return 0;
    }
}
