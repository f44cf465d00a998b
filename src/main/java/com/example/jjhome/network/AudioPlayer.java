/*
 * Plays incoming PCM audio through an AudioTrack. Callers add chunks with enqueue, and a
 * background thread started by start drains them. The queue is a FIFO capped at 25 chunks, and
 * each chunk holds a slot borrowed from sampleBuffer. The worker peeks at the head chunk, runs it
 * through AudioProcessor.processFarend into pcmChunk and writes the result to the track. It then
 * dequeues the chunk and returns its slot. Queue access is guarded by this object's monitor. stop
 * joins the worker before it clears the queue, releases the track and frees the slots.
 */
package com.example.jjhome.network;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.LinkedList;
import java.util.Queue;

public class AudioPlayer implements Runnable
{
    /**
     * Pending chunks in arrival order. peekChunk, pollChunk and enqueue lock on this object, and
     * stop clears the queue only after the worker has been joined.
     */
    public Queue<AudioChunk> chunks = new LinkedList<AudioChunk>();
    private boolean running = false;
    /**
     * Volatile so the worker loop sees a stop request made from another thread. It is true both
     * before start and after stop.
     */
    private volatile boolean stopped = true;
    private Thread thread = null;
    private SampleBuffer sampleBuffer = new SampleBuffer(3096);
    private int sampleRate = 8000;
    private int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Receives the output of processFarend. Its contents are written to the track from offset 0.
     */
    private byte[] pcmChunk = new byte[3096];
    private AudioTrack audioTrack = null;

    
    public AudioPlayer()
    {
        audioTrack = null;

    }


    /**
     * Returns the head without removing it, so a chunk that can't be played yet stays first in
     * line. Returns null when the queue is empty.
     */
    synchronized AudioChunk peekChunk()
    {
        return (chunks.size() > 0) ? chunks.peek() : null;
    }


    /**
     * Removes the head only after writeNextChunk has finished with it. The result is 0 in every
     * case.
     */
    synchronized int pollChunk()
    {
        if (chunks.size() > 0)
        {
            chunks.poll();
        }
        return 0;
    }


    public int start()
    {
        int i = 0;

        // Allocates 25 slots, the same as the queue cap checked in enqueue.
        sampleBuffer.allocate(25);

        // The track buffer is the minimum size for 8000 Hz mono 16-bit. In MODE_STREAM, write
        // blocks until its data is queued, and this paces the worker.
        i = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        audioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channelConfig,
                audioFormat,
                i,
                AudioTrack.MODE_STREAM);
        audioTrack.play();
        running = true;
        stopped = false;
        thread = new Thread(this);
        // Priority 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.start();

        return 0;
    }


    public int stop()
    {
        if (thread == null)
        {
            return 0;
        }
        // The flag ends the run loop, and join waits for run to return. run clears running as its
        // last step.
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

        chunks.clear();

        if (audioTrack != null)
        {
            // The track is stopped only if it is still playing, then it is always released.
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_STOPPED)
            {
                audioTrack.stop();
            }
            audioTrack.release();
        }

        sampleBuffer.clear();
        sampleBuffer.free();

        return 0;
    }

    // 从sampleBuffer取一个空闲缓冲区，复制数据后加入播放队列
    public void enqueue(byte[] data, int position, int count)
    {
        if ((data == null) || (data.length == 0))
        {
            return;
        }

        // An index of -1 means no free slot, and the data is dropped.
        int index = sampleBuffer.obtain(count);

        if (index == -1)
        {
            return;
        }

        synchronized (this)
        {
            // When 25 chunks are already waiting, the new data is dropped.
            if (chunks.size() >= 25)
            {
                return;
            }
        }
        // The chunk points at the slot's own array, and the bytes are copied in so the caller may
        // reuse data after this returns.
        AudioChunk chunk = new AudioChunk();
        chunk.length = count;
        chunk.data = sampleBuffer.items[index].data;
        chunk.bufferIndex = index;
        System.arraycopy(data, position, chunk.data, 0, count);

        synchronized (this)
        {
            chunks.add(chunk);
        }
    }

    /**
     * Returns 0 when the queue is empty or processFarend yields no output. In that case the chunk
     * stays at the head and run retries it after a 10 ms sleep. Returns 1 once a chunk is
     * consumed, and this includes a chunk whose processing threw, since the exception is
     * swallowed.
     */
    int writeNextChunk()
    {
        AudioChunk chunk = peekChunk();
        if (chunk == null)
        {
            return 0;
        }
        int length = 0;
        try
        {
            length = AudioProcessor.processFarend(chunk.data, pcmChunk, chunk.length);
            if (length <= 0)
            {
                return 0;
            }
            audioTrack.write(pcmChunk, 0, chunk.length);
        }
        catch (Exception e)
        {

        }

        pollChunk();
        // The slot is recycled only after the chunk has left the queue, so the slot can't be
        // refilled while it is still queued.
        sampleBuffer.recycle(chunk.bufferIndex);                        // 归还sampleBuffer中的缓冲区
        return 1;    //播放成功，返回1
    }


    @Override
    public void run()
    {
        while (!stopped)
        {
            int result = 0;
            result = writeNextChunk();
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
        running = false;
    }


    /**
     * Ties a sampleBuffer slot index to that slot's array and to the number of valid bytes in it.
     * getSize always returns 0.
     */
    public class AudioChunk
    {
        private int bufferIndex;
        private byte[] data;
        private int length;

        AudioChunk()
        {
        }


        public int getSize()
        {
            return 0;
        }
    }
}
