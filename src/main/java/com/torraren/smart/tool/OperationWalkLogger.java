/*
 * Buffers walk log lines, each prefixed with the current time, and appends them on a dedicated
 * HandlerThread to walk.txt in the temp folder, rotating it to old.txt there once it passes 100
 * MiB. write fills the buffer under its lock, and flush snapshots and clears the buffer, then
 * posts the file write. init must run before the first flush.
 */
package com.torraren.smart.tool;

import android.os.Handler;
import android.os.HandlerThread;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * @describe 遛弯日志管理类
 */
public class OperationWalkLogger {

    private static final StringBuilder logBuffer = new StringBuilder();

    /**
     * 100 MiB (104,857,600 bytes), ten times the operation log's limit.
     */
    private static final int FILE_LENGTH = 100 * 1024 * 1024;
    private static final int BUFFER_LENGTH = 1024 * 1024;

    private static final String FILE_LOG = "walk.txt";
    /**
     * Same name as the operation logger's backup, but that one lives in the log folder and this
     * one in temp, so they do not overwrite each other.
     */
    private static final String FILE_OLD_LOG = "old.txt";

    private static HandlerThread writeThread;
    private static Handler handler;

    private static final String TAG = "遛弯日志";

    public static synchronized void init() {
        if (writeThread == null) {
            writeThread = new HandlerThread(TAG);
            writeThread.start();
        }

        if (handler == null) {
            handler = new Handler(writeThread.getLooper());
        }
    }

    public static void write(String str, Object... args) {
        String format = String.format(str, args);
        write(format);
    }

    public static void write(Object obj) {
        Date now = new Date();
        synchronized (logBuffer) {
            logBuffer.append(String.format("[%s]\t", now.toString())).append(obj).append("\n");
            if (BUFFER_LENGTH <= logBuffer.length()) {
                // Reentrant: flush takes the same lock already held here, and after it returns the
                // buffer is empty again.
                flush();
            }
        }
    }

    public static void flush() {
        final String log;
        synchronized (logBuffer) {
            if (logBuffer.length() == 0) {
                return;
            }
            log = logBuffer.toString();
            logBuffer.delete(0, logBuffer.length());
        }
        // Runs on the walk log thread; posted tasks run one at a time in post order, so appends
        // never interleave.
        handler.post(() -> {
            try {
                writeToFile(log);
            } catch (IOException e) {
                Logger.e(e, "写操作日志时出错");
            }
        });
    }

    private static void writeToFile(String log) throws IOException {
        File dir = FilePathManager.getTempDir();
        File file = new File(dir, FILE_LOG);
        // Rotation is checked before appending: a 100.2 MB walk.txt becomes old.txt and this chunk
        // starts a new walk.txt.
        if (!file.createNewFile()) {
            if (FILE_LENGTH < file.length()) {
                File oldFile = new File(dir, FILE_OLD_LOG);
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                file.renameTo(oldFile);
            }
        }

        try (FileWriter fw = new FileWriter(file, true)) {
            fw.write(log);
            fw.flush();
        }

        Logger.d("成功写入操作日志");
    }
}
