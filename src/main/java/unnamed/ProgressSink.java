/*
 * Forwards each write to the wrapped sink, then reports the bytes written so far, the total length
 * and a done flag to the request body's progress listener.
 */
package unnamed;

import java.io.IOException;

/**
 * 获取进度的代码块
 */
class ProgressSink extends okio.ForwardingSink {
    final ProgressRequestBody body;
    long bytesWritten = 0;
    long contentLength = 0;

    ProgressSink(ProgressRequestBody body, okio.Sink delegate) {
        super(delegate);
        this.body = body;
    }

    /**
     * 重写调用真实的sink的write方法
     */
    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        if (contentLength == 0) {
            //获得contentLength的值，后续不再调用
            contentLength = body.contentLength();
        }
        //增加当前写入的字节数
        bytesWritten += byteCount;
        if (body.listener != null) {
            //回调上传接口
            body.listener.onRequestProgress(bytesWritten, contentLength, bytesWritten == contentLength);
        }
    }

}
