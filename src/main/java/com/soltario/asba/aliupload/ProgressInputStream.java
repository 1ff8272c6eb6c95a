/*
 * Wraps another input stream so that byte-by-byte reads report upload progress to an OSS progress
 * callback. The constructor fixes a reporting step, and each successful read() counts a byte and
 * fires the callback.
 */
package com.soltario.asba.aliupload;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

/**
 * 装饰者模式，重写inputstream的read函数，使自适应ossinputstream供sdk使用
 */
public class ProgressInputStream extends InputStream {

    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long totalSize;
    private long currentSize = 0;
    private long step = 1;

    public ProgressInputStream(
            InputStream stream,
            OSSProgressCallback progressCallback,
            long totalSize)
    {
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;
        // For totals up to 100 the step stays 1, so every byte reports; for 1000 bytes the step is
        // 10, so about 100 callbacks fire.
        if (totalSize > 100)
            step = totalSize / 100;
    }


    @Override
    public int read() throws IOException {
        int b = stream.read();
        if (b == -1)
            return b;
        currentSize++;
        if (currentSize % step == 0 || currentSize == totalSize)
            progressCallback.onProgress(null, currentSize, totalSize);
        return b;
    }

}
