/*
 * Process-wide singleton holding the packetising pieces: a bounded frame queue, PacketBuilder,
 * FrameReceiver, H264Packer and PacketConfig. init creates only the pieces that are missing, so
 * repeated calls keep existing ones. release tears down the builder, timer, config, queue and
 * debug file and nulls them, so a later init rebuilds them. receiver and packer survive release
 * and are reused. packetize delegates to the builder and needs init first.
 */
package com.example.jjhome.network;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;

public class StreamManager
{
    private static final String LOG_TAG = "ae";
    private static final long TIMER_PERIOD = 20;
    private static StreamManager instance;
    private FrameReceiver receiver;
    private H264Packer packer;
    private PacketConfig config;
    private PacketBuilder packetBuilder = null;
    private Timer timer = null;
    private Queue<byte[]> frameQueue = null;
    private RandomAccessFile debugFile = null;
    private boolean dumpEnabled = false;
    private long startTime;
    private long lastTime;

    /**
     * Both the null check and the creation happen under the class lock, so concurrent first calls
     * share one instance.
     */
    public static StreamManager getInstance()
    {
        synchronized (StreamManager.class)
        {
            if (instance == null)
            {
                instance = new StreamManager();
            }
            return instance;
        }
    }

    public void init()
    {
        if (frameQueue == null)
        {
            // Bounded at 3000 entries.
            frameQueue = new ArrayBlockingQueue<byte[]>(3000);
        }
        if (packetBuilder == null)
        {
            packetBuilder = new PacketBuilder();
        }
        if (receiver == null)
        {
            receiver = new FrameReceiver();
        }
        if (packer == null)
        {
            packer = new H264Packer();
        }
        if (config == null)
        {
            config = new PacketConfig();
        }
    }

    public void release()
    {
        if (packetBuilder != null)
        {
            packetBuilder.release();
            packetBuilder = null;
        }
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (config != null)
        {
            config.release();
            config = null;
        }
        // The reference is dropped rather than drained, and any queued frames go with it.
        if (frameQueue != null)
        {
            frameQueue = null;
        }
        try
        {
            if (debugFile != null)
            {
                debugFile.close();
                debugFile = null;
            }
        }
        catch (IOException e)
        {
            log(e);
            e.printStackTrace();
        }
    }

    /**
     * Logs the packet's fields on every call. Returns true only for TYPE_IDR.
     */
    private boolean isKeyFrame(NalPacket packet)
    {
        log("---->type = " + packet.getType() + ", len = " + packet.getLength() + ", naluNum = " + packet.getNaluNum() + ", vseqNum = " + packet.getVseqNum());
        if (packet.getType() == NalType.TYPE_IDR)
        {
            return true;
        }
        return false;
    }

    /**
     * packetBuilder is null before init and after release, so this call depends on init having
     * run.
     */
    public ByteBuffer packetize(byte[] input, int length)
    {
        return packetBuilder.pack(input, length);
    }

    /**
     * The first call deletes any old file at the fixed path and opens a new one. Later calls
     * append, because the file pointer advances after each write. The file is closed in release.
     */
    private void dumpToFile(byte[] data, int length)
    {
        try
        {
            if (debugFile == null)
            {
                File f = new File("/sdcard/out2.h264");
                f.delete();
                log("delete " + f.getName());
                debugFile = new RandomAccessFile("/sdcard/out2.h264", "rw");
            }
            if (debugFile != null)
            {
                debugFile.write(data, 0, length);
            }
        }
        catch (IOException e)
        {
            log(e);
            e.printStackTrace();
        }
    }

    private void log(Object o)
    {
        Log.d(LOG_TAG, "" + o);
    }
}
