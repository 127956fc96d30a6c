/*
 * Lets a video player read a remote source through a loopback HTTP server while the same bytes are
 * saved to a cache file. getProxyUrl puts the encoded source url into the proxy path; an acceptor
 * thread hands each connection to the workers pool, where processSocket reads the request line and
 * Range header, answers 416 past the end, and either serves from the shared FileCache or streams
 * straight from the source. Each source has one FileCache, got through the synchronized getCache,
 * whose lock coordinates one downloader appending to the file with any number of readers waiting
 * for bytes. A download keeps going while a reader is attached or until the highest preload target
 * is reached, and a finished file is renamed so later calls play it directly.
 */
package com.meldaren.wanxiangyy.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.meldaren.wanxiangyy.videocache.file.DiskUsage;
import com.meldaren.wanxiangyy.videocache.file.FileNameGenerator;
import com.meldaren.wanxiangyy.videocache.file.Md5FileNameGenerator;
import com.meldaren.wanxiangyy.videocache.file.UnlimitedDiskUsage;
import com.meldaren.wanxiangyy.videocache.headers.EmptyHeadersInjector;
import com.meldaren.wanxiangyy.videocache.headers.HeaderInjector;
import com.meldaren.wanxiangyy.videocache.sourcestorage.NoSourceInfoStorage;
import com.meldaren.wanxiangyy.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local caching HTTP proxy for videos. A player asks {@link #getProxyUrl(String)} for the url to
 * play: a fully cached source plays from its file, anything else through a loopback server that
 * downloads the source into a cache file on first request (resuming a partial file with a range
 * request) and serves the player from that file while it grows. A seek far beyond the cached part
 * is streamed straight from the source instead. {@link #preLoad(String, int)} fetches the first
 * part of a source ahead of playback.
 */
public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    /**
     * Matches e.g. "Range: bytes=100-" as start 100 with an empty end, which processSocket turns
     * into -1.
     */
    private static final Pattern RANGE_HEADER = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-(\\d*)");
    /**
     * At most this many Location hops are followed by openConnection.
     */
    private static final int MAX_REDIRECTS = 5;

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final DiskUsage diskUsage;
    private final HeaderInjector headerInjector;
    private final SourceInfoStorage sourceInfoStorage;
    /**
     * One FileCache per source url for the life of the server, so all requests and preloads of a
     * url share one downloader.
     */
    private final Map<String, FileCache> caches = new HashMap<>();
    /**
     * Runs both player connections and downloads; the cached pool adds threads as needed, and
     * daemon threads do not keep the process alive.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool(daemonThreads());
    /**
     * A single thread, so preloads run one after another; each holds the thread until its target
     * is cached or fails.
     */
    private final ExecutorService preloader = Executors.newSingleThreadExecutor(daemonThreads());
    /**
     * Null when binding failed; isAlive then makes getProxyUrl hand out source urls.
     */
    private final ServerSocket serverSocket;

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        cacheRoot = builder.cacheRoot;
        fileNameGenerator = builder.fileNameGenerator;
        diskUsage = builder.diskUsage;
        headerInjector = builder.headerInjector;
        sourceInfoStorage = builder.sourceInfoStorage;
        ServerSocket socket = null;
        try {
            // Port 0 lets the system pick a free port, with a backlog of 8, bound to loopback so
            // only this device can connect.
            socket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            final ServerSocket server = socket;
            Thread acceptor = new Thread(() -> {
                // shutdown closes the socket, so accept throws and the loop ends; the isClosed
                // check keeps that throw out of the log.
                while (!server.isClosed()) {
                    try {
                        Socket client = server.accept();
                        // The acceptor only hands off, so a slow player never blocks new
                        // connections.
                        workers.execute(() -> processSocket(client));
                    } catch (IOException e) {
                        if (!server.isClosed()) {
                            Log.w(TAG, "accept failed", e);
                        }
                    }
                }
            }, "video-proxy-accept");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            Log.e(TAG, "proxy not started, sources will play directly", e);
        }
        // Set after the try so the final field gets exactly one value, null when the server did
        // not start.
        serverSocket = socket;
    }

    /**
     * The url a player should use for the source: a file uri when fully cached, a proxy url when
     * the proxy runs, otherwise the source url itself (also for non-http sources).
     */
    public String getProxyUrl(String url) {
        // The "http" prefix also covers https; anything else, such as a file path, plays
        // unchanged.
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        // Only a finished download counts; a partial ".download" file still goes through the
        // proxy.
        File cached = getCacheFile(url);
        if (cached.exists()) {
            // Tells DiskUsage the file was used.
            touch(cached);
            return Uri.fromFile(cached).toString();
        }
        if (!isAlive()) {
            return url;
        }
        // processSocket decodes the path after the leading slash back into this url.
        return "http://" + PROXY_HOST + ":" + serverSocket.getLocalPort() + "/" + ProxyCacheUtils.encode(url);
    }

    /**
     * Downloads the first percent (0-100) of the source into the cache in the background. Preloads
     * run one after another.
     */
    public void preLoad(final String url, final int percent) {
        // Nothing to do for non-http sources, fully cached files or a share of 0 or less.
        if (url == null || !url.startsWith("http") || isCached(url) || percent <= 0) {
            return;
        }
        preloader.execute(() -> {
            try {
                FileCache cache = getCache(url);
                long total = cache.sourceInfo().getLength();
                // With a length of 10,000,000 and percent 30 the target is 3,000,000; 150 is
                // capped to 100. With an unknown length only 100 or more preloads, until the
                // source ends, and smaller shares do nothing.
                long target = total > 0 ? total * Math.min(percent, 100) / 100
                        : (percent >= 100 ? Long.MAX_VALUE : 0);
                if (target > 0) {
                    // preload true raises the download limit, so the download continues with no
                    // player attached until the target is reached.
                    cache.fetch(target, true);
                }
            } catch (IOException e) {
                Log.w(TAG, "preload failed: " + url, e);
            }
        });
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /**
     * Stops the server. No use of this instance is allowed afterwards.
     */
    public void shutdown() {
        // Closing the socket ends the acceptor loop; shutdownNow interrupts pool threads, and a
        // fetch waiting on its lock then fails with InterruptedIOException.
        ProxyCacheUtils.close(serverSocket);
        preloader.shutdownNow();
        workers.shutdownNow();
        sourceInfoStorage.release();
    }

    private boolean isAlive() {
        return serverSocket != null && !serverSocket.isClosed();
    }

    private File getCacheFile(String url) {
        // FileCache adds ".download" to this name for the partial file.
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    /**
     * Synchronized so two requests arriving together for one url get the same FileCache rather
     * than two downloaders on one file.
     */
    private synchronized FileCache getCache(String url) {
        FileCache cache = caches.get(url);
        if (cache == null) {
            cache = new FileCache(url);
            caches.put(url, cache);
        }
        return cache;
    }

    private void touch(File file) {
        try {
            diskUsage.touch(file);
        } catch (IOException e) {
            Log.w(TAG, "disk usage", e);
        }
    }

    // ---- serving a player's request ----

    private void processSocket(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            // The request line looks like "GET /<encoded url> HTTP/1.1"; substring(1) below drops
            // the leading slash.
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            // HEAD requests get the same headers and no body.
            boolean head = "HEAD".equals(parts[0]);
            String url = ProxyCacheUtils.decode(parts.length > 1 ? parts[1].substring(1) : "");
            long start = 0;
            long end = -1;
            boolean partial = false;
            String line;
            // Header lines are read up to the blank line that ends them; only Range is used, and a
            // later Range line overrides an earlier one.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                Matcher m = RANGE_HEADER.matcher(line);
                if (m.find()) {
                    // Any Range header gives a 206 answer, even "bytes=0-".
                    partial = true;
                    start = m.group(1).isEmpty() ? 0 : Long.parseLong(m.group(1));
                    end = m.group(2).isEmpty() ? -1 : Long.parseLong(m.group(2));
                }
            }
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            FileCache cache = getCache(url);
            // On the first request for a url this may block on the stored infos or a network
            // request to learn length and type.
            SourceInfo info = cache.sourceInfo();
            long total = info.getLength();
            // A start at or past a known length gets 416; with an unknown length (-1) this never
            // happens.
            if (total >= 0 && start >= total) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + total
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
                out.flush();
                return;
            }
            // last is inclusive: with total 1000, no end gives 999 and end 5000 is capped to 999;
            // an unknown length gives Long.MAX_VALUE, read to the end of the source.
            long last = total >= 0 ? (end >= 0 ? Math.min(end, total - 1) : total - 1) : Long.MAX_VALUE;
            String headers = responseHeaders(partial, start, last, total, info.getMime());
            // Full requests always use the cache; a range request does when its start is within
            // the cached bytes plus 20% of the length. With 100 MB total and 10 MB cached, a start
            // up to 30 MB waits for the download, while 50 MB goes direct. Range requests of
            // unknown length always go direct.
            boolean useCache = !partial || (total > 0 && cache.available() + total * 0.2f >= start);
            if (useCache) {
                cache.serve(headers, head, start, last, out);
            } else {
                // Bytes streamed directly are not written to the cache file.
                serveDirect(url, headers, head, start, last, out);
            }
        } catch (IOException e) {
            Log.d(TAG, "request ended: " + e.getMessage());
        } finally {
            // Every response says Connection: close, so each connection carries exactly one
            // request.
            ProxyCacheUtils.close(socket);
        }
    }

    private static String responseHeaders(boolean partial, long start, long last, long total, String mime) {
        StringBuilder sb = new StringBuilder();
        sb.append(partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        sb.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            // For example start 100 and last 999 give 900; with an unknown length the header is
            // left out and the body ends when the connection closes.
            sb.append("Content-Length: ").append(last - start + 1).append("\r\n");
            if (partial) {
                sb.append("Content-Range: bytes ").append(start).append('-').append(last)
                        .append('/').append(total).append("\r\n");
            }
        }
        sb.append("Content-Type: ").append(mime).append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        return sb.toString();
    }

    /**
     * Streams a range straight from the source without caching it.
     */
    private void serveDirect(String url, String headers, boolean head, long start, long last, OutputStream out)
            throws IOException {
        // Headers go out before the source is contacted, so a later failure here ends the
        // connection after the status was already sent.
        out.write(headers.getBytes("UTF-8"));
        if (head) {
            out.flush();
            return;
        }
        HttpURLConnection connection = openConnection(url, start);
        InputStream in = null;
        try {
            // A 200 to a ranged request would start at byte 0, so the response is ended instead of
            // sending bytes from the wrong offset.
            if (start > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("source ignores range requests: " + url);
            }
            in = new BufferedInputStream(connection.getInputStream());
            byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
            // Long.MAX_VALUE means copy until the source ends.
            long remaining = last == Long.MAX_VALUE ? Long.MAX_VALUE : last - start + 1;
            int read;
            // Each read is capped by the bytes still wanted, so nothing past last is sent.
            while (remaining > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, remaining))) != -1) {
                out.write(buffer, 0, read);
                remaining -= read;
            }
            out.flush();
        } finally {
            ProxyCacheUtils.close(in);
            connection.disconnect();
        }
    }

    /**
     * Opens a GET of the source from offset, with injected headers, following redirects (also
     * between http and https).
     */
    private HttpURLConnection openConnection(String url, long offset) throws IOException {
        String current = url;
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(current).openConnection();
            // Redirects are followed by hand because HttpURLConnection does not follow them
            // between http and https itself.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // Headers are injected for the original url on every hop, not for the redirect target.
            for (Map.Entry<String, String> header : headerInjector.addHeaders(url).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (offset > 0) {
                // An open-ended range from offset; offset 0 sends no Range header.
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400 && connection.getHeaderField("Location") != null
                    && redirects < MAX_REDIRECTS) {
                // Location may be relative, so it is resolved against the url that gave it.
                current = new URL(new URL(current), connection.getHeaderField("Location")).toString();
                connection.disconnect();
                continue;
            }
            // Codes of 400 and above fail; anything lower is returned, including a 3xx without
            // Location or past the hop limit.
            if (code >= 400) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            return connection;
        }
    }

    private SourceInfo fetchSourceInfo(String url) throws IOException {
        HttpURLConnection connection = openConnection(url, 0);
        try {
            // -1 when the source gives no length; that -1 is the unknown length handled
            // throughout.
            long length = connection.getContentLengthLong();
            String mime = connection.getContentType();
            return new SourceInfo(url, length, mime != null ? mime : guessMime(url));
        } finally {
            connection.disconnect();
        }
    }

    private static String guessMime(String url) {
        // Guessed from the last path segment, with video/mp4 when nothing matches.
        String mime = URLConnection.guessContentTypeFromName(Uri.parse(url).getLastPathSegment());
        return mime != null ? mime : "video/mp4";
    }

    /**
     * The cache file of one source: "name.download" while incomplete, renamed to "name" when the
     * download reached the end. One downloader at a time appends to it; it runs while a player
     * reads, or until a preload's target is reached.
     */
    private final class FileCache {
        private final String url;
        private final File completeFile;
        private final File partialFile;
        private final Object lock = new Object();
        private SourceInfo info;
        /**
         * Bytes in the cache file; readers may read up to available - 1 and the downloader resumes
         * from here.
         */
        private long available;
        private boolean complete;
        private boolean downloading;
        /**
         * Highest preload target so far; a download with no readers stops once available reaches
         * it.
         */
        private long limit;
        /**
         * Number of serve calls in progress; while above 0 the download ignores limit.
         */
        private int readers;
        /**
         * Failure of the last download, cleared when a new one starts and read by fetch.
         */
        private IOException error;

        FileCache(String url) {
            this.url = url;
            completeFile = getCacheFile(url);
            partialFile = new File(completeFile.getPath() + ".download");
            synchronized (lock) {
                refreshLocked();
            }
        }

        /**
         * Re-reads the state from disk while no download runs (the cache may have been cleared).
         */
        private void refreshLocked() {
            // While a download runs its own count is used instead of the file length.
            if (!downloading) {
                complete = completeFile.exists();
                // For example a 4 MB partial file left earlier gives available 4 MB, and the next
                // download resumes there with a range request.
                available = complete ? completeFile.length() : partialFile.length();
            }
        }

        long available() {
            synchronized (lock) {
                return available;
            }
        }

        SourceInfo sourceInfo() throws IOException {
            synchronized (lock) {
                refreshLocked();
                if (complete) {
                    // A complete file's own length is used, so a source of unknown length gets a
                    // real length once finished.
                    return new SourceInfo(url, completeFile.length(), info != null ? info.getMime() : guessMime(url));
                }
                if (info != null) {
                    return info;
                }
            }
            // The lookup runs outside the lock so this source's readers and downloader are not
            // held up by the network; two callers may both fetch, and the later one's info is
            // kept.
            SourceInfo fetched = sourceInfoStorage.get(url);
            if (fetched == null) {
                fetched = fetchSourceInfo(url);
                sourceInfoStorage.put(url, fetched);
            }
            synchronized (lock) {
                info = fetched;
            }
            return fetched;
        }

        /**
         * Blocks until at least target bytes are cached or the source is complete. A preload also
         * raises the download limit to target.
         */
        void fetch(long target, boolean preload) throws IOException {
            synchronized (lock) {
                refreshLocked();
                if (preload) {
                    // limit never decreases, so a later smaller preload does not cut short an
                    // earlier larger one.
                    limit = Math.max(limit, target);
                }
                boolean started = false;
                // serve asks for offset + 1, so this returns once the byte at offset is on disk or
                // the source is complete.
                while (!complete && available < target) {
                    if (!downloading) {
                        // A download this call started has stopped short: report its error.
                        if (started && error != null) {
                            throw error;
                        }
                        // May start nothing when no reader is attached and limit is already
                        // reached; the loop then keeps waiting.
                        startDownloadLocked();
                        started = true;
                    }
                    try {
                        // The one-second timeout rechecks the state even without a notify;
                        // download notifies after each chunk and when it ends.
                        lock.wait(1000);
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException("interrupted");
                    }
                }
            }
        }

        private void startDownloadLocked() {
            // A new download is needed only while a reader waits or the preload limit is not
            // reached.
            if (downloading || complete || (readers == 0 && available >= limit)) {
                return;
            }
            downloading = true;
            error = null;
            // The download runs on the workers pool while the caller waits in fetch.
            workers.execute(this::download);
        }

        private void download() {
            HttpURLConnection connection = null;
            InputStream in = null;
            RandomAccessFile file = null;
            try {
                long total = sourceInfo().getLength();
                long offset;
                synchronized (lock) {
                    offset = available;
                }
                // True when the partial file already holds every byte, and then only the rename
                // below runs.
                boolean reachedEnd = total >= 0 && offset >= total;
                if (!reachedEnd) {
                    connection = openConnection(url, offset);
                    if (offset > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        offset = 0; // the source ignored the range: start over
                    }
                    partialFile.getParentFile().mkdirs();
                    file = new RandomAccessFile(partialFile, "rw");
                    // Truncates anything past offset, so after a source ignored the range the old
                    // partial bytes are dropped.
                    file.setLength(offset);
                    file.seek(offset);
                    synchronized (lock) {
                        available = offset;
                    }
                    in = new BufferedInputStream(connection.getInputStream());
                    byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
                    int read = 0;
                    while (true) {
                        synchronized (lock) {
                            // Checked before each chunk: once no player reads and the limit is
                            // met, the file is left partial for a later resume.
                            if (readers == 0 && available >= limit) {
                                break;
                            }
                        }
                        read = in.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        file.write(buffer, 0, read);
                        synchronized (lock) {
                            // Each chunk wakes every fetch waiting for bytes.
                            available += read;
                            lock.notifyAll();
                        }
                    }
                    file.close();
                    file = null;
                    // Only the end of the source counts; stopping at the limit leaves read above
                    // -1 and the file unrenamed.
                    reachedEnd = read == -1;
                }
                if (reachedEnd) {
                    synchronized (lock) {
                        // A source that ends short of its stated length is an error and the file
                        // stays partial.
                        if (total >= 0 && available != total) {
                            throw new IOException("source ended at " + available + " of " + total + ": " + url);
                        }
                        // Done under the lock so complete and the file name change together for
                        // readers opening the file.
                        if (!partialFile.renameTo(completeFile)) {
                            throw new IOException("cannot rename " + partialFile);
                        }
                        complete = true;
                    }
                    touch(completeFile);
                }
            } catch (IOException e) {
                Log.w(TAG, "download failed: " + url, e);
                synchronized (lock) {
                    // fetch throws this error when the download it started stops short.
                    error = e;
                }
            } finally {
                ProxyCacheUtils.close(in);
                ProxyCacheUtils.close(file);
                if (connection != null) {
                    connection.disconnect();
                }
                synchronized (lock) {
                    // In the finally so that every end, with or without error, lets waiters start
                    // a new download or throw.
                    downloading = false;
                    lock.notifyAll();
                }
            }
        }

        /**
         * Writes the response to a player: the headers, then bytes start..last from the cache
         * file, waiting for the download where the file does not reach yet.
         */
        void serve(String headers, boolean head, long start, long last, OutputStream out) throws IOException {
            synchronized (lock) {
                // Raising readers keeps the download running past limit while this player reads.
                readers++;
            }
            RandomAccessFile file = null;
            try {
                out.write(headers.getBytes("UTF-8"));
                if (head) {
                    out.flush();
                    return;
                }
                byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
                long offset = start;
                while (offset <= last) {
                    // Blocks until the byte at offset exists or the source is complete.
                    fetch(offset + 1, false);
                    long cached;
                    synchronized (lock) {
                        cached = available;
                        if (file == null && cached > offset) {
                            // Opened once, when data first exists; a reader that opened the
                            // partial file keeps its open handle after the rename.
                            file = new RandomAccessFile(complete ? completeFile : partialFile, "r");
                        }
                    }
                    if (offset >= cached) {
                        break; // complete source of unknown length ended
                    }
                    file.seek(offset);
                    // Reads up to the inclusive end min(cached - 1, last): offset 1000, cached
                    // 5000 and last 2999 give 2000 bytes with a larger buffer.
                    int read = file.read(buffer, 0, (int) Math.min(buffer.length, Math.min(cached - 1, last) + 1 - offset));
                    if (read <= 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    offset += read;
                }
                out.flush();
            } finally {
                ProxyCacheUtils.close(file);
                synchronized (lock) {
                    // Dropping readers lets the downloader stop on its next chunk if the limit is
                    // reached.
                    readers--;
                    lock.notifyAll();
                }
            }
        }
    }

    /**
     * Every pool thread is named "video-proxy" and is a daemon, so none keeps the app process
     * alive.
     */
    private static ThreadFactory daemonThreads() {
        return runnable -> {
            Thread thread = new Thread(runnable, "video-proxy");
            thread.setDaemon(true);
            return thread;
        };
    }

    /**
     * Settings of the proxy: cache dir (default: the app's cache dir + "/video-cache"), file
     * names (MD5 of the url), disk usage (unlimited), extra request headers (none) and stored
     * source infos (none).
     */
    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
        private DiskUsage diskUsage = new UnlimitedDiskUsage();
        private HeaderInjector headerInjector = new EmptyHeadersInjector();
        private SourceInfoStorage sourceInfoStorage = new NoSourceInfoStorage();

        public Builder(Context context) {
            // Default cache dir; cacheDirectory replaces it.
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder diskUsage(DiskUsage diskUsage) {
            this.diskUsage = diskUsage;
            return this;
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            this.headerInjector = headerInjector;
            return this;
        }

        public Builder sourceInfoStorage(SourceInfoStorage sourceInfoStorage) {
            this.sourceInfoStorage = sourceInfoStorage;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
