/*
 * Receives one channel's stream through a p2ptransdk reader and splits its frames on a worker
 * thread. Video frames go to a frame decoder, and YuvRenderer's own thread collects the decoder's
 * output and passes it to the callback. Audio frames are decoded here and passed to the callback
 * and, together with their result header, to videoSink. The call order is startReader, then start,
 * then stop, then releaseReader. stop joins the worker before it deletes the session and decoders
 * that the worker uses.
 */
package com.example.jjhome.network;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import p2ptran.sdk.p2ptransdk;

public class StreamPlayer implements Runnable
{
    /**
     * Sizes audioData, Picture.pixels and YuvRenderer's frame buffer.
     */
    public static final int FRAME_BUFFER_SIZE = 4718592;
    public static final int OUTPUT_BUFFER_SIZE = 3145728;
    private static final String LOG_TAG = "StreamItem";
    private TestEvent testEvent;
    private Bundle bundle;
    private int decodedWidth;           // 解码后的视频宽度
    private int decodedHeight;          // 解码后的视频高度
    /**
     * Passed to P2PCreateSession in start, so setDelay takes effect only on the next start.
     */
    private int delay = 160;
    private int yOffset = 0;
    private int counter = 0;
    long startTime = SystemClock.uptimeMillis();
    /**
     * 1 MiB. A frame longer than this is freed unread and skipped.
     */
    private BufferPool frameBuffer = new BufferPool(1024 * 1024);
    /**
     * True after construction, after a backlog drop and after stop. Cleared by a video frame whose
     * first header short is 1.
     */
    private boolean waitingForKeyFrame = true;

    private byte[] audioData = null;
    private boolean threadRunning = false;
    /**
     * Volatile stop flag for the worker. start refuses to run while it is false.
     */
    private volatile boolean stopped = true;

    private Thread thread = null;
    private int frameDecoder = 0;
    private int audioDecoder = 0;
    private int channelId = 0;
    private int sessionHandle = 0;
    private int readerHandle = 0;
    private MediaCallback callback = null;
    private int channel = 0;
    private int pendingBytes = 0;

    private boolean initialized = false;
    private boolean closed = true;
    private int errorCount = 0;
    private boolean ready = true;

    private YuvRenderer renderer = new YuvRenderer();

    private SessionControl sessionControl = new SessionControl();
    private byte[] pcmBuffer = new byte[3096];
    private VideoSink videoSink = new VideoSink();

    StreamManager manager;

    public StreamPlayer()
    {
        waitingForKeyFrame = true;
        sessionHandle = 0;
        channelId = 0;
        readerHandle = 0;

        manager = StreamManager.getInstance();
        manager.init();
    }

    public int getDelay()
    {
        return delay;
    }

    public void setDelay(int delay)
    {
        this.delay = delay;
    }

    private void log(Object o)
    {
        Log.d(LOG_TAG, "" + o);
    }

    public void setYOffset(int offset)
    {
        yOffset = offset;
    }

    /**
     * Returns 0 when the reader has no frame, and the worker then sleeps 10 ms. Returns 1
     * otherwise, including for skipped frames, so the next frame is read at once. Every frame
     * handle it obtains is freed before it returns.
     */
    private int decodeNextFrame()
    {
        int handle = p2ptransdk.P2PReaderGetFrame(readerHandle);
        if (handle == 0)
        {
            return 0;
        }

        // The length is added to StatsTracker before the size check, so skipped frames are counted
        // too.
        int bitrate = p2ptransdk.P2PFrameGetLength(handle);
        StatsTracker.getInstance().addBytes(bitrate);
        int size = p2ptransdk.P2PReaderGetSize(readerHandle);
        Log.d("StreamItem", "nOffset:" + yOffset);
        int length = p2ptransdk.P2PFrameGetLength(handle);
        if (length < 0 || length > frameBuffer.data.length)
        {
            p2ptransdk.P2PReaderFreeFrame(handle);
            return 1;
        }
        frameBuffer.reset();
        p2ptransdk.P2PFrameGetData(handle, frameBuffer.data, length);
        // The common header is a skipped short, the frame type and two ints of time. It takes 12
        // bytes, and the time values are passed on to videoSink.
        frameBuffer.readShort();
        short frameType = frameBuffer.readShort();
        int timeLow = frameBuffer.readInt();
        int timeHigh = frameBuffer.readInt();

        switch (frameType)
        {
            case 1:
            {
                // 积压帧过多时丢弃，等待下一个关键帧
                if (size >= 30)
                {
                    waitingForKeyFrame = true;
                    break;
                }
                // 获取视频帧头信息
                int reserved1 = frameBuffer.readShort();
                int reserved2 = frameBuffer.readShort();
                int videoWidth = frameBuffer.readInt();       // 视频帧宽度
                int videoHeight = frameBuffer.readInt();      // 视频帧高度
                int securityLevel = frameBuffer.readInt();

                // Checked before the wait test, so the frame that ends the wait is itself decoded.
                if (reserved1 == 1)
                {
                    waitingForKeyFrame = false;
                }
                if (waitingForKeyFrame)
                {
                    break;
                }

                byte[] header = frameBuffer.data;
                byte info = header[32];

                // 设置Y偏移
                p2ptransdk.P2PSetYOffset(frameDecoder, yOffset);

                // The whole frame, headers included, is written from offset 0.
                videoSink.writeVideo(timeLow, timeHigh, header, 0, length);

                // 如果视频帧宽高变了，重新创建解码器
                if (this.decodedWidth != videoWidth || decodedHeight != videoHeight)
                {
                    // 停止渲染
                    renderer.stop();
                    p2ptransdk.P2PDeleteFrameDecoder(frameDecoder);
                    frameDecoder = p2ptransdk.P2PCreateFrameDecoder(1, 100, 512000);
                    renderer.start(frameDecoder, callback);
                }

                // 解码
                p2ptransdk.P2PFrameDecode(frameDecoder, frameBuffer.data, 0, length);
                this.decodedWidth = videoWidth;
                decodedHeight = videoHeight;
            }
            break;
            case 2:
            {
                // These reads only move past fields that aren't used. Decoding still starts at
                // offset 0.
                frameBuffer.readShort();
                frameBuffer.readShort();
                frameBuffer.readInt();
                int result = p2ptransdk.P2PFrameDecode(audioDecoder, frameBuffer.data, 0, length);
                if (result > 0)
                {
                    int direction = audioDecoder;
                    int audiolength = p2ptransdk.P2PGetResultHeaderLength(direction);
                    if (audiolength < 0 || audiolength > frameBuffer.data.length)
                    {
                        break;
                    }
                    // frameBuffer is reused for the result header, so the frame bytes are lost
                    // from here on.
                    frameBuffer.reset();
                    p2ptransdk.P2PGetResultHeader(direction, frameBuffer.data, audiolength);
                    frameBuffer.readShort();
                    frameBuffer.readShort();
                    frameBuffer.readInt();
                    frameBuffer.readInt();
                    frameBuffer.readShort();
                    frameBuffer.readShort();
                    // The int 16 bytes into the result header is used as the byte count of the
                    // decoded audio.
                    int datatype = frameBuffer.readInt();
                    if (datatype < 0 || datatype > audioData.length)
                    {
                        break;
                    }
                    p2ptransdk.P2PGetResultByteData(direction, audioData, datatype);

                    // 结果头与音频数据拼接后交给videoSink
                    if (audiolength + datatype <= pcmBuffer.length)
                    {
                        System.arraycopy(frameBuffer.data, 0, pcmBuffer, 0, audiolength);
                        System.arraycopy(audioData, 0, pcmBuffer, audiolength, datatype);

                        videoSink.writeAudio(timeLow, timeHigh, pcmBuffer, 0, audiolength + datatype);
                    }

                    // Receives audioData with the byte count and the channel given to start.
                    callback.OnAudioData(audioData, datatype, channel); // 自己传进去的回调函数
                }
            }
            break;
            default:
                break;
        }
        p2ptransdk.P2PReaderFreeFrame(handle);
        return 1;
    }

    // 交换U、V分量
    public byte[] rearrangeYuv(byte[] data, int width, int height)
    {
        byte[] ry = new byte[data.length];

        int i = 0;
        int parsedLength = width * height;
        for (i = 0; i < parsedLength; i++)
        {
            ry[i] = data[i];
        }
        int quarterLength = width / 2 * height / 2;
        for (; i < parsedLength + quarterLength; i++)
        {
            ry[i] = data[quarterLength + i];
        }
        for (; i < quarterLength * 2 + parsedLength; i++)
        {
            ry[i] = data[i - quarterLength];
        }

        return ry;
    }

    @Override
    public void run()
    {
        while (!stopped)
        {
            int result = 0;
            result = decodeNextFrame();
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
        // Lets the wait loop in stop finish.
        threadRunning = false;
    }

    /**
     * Must run before start, because start passes readerHandle to the session.
     */
    public int startReader()
    {
        readerHandle = p2ptransdk.P2PCreateReader();
        sessionControl.init();
        renderer.prepare();
        Log.d("onevent", "m_reader:" + readerHandle + " threadid:" + Thread.currentThread().getId());
        return 0;
    }

    /**
     * Stops playback first if a session exists, and only then deletes the reader that the session
     * uses.
     */
    public int releaseReader()
    {
        if (sessionHandle != 0)
        {
            stop();
        }
        renderer.release();
        sessionControl.release();
        if (readerHandle != 0)
        {
            p2ptransdk.P2PDeleteObject(readerHandle);
            Log.d("onevent", "m_reader:" + readerHandle + " threadid:" + Thread.currentThread().getId());
            readerHandle = 0;
        }
        return 0;
    }

    /**
     * Returns -1 while already running. channelId identifies the session, and channel is only
     * echoed back in OnAudioData. A new audioData buffer is allocated on every start.
     */
    public int start(int channelId, int width, int height, int channel, MediaCallback callback)
    {
        if (!stopped)
        {
            return -1;
        }
        this.channel = channel;
        this.callback = callback;
        audioData = new byte[FRAME_BUFFER_SIZE];
        this.channelId = channelId;

        ByteWriter config = new ByteWriter(12);
        config.writeInt(2);
        config.writeInt(0);
        config.writeInt(0);

        // The same values are used when the decoder is rebuilt after a size change.
        int dwDecDataType = 1, dwDecFlag = 100, dwResLen = 512000;
        frameDecoder = p2ptransdk.P2PCreateFrameDecoder(dwDecDataType, dwDecFlag, dwResLen);
        audioDecoder = p2ptransdk.P2PCreateFrameDecoder(10,
                0,
                1024);

        sessionHandle = p2ptransdk.P2PCreateSession(
                this.channelId,
                1,
                readerHandle,
                config.data,
                12,
                1,
                delay
        );
        sessionControl.start(this.channelId, width, height, channel, 20, callback);
        renderer.start(frameDecoder, this.callback);
        // The flags are set before the thread starts, so run sees stopped as false from its first
        // check.
        threadRunning = true;
        stopped = false;
        thread = new Thread(this);
        thread.start();
        return 0;
    }

    /**
     * Does nothing when there is no session. The worker is joined first so decodeNextFrame no
     * longer uses the handles. The renderer is stopped before the decoders are deleted, because
     * its thread reads decoder results.
     */
    public int stop()
    {
        if (sessionHandle == 0)
        {
            return 0;
        }

        stopped = true;
        try
        {
            thread.join();
            while (threadRunning)
            {
                Thread.sleep(1);
            }
        }
        catch (InterruptedException e)
        {
        }

        renderer.stop();
        // 删除Session
        if (sessionHandle != 0)
        {
            p2ptransdk.P2PDeleteObject(sessionHandle);
            sessionHandle = 0;
        }
        sessionControl.stop();
        if (frameDecoder != 0)
        {
            p2ptransdk.P2PDeleteFrameDecoder(frameDecoder);
            frameDecoder = 0;
        }

        if (audioDecoder != 0)
        {
            p2ptransdk.P2PDeleteFrameDecoder(audioDecoder);
            audioDecoder = 0;
        }
        // The next start then drops video until a frame carries the flag value 1.
        waitingForKeyFrame = true;
        return 0;
    }
    void reset()
    {
        videoSink.clear();
        sessionControl.reset();
    }

    void recordEvent(int event,String log,String detail)
    {
        videoSink.setInfo(event,log,detail);
        sessionControl.setSink((videoSink));
    }
    public class Picture
    {
        public int width;
        public int height;
        public int[] pixels = new int[FRAME_BUFFER_SIZE];
    }
}
