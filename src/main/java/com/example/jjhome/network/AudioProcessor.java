/*
 * Holds static, process-wide handles to the native audioaecmsdk, audioagcsdk and audionsmsdk
 * libraries, all created for 8000 Hz. init creates five handles, and release deletes each nonzero
 * one and resets it to 0. processFarend prepares audio on its way to playback: it copies the frame
 * unchanged when processing is off, uninitialised or not enabled for the far end, and otherwise
 * routes it by farendMode. processNearend routes frames by nearendMode and records aecState. All
 * state is in static fields with no locking.
 */
package com.example.jjhome.network;

import audio.aecm.audioaecmsdk;
import audio.agc.audioagcsdk;
import audio.nsm.audionsmsdk;

public class AudioProcessor
{

    /**
     * Chooses the processFarend branch. Modes 0 to 3 write out, and any other value leaves out
     * untouched while still returning 1.
     */
    public static int farendMode = 1;

    /**
     * Chooses the processNearend branch. It also decides whether processFarend feeds the far-end
     * frame to agcHandle, which it does only when the value is above 1.
     */
    public static int nearendMode = 3;

    public static int agcHandle = 0;

    public static int agcFarHandle = 0;

    public static int nearNsHandle = 0;

    public static int farNsHandle = 0;

    public static int aecHandle = 0;

    /**
     * When false, init and release do nothing and both process methods just copy input to output.
     */
    public static boolean enabled = true;

    /**
     * The aecm state read after each processNearend call.
     */
    public static int aecState = 0;

    /**
     * Set by enable and cleared by disable. Until enable is called, processFarend copies frames
     * unchanged.
     */
    public static boolean farendEnabled = false;

    /**
     * Separate nsm and agc handles are created for the near and far directions so that their
     * states stay apart. aecm_path is passed through to the aecm create call.
     */
    public static int init(int param, String aecm_path)
    {
        if (!enabled)
        {
            return 0;
        }
        aecHandle = audioaecmsdk.create(8000, 0, aecm_path, 0, 3);
        agcHandle = audioagcsdk.create(8000, 2, 20, 1);
        agcFarHandle = audioagcsdk.create(8000, 2, 20, 1);
        nearNsHandle = audionsmsdk.create(8000);
        farNsHandle = audionsmsdk.create(8000);

        return 0;
    }

    /**
     * Each handle is deleted only if nonzero and then zeroed, so a second call does nothing.
     */
    public static int release()
    {
        if (!enabled)
        {
            return 0;
        }
        if (farNsHandle != 0)
        {
            audionsmsdk.delete(farNsHandle);
            farNsHandle = 0;
        }
        if (nearNsHandle != 0)
        {
            audionsmsdk.delete(nearNsHandle);
            nearNsHandle = 0;
        }
        if (agcHandle != 0)
        {
            audioagcsdk.delete(agcHandle);
            agcHandle = 0;
        }
        if (agcFarHandle != 0)
        {
            audioagcsdk.delete(agcFarHandle);
            agcFarHandle = 0;
        }
        if (aecHandle != 0)
        {
            audioaecmsdk.delete(aecHandle);
            aecHandle = 0;
        }
        return 0;
    }

    public static int enable()
    {
        farendEnabled = true;
        return 0;
    }

    public static int disable()
    {
        farendEnabled = false;
        return 0;
    }

    /**
     * Returns 1 when out holds a frame. Returns 0 only when the aecm handle reports a free size
     * below 2; out is then left unwritten, and AudioPlayer keeps the chunk and retries it later.
     */
    public static int processFarend(byte[] frameData, byte[] out, int length)
    {
        if (!enabled)
        {
            System.arraycopy(frameData, 0, out, 0, length);
            return 1;
        }
        if (aecHandle == 0)
        {
            System.arraycopy(frameData, 0, out, 0, length);
            return 1;
        }
        if (!farendEnabled)
        {
            System.arraycopy(frameData, 0, out, 0, length);
            return 1;
        }
        if (audioaecmsdk.getfreesize(aecHandle) < 2)
        {
            return 0;
        }
        if (nearendMode > 1)
        {
            audioagcsdk.addfarend(agcHandle, frameData, length);
        }

        switch (farendMode)
        {
            case 0:
                System.arraycopy(frameData, 0, out, 0, length);
                break;
            case 1:
                System.arraycopy(frameData, 0, out, 0, length);
                audioaecmsdk.farend(aecHandle, frameData, length);
                break;
            case 2:
                audioagcsdk.process(agcFarHandle, frameData, out, length, 0);
                audioaecmsdk.farend(aecHandle, out, length);
                break;
            // The agc step writes back into frameData, so the caller's input buffer ends up
            // holding the processed frame. That buffer is then copied to out.
            case 3:
                audionsmsdk.process(farNsHandle, frameData, out, length);
                audioagcsdk.process(agcFarHandle, out, frameData, length, 0);
                System.arraycopy(frameData, 0, out, 0, length);
                audioaecmsdk.farend(aecHandle, out, length);
                break;
            default:
                break;
        }


        return 1;
    }

    /**
     * Always returns 0, and the result is left in out. In modes 2 and 3, frameData is used as
     * scratch and overwritten. The aecm state is passed to the agc process call.
     */
    public static int processNearend(byte[] frameData, byte[] out, int length)
    {
        if (!enabled)
        {
            System.arraycopy(frameData, 0, out, 0, length);
            return 0;
        }
        if (aecHandle == 0)
        {
            System.arraycopy(frameData, 0, out, 0, length);
            return 0;
        }


        switch (nearendMode)
        {
            case 0:
                System.arraycopy(frameData, 0, out, 0, length);
                break;
            case 1:
                audioaecmsdk.nearend(aecHandle, frameData, out, length, 40);
                break;
            case 2:
                audioagcsdk.addnearend(agcHandle, frameData, length);
                audioaecmsdk.nearend(aecHandle, frameData, out, length, 40);
                audioagcsdk.process(agcHandle, out, frameData, length, audioaecmsdk.getstate(aecHandle));
                System.arraycopy(frameData, 0, out, 0, length);
                break;
            case 3:
                audioagcsdk.addnearend(agcHandle, frameData, length);
                audioaecmsdk.nearend(aecHandle, frameData, out, length, 40);
                audioagcsdk.process(agcHandle, out, frameData, length, audioaecmsdk.getstate(aecHandle));
                audionsmsdk.process(nearNsHandle, frameData, out, length);
                break;
            default:
                break;
        }

        // Stored on every path past the two early copies, including modes outside 0 to 3.
        aecState = audioaecmsdk.getstate(aecHandle);
        return 0;
    }

    public static int getDelay()
    {
        return audioaecmsdk.getdelay(aecHandle);
    }
}
