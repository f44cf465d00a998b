/*
 * Collects operation log lines in an in-memory buffer, each stamped with the current time and the
 * user id. The buffered text is handed to a dedicated HandlerThread that appends it to log.txt in
 * the log folder. Writers only touch the buffer under its lock, while file IO happens on the
 * background thread in the order flushes were posted. init must run before the first flush,
 * because flush posts to the handler that init creates.
 */
package com.torraren.smart.tool;

import android.os.Handler;
import android.os.HandlerThread;

import com.orhanobut.logger.Logger;
import com.torraren.smart.base.AppApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * @describe 操作日志管理类
 */
public class OperationLogger {

    private final static StringBuilder logBuffer = new StringBuilder();

    /**
     * 10 MiB (10,485,760 bytes), compared with the file's byte length before each append.
     */
    private final static int FILE_LENGTH = 10 * 1024 * 1024;
    /**
     * Counted in buffered characters, not bytes; once 1,048,576 are reached, write triggers a
     * flush itself.
     */
    private final static int BUFFER_LENGTH = 1024 * 1024;

    private final static String FILE_LOG = "log.txt";
    private final static String FILE_OLD_LOG = "old.txt";

    private static HandlerThread writeThread;
    private static Handler handler;

    private final static String TAG = "操作日志";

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
        long userId = AppApplication.getMyUserIdWithdefault();
        synchronized (logBuffer) {
            // A user id of 0 is written as an empty field.
            logBuffer.append(String.format("[%s]\t", now.toString())).append
                    (String.format("{用户/设备名：%s}\t", userId == 0 ? "" : userId)).append(obj).append("\n");
            if (BUFFER_LENGTH <= logBuffer.length()) {
                // flush is called while still holding logBuffer; Java locks are reentrant, so its
                // own synchronized block succeeds on the same thread.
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
            // Snapshot and clear under the same lock so each line is handed off once and later
            // writes start a new buffer.
            log = logBuffer.toString();
            logBuffer.delete(0, logBuffer.length());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    writeToFile(log);
                } catch (IOException e) {
                    Logger.e(e, "写操作日志时出错");
                }
            }
        });
    }

    private static void writeToFile(String log) throws IOException {
        File dir = FilePathManager.getLogDir();
        File file = new File(dir, FILE_LOG);
        // createNewFile returns false only when log.txt already exists, and only then can it be
        // large enough to rotate. The size is checked before appending: at 10.5 MB the file is
        // renamed to old.txt, replacing any earlier old.txt, and this chunk goes to a fresh
        // log.txt. A file can therefore pass 10 MB by up to one flush.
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
