// Stand-in for the camera vendor's noise suppressor audio.nsm.audionsmsdk (a JNI library, not served by any
// registry): no processing; the signal passes through unchanged.
package audio.nsm;

public class audionsmsdk {
    private static int sNext = 1;

    public static synchronized int create(int sampleRate) {
        return sNext++;
    }

    public static int delete(int handle) {
        return 0;
    }

    public static int process(int handle, byte[] in, byte[] out, int length) {
        System.arraycopy(in, 0, out, 0, Math.min(length, Math.min(in.length, out.length)));
        return 0;
    }
}
