/*
 * Runs a thread that polls a decoder handle for finished frames. Each complete YUV420 frame is
 * passed to the callback with its width and height. start binds the decoder and callback and
 * launches the thread, and stop sets the flag and joins the thread. StreamPlayer calls stop before
 * it deletes or replaces the decoder. prepare and release only return 0.
 */
package com.example.jjhome.network;

import android.util.Log;

import p2ptran.sdk.p2ptransdk;

public class YuvRenderer implements Runnable
{
    /**
     * A single buffer reused for every frame. The callback gets this same array, and the next
     * frame overwrites it.
     */
    private byte[] yuvBuffer = new byte[StreamPlayer.FRAME_BUFFER_SIZE];
    private int decoderHandle = 0;
    private BufferPool headerBuffer = new BufferPool(2 * 1024);
    private boolean running = false;
    private volatile boolean stopped = true;
    private Thread thread = null;
    private MediaCallback callback = null;

    public YuvRenderer()
    {
    }

    /**
     * Returns 1 when a frame reached the callback. Otherwise it returns 0, and run sleeps 10 ms.
     */
    public int renderFrame()
    {
        int[] width = new int[1];
        int[] height = new int[1];
        int result = readFrame(yuvBuffer, width, height);
        if (result > 0)
        {
            Log.i("VKRender", "YUVItem--> render ");
            callback.OnImageData(yuvBuffer, width[0], height[0], 100, result);
            return 1;
        }
        return 0;
    }

    /**
     * Returns the frame's byte count. Returns 0 when there is no decoder, when the header length
     * is out of range, or when the data length fails either check. In the header, 16 bytes are
     * skipped, and the width, height and data length follow as ints at offsets 16, 20 and 24.
     */
    public int readFrame(byte[] yuvdata, int[] width, int[] height)
    {
        int handle = decoderHandle;
        if (handle == 0)
        {
            return 0;
        }
        int dwLen = p2ptransdk.P2PGetResultHeaderLength(handle);
        if (dwLen <= 0 || dwLen > headerBuffer.data.length)
        {
            return 0;
        }
        headerBuffer.reset();
        p2ptransdk.P2PGetResultHeader(decoderHandle, headerBuffer.data, dwLen);
        headerBuffer.readShort();
        headerBuffer.readShort();
        headerBuffer.readInt();
        headerBuffer.readInt();
        headerBuffer.readInt();
        width[0] = headerBuffer.readInt();
        height[0] = headerBuffer.readInt();
        int datalength = headerBuffer.readInt();
        // 只接受完整的YUV420帧
        if (datalength != width[0] * height[0] * 3 / 2)
        {
            return 0;
        }
        if (datalength < 0 || datalength > yuvdata.length)
        {
            return 0;
        }
        p2ptransdk.P2PGetResultByteData(decoderHandle, yuvdata, datalength);
        // The result is released only after it has been copied into yuvdata.
        p2ptransdk.P2PReleaseResultData(decoderHandle);
        return datalength;
    }

    @Override
    public void run()
    {
        while (!stopped)
        {
            int result = renderFrame();
            if (result <= 0)
            {
                try
                {
                    Thread.sleep(10);
                }
                catch (InterruptedException e)
                {
                }
            }
        }
        running = false;
    }

    public int prepare()
    {
        return 0;
    }

    /**
     * Does not check whether a thread is already running. The callback and decoder are set before
     * the thread starts, so its first renderFrame sees them.
     */
    public int start(int decoder, MediaCallback callback)
    {
        this.callback = callback;
        decoderHandle = decoder;
        running = true;
        stopped = false;
        thread = new Thread(this);
        thread.start();
        return 0;
    }

    /**
     * Returns at once when not running, so a repeated call or a call before start does nothing.
     */
    public int stop()
    {
        if (stopped)
        {
            return 0;
        }
        stopped = true;
        try
        {
            thread.join();
            while (running)
            {
                Thread.sleep(10);
            }
        }
        catch (InterruptedException e)
        {
        }

        return 0;
    }

    public int release()
    {
        return 0;
    }
}
