package app.ui.webview.progress;

import android.webkit.DownloadListener;

/**
 * Download listener that ignores downloads and only prints an empty line.
 */
public final class NoOpDownloadListener implements DownloadListener {
    /**
     * Shared stateless instance.
     */
    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    /**
     * Downloads are never started; all arguments are ignored.
     */
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        System.out.println("");
    }
}
