/*
 * Writes bitmaps to a directory relative to the external storage root on a background thread, and
 * checks whether such a file exists. getStoragePath turns a relative directory into an absolute
 * one. Both the save and the existence check first require storage to be mounted and writable.
 */
package com.example.jjhome.network;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapStorage
{
    public static boolean isExternalStorageReady()
    {
        // Returns true only when the state is MEDIA_MOUNTED and the root can be written. A
        // read-only mount counts as not ready, so fileExists then returns false even for files
        // that are present.
        String storageState = Environment.getExternalStorageState();
        if (!storageState.equals(Environment.MEDIA_MOUNTED) || !Environment.getExternalStorageDirectory().canWrite())
        {
            return false;
        }
        return true;
    }

    public static String getStoragePath(String path)
    {
        File sdcard = Environment.getExternalStorageDirectory();
        // Joins the parent and name to rebuild the root path. For example, a root of
        // /storage/emulated/0 and path photos give /storage/emulated/0/photos.
        String sdcardPath = sdcard.getParent() + "/" + sdcard.getName();
        return sdcardPath + "/" + path;
    }

    /**
     * Returns at once, and the caller can't learn whether the save worked; failures are only
     * printed. The bitmap is compressed later on the new thread, so it must stay valid until then.
     */
    public static void saveBitmapAsync(final Bitmap bitmap, final String path, final String fileName, final Bitmap.CompressFormat compressType)
    {
        new Thread()
        {
            @Override
            public void run()
            {
                super.run();

                if (!isExternalStorageReady())
                {
                    return;
                }
                String realPath = getStoragePath(path);
                FileOutputStream fos = null;
                try
                {
                    File dir = new File(realPath);
                    if (!dir.exists())
                    {
                        dir.mkdirs();
                    }
                    File file = new File(realPath, fileName);
                    // An existing file of the same name is deleted and replaced.
                    if (file.exists())
                    {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);

                    bitmap.compress(compressType, 100, fos);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    // Flush and close run in finally, so the stream is also closed when compress
                    // or file creation throws after the stream was opened.
                    if (fos != null)
                    {
                        try
                        {
                            fos.flush();
                            fos.close();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }


    public static boolean fileExists(String path, String fileName)
    {
        if (!isExternalStorageReady())
        {
            return false;
        }
        String realPath = getStoragePath(path);
        File file = new File(realPath, fileName);
        if (file.exists())
        {
            return true;
        }
        return false;
    }
}
