package backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's web service (the maker's server can't be had). A small HTTP server on
 * 127.0.0.1: each area of the service is one file that registers its paths here (see AREAS), all
 * sharing one Store of rows and users, seeded from seed.json beside this file (and the pictures in
 * files/ beside it).
 *
 * Start: {@code java -cp target/test-classes:<gson jar> backend.Backend [port] [seed.json]}; tests use
 * {@code Backend.start(0)} (a free port) and point the app's base URL at {@link #url()}.
 */
public class Backend {

    /** Default seed file, relative to the project directory. */
    public static final String SEED = "stubs/backend/backend/seed.json";

    private final HttpServer server;
    private final Store store;
    private final File filesDir;

    private Backend(int port, File seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        filesDir = Files.createTempDirectory("backend-files").toFile();
        // The seed's pictures (files/ beside the seed file) are served like uploaded ones.
        File[] seedFiles = new File(seed.getAbsoluteFile().getParentFile(), "files").listFiles();
        if (seedFiles != null)
            for (File file : seedFiles) Files.copy(file.toPath(), new File(filesDir, file.getName()).toPath());
        store = new Store();
        store.load(seed, url());
        // One line per area of the service; each area registers its own paths.
        SyncArea.install(this);
        FilesArea.install(this);
        AccountsArea.install(this);
        NotificationsArea.install(this);
        SalesArea.install(this);
        WorkersArea.install(this);
        ImportsArea.install(this);
        ReportsArea.install(this);
        LotsArea.install(this);
        KvsArea.install(this);
        MapsArea.install(this);
        server.start();
    }

    /** Starts a server on the port (0: a free one) with the default seed file. */
    public static Backend start(int port) throws IOException {
        return new Backend(port, new File(SEED));
    }

    public static Backend start(int port, File seed) throws IOException {
        return new Backend(port, seed);
    }

    /** Serves a path (and everything below it) with the handler. */
    public void register(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public Store store() {
        return store;
    }

    /** Folder where uploaded files are kept. */
    public File filesDir() {
        return filesDir;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting points at (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Backend backend = start(port, new File(args.length > 1 ? args[1] : SEED));
        System.out.println("Backend on " + backend.url());
    }
}
