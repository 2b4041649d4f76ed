package com.obdeno.qbaobei.callback.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports upload progress to the callback while OkHttp writes it:
 * onProgress(percent written, ms since the write began, true). The calls come from the thread that
 * executes the request. With a null callback, or a body of unknown length, nothing is reported.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final HttpCallback callback;

    public ProgressRequestBody(RequestBody body, HttpCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink countingSink = Okio.buffer(new CountingSink(sink));
        body.writeTo(countingSink);
        countingSink.flush();
    }

    private final class CountingSink extends ForwardingSink {
        private final long startTime = System.currentTimeMillis();
        private long written = 0;
        private long total = -1;

        CountingSink(BufferedSink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            written += byteCount;
            if (total == -1) {
                total = contentLength();
            }
            if (callback != null && total > 0) {
                callback.onProgress((int) (written * 100 / total),
                        System.currentTimeMillis() - startTime, true);
            }
        }
    }
}
