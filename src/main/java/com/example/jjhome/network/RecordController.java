/*
 * start opens the microphone and starts a thread that runs run(). That loop reads chunks and
 * passes them through AudioProcessor. It reports each chunk's peak level, puts the header in front
 * and sends the frame, until stop clears running. Only one talk session runs at a time. stop waits
 * for the loop to end before it releases the recorder.
 */
package com.example.jjhome.network;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import p2ptran.sdk.p2ptransdk;

/**
 * Talk to the camera: records the microphone (8 kHz mono 16-bit), runs it through AudioProcessor and sends it in
 * 20 ms audio frames (the live stream's 20-byte audio header, little-endian, then PCM) as command TALK_AUDIO.
 */
public class RecordController implements Runnable {
    public static final int TALK_AUDIO = 3000;
    /**
     * 320 bytes are 160 16-bit samples, which is 20 ms at 8000 Hz.
     */
    private static final int CHUNK = 320;
    private UpdateVolume updateVolume;
    private int encodeType;
    private volatile boolean running;
    private Thread thread;
    private AudioRecord recorder;
    private int client, channel;

    public void setUpdateVolume(UpdateVolume updateVolume) {
        this.updateVolume = updateVolume;
    }

    public void setAudioEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public int start(int clientHandle, int channel, int quality, int bufSize, int audio) {
        // A second start while one is running is refused.
        if (running) {
            return -1;
        }
        int min = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, bufSize * CHUNK));
            recorder.startRecording();
        } catch (RuntimeException e) {
            // On failure the recorder is released, and running stays false.
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            return -1;
        }
        client = clientHandle;
        this.channel = channel;
        running = true;
        thread = new Thread(this);
        thread.start();
        return 0;
    }

    public int stop() {
        if (!running) {
            return 0;
        }
        running = false;
        try {
            // The join comes before release, so run never reads from a released recorder.
            thread.join();
        } catch (InterruptedException ignored) {
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        return 0;
    }

    @Override
    public void run() {
        byte[] in = new byte[CHUNK], pcm = new byte[CHUNK];
        while (running) {
            int n = recorder.read(in, 0, CHUNK);
            // A zero or error read sleeps 10 ms instead of spinning.
            if (n <= 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ignored) {
                }
                continue;
            }
            AudioProcessor.processNearend(in, pcm, n);
            int peak = 0;
            for (int i = 0; i + 1 < n; i += 2) {
                // Samples are built little-endian; the peak is the largest absolute value.
                peak = Math.max(peak, Math.abs((short) (pcm[i] & 0xff | pcm[i + 1] << 8)));
            }
            if (updateVolume != null) {
                // Scaled to 0-100: a peak of 16384 gives 50, and -32768 gives 100.
                updateVolume.onVolume(peak * 100 / 32768);
            }
            long now = System.currentTimeMillis();
            ByteBuffer frame = ByteBuffer.allocate(20 + n).order(ByteOrder.LITTLE_ENDIAN);
            // Two shorts, two ints, two shorts and an int make 20 bytes; the int time value is
            // split into low and high halves.
            frame.putShort((short) 0).putShort((short) 2).putInt((int) now).putInt((int) (now >>> 32))
                    .putShort((short) encodeType).putShort((short) 0).putInt(n).put(pcm, 0, n);
            // A new array is sent for each chunk, 20 + n bytes long.
            p2ptransdk.P2PClientSend(client, TALK_AUDIO, channel, frame.array(), frame.capacity());
        }
    }
}
