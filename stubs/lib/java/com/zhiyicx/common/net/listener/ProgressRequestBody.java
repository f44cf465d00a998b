// Stand-in for the zhiyicx framework's ProgressRequestBody (not served by any registry): a request body that reports
// how many bytes were written.
package com.zhiyicx.common.net.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

    private final RequestBody mDelegate;
    private final ProgressRequestListener mListener;

    public ProgressRequestBody(RequestBody delegate, ProgressRequestListener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (mListener != null) mListener.onRequestProgress(written, total, written == total);
            }
        });
        mDelegate.writeTo(counting);
        counting.flush();
    }
}
