/*
 * Serves one browser connection per instance. run reads the request line and headers, then asks
 * for the stored password unless this client is already allowed. It maps the path onto the shared
 * folder, then streams a file, lists a folder, lists the TV's apps or carries out a command given
 * in the query. An upload body goes to receive before the page is built, so the reply to an upload
 * is the listing of the folder the form posted to. Each reply is written once with Connection:
 * close, and when run ends the socket is closed and the handler is removed from the server.
 */
package io.github.melmerex.wirelessexplorer;

import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers one HTTP request of a browser (HTTP/1.0, Connection: close): the pages and files of the
 * shared folder, uploads into the Download folder, and the commands that the TV carries out.
 */
class ClientHandler implements Runnable {
    final MainActivity activity;
    final HttpServer server;
    final Socket socket;
    /**
     * True when this client is already let through; when false and a password is set, run asks for
     * the password before serving anything.
     */
    boolean allowed;

    ClientHandler(MainActivity activity, HttpServer server, Socket socket, boolean allowed) {
        this.activity = activity;
        this.server = server;
        this.socket = socket;
        this.allowed = allowed;
    }

    /**
     * Closing the socket also makes a read blocked in run throw, which is how stopRunning ends a
     * handler from another thread.
     */
    void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void stopRunning() {
        closeSocket();
    }

    @Override
    public void run() {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            // The request line splits on spaces into method, target and version; only the target,
            // index 1, is used, and a line with no space falls back to "/".
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            // Headers are read up to the first empty line, which is also what readLine returns at
            // end of stream. Names are lower-cased so the lookups below match any case, and a
            // later duplicate replaces an earlier one. A line with no colon, or one starting with
            // a colon, is skipped.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String target = request.length > 1 ? request[1] : "/";
            int q = target.indexOf('?');
            // Only the path part is percent-decoded; the query stays encoded and each command
            // decodes its own value, so "/a%20b?text=hi%20x" gives path "/a b" and query
            // "text=hi%20x".
            String path = Uri.decode(q < 0 ? target : target.substring(0, q));
            String query = q < 0 ? "" : target.substring(q + 1);
            // String.valueOf turns a missing header into the text "null", so the equals and
            // startsWith checks below need no null test.
            String type = String.valueOf(headers.get("content-type"));

            String password = PreferenceManager.getDefaultSharedPreferences(activity).getString("password_value", "");
            // An empty stored password turns the login off. The password comes from the default
            // shared preferences, not the file MainActivity reads.
            if (!allowed && !password.isEmpty()) {
                String given = null;
                if (type.equals("application/x-www-form-urlencoded")) {
                    // For a urlencoded form, exactly Content-Length bytes are read and the leading
                    // "password=" is stripped before decoding, so "password=a%2Bb" yields "a+b".
                    byte[] body = new byte[Integer.parseInt(headers.get("content-length"))];
                    new DataInputStream(in).readFully(body);
                    given = URLDecoder.decode(new String(body, "UTF-8").replaceFirst("^password=", ""), "UTF-8");
                }
                // given stays null for a plain GET, so the form shows without the "Wrong password"
                // line; only a posted wrong value adds it.
                if (!password.equals(given)) {
                    send(out, "200 OK", "<h2>Wireless Explorer</h2>" + (given == null ? "" : "<p>Wrong password</p>")
                            + "<form method=\"post\"><input type=\"password\" name=\"password\"><input type=\"submit\" value=\"Login\"></form>");
                    return;
                }
                // The shared allowedAddresses set is changed while holding the server's monitor.
                // After a correct password the same request goes on to be served below, with its
                // form body already consumed.
                synchronized (server) {
                    server.allowedAddresses.add(socket.getInetAddress());
                }
            }

            // Both paths are made canonical so that ".." and links resolve before the containment
            // test. A target is served only if it exists and its path plus "/" starts with the
            // root's path plus "/". The slash keeps "/sdcard2" from counting as inside "/sdcard"
            // and lets the root itself pass.
            File root = new File(activity.rootPath).getCanonicalFile();
            File file = new File(root, path).getCanonicalFile();
            if (!file.exists() || !(file.getPath() + "/").startsWith(root.getPath() + "/")) {
                send(out, "404 Not Found", "<h2>404 Not Found</h2>");
                return;
            }
            // An upload is saved before any query is handled, so a multipart POST to a folder
            // stores the file and then gets that folder's listing.
            if (type.startsWith("multipart/form-data")) {
                receive(in, type);
            }
            // "?apps" lists the apps; "?app=<name>" first asks the activity to start that package
            // and then returns the same list.
            if (query.equals("apps") || query.startsWith("app=")) {
                if (query.startsWith("app=")) {
                    activity.openApp(URLDecoder.decode(query.substring(4), "UTF-8"));
                }
                StringBuilder page = new StringBuilder("<h2>Apps</h2><ul>");
                for (NamePair app : new NamePairList(activity)) {
                    page.append("<li><a href=\"/?app=").append(Uri.encode(app.getName())).append("\">")
                            .append(TextUtils.htmlEncode(app.getLabel())).append("</a></li>");
                }
                send(out, "200 OK", page + "</ul>");
                return;
            }
            // "?text=" shows the decoded text on the TV and then falls through, so the folder page
            // is served again.
            if (query.startsWith("text=")) {
                activity.runOnUiThread(new ShowTitledRunnable(activity, "RemoteText", URLDecoder.decode(query.substring(5), "UTF-8")));
            }
            // "?open" on a file asks the TV to show it. It passes the path without its leading
            // slash and the text after the last dot as the extension; with no dot, that is the
            // whole name. The reply is the parent's listing, with path trimmed to the parent, so
            // "/Movies/a.mp4" becomes "/Movies/".
            if (query.equals("open") && file.isFile()) {
                String name = file.getName();
                activity.runOnUiThread(new ShowFileRunnable(activity, "RemoteOpen", file.getPath().substring(1), name.substring(name.lastIndexOf('.') + 1)));
                file = file.getParentFile();
                path = path.substring(0, path.lastIndexOf('/') + 1);
            }
            if (file.isFile()) {
                String mimeType = MainActivity.mimeType(file.getName());
                // Content-Length comes from file.length() before the copy, and the body is
                // streamed in 64 KiB pieces until read returns -1.
                header(out, "200 OK", mimeType == null ? "application/octet-stream" : mimeType, file.length());
                try (InputStream data = new FileInputStream(file)) {
                    byte[] buffer = new byte[65536];
                    for (int n = data.read(buffer); n > 0; n = data.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
                out.flush();
            } else {
                // A folder path gets a trailing slash so that the links folderPage builds from it
                // join cleanly with file names.
                send(out, "200 OK", folderPage(file, path.endsWith("/") ? path : path + "/"));
            }
        } catch (IOException e) {
            // I/O errors, such as a client closing early, are only printed; no error page is sent.
            e.printStackTrace();
        } finally {
            closeSocket();
            server.removeClient(this);
        }
    }

    /** a page listing the folder's folders and files, with the forms that upload a file and send a text to the TV */
    String folderPage(File dir, String path) {
        // Uri.encode with "/" allowed keeps the path's slashes while encoding spaces and other
        // characters, so "/My Files/" becomes "/My%20Files/".
        String action = Uri.encode(path, "/");
        StringBuilder page = new StringBuilder("<h2>").append(TextUtils.htmlEncode(path))
                .append("</h2><p><a href=\"/?apps\">Apps on the TV</a></p><ul>");
        // listFiles returns null for a folder that can't be read, which is shown as an empty list.
        File[] list = dir.listFiles();
        if (list == null) {
            list = new File[0];
        }
        // Arrays.sort orders File objects by path name, so folders and files are mixed in name
        // order.
        Arrays.sort(list);
        for (File f : list) {
            String link = Uri.encode(path + f.getName(), "/");
            // Folders get a trailing slash in both link and label; files get their size and an
            // "Open on TV" link that adds "?open" to the same address.
            page.append("<li><a href=\"").append(link).append(f.isDirectory() ? "/\">" : "\">")
                    .append(TextUtils.htmlEncode(f.getName())).append(f.isDirectory() ? "/</a>" : "</a> "
                            + Formatter.formatShortFileSize(activity, f.length()) + " <a href=\"" + link + "?open\">Open on TV</a>")
                    .append("</li>");
        }
        // Both forms target this folder: the upload posts as multipart/form-data, and the text
        // form is a GET that adds "?text=...".
        return page.append("</ul><form method=\"post\" enctype=\"multipart/form-data\" action=\"").append(action)
                .append("\"><input type=\"file\" name=\"file\"><input type=\"submit\" value=\"Upload\"></form><form action=\"")
                .append(action).append("\"><input name=\"text\"><input type=\"submit\" value=\"Send text to TV\"></form>").toString();
    }

    /** saves the file of a multipart/form-data body into the Download folder */
    void receive(InputStream in, String contentType) throws IOException {
        // The end marker is CRLF, two dashes and the text after "boundary=" in the Content-Type;
        // the file's bytes stop just before it. Only the first part of the body is read.
        byte[] end = ("\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes("UTF-8");
        // Skips the opening boundary line, then reads the part's headers up to the blank line. The
        // file name comes from filename="..." cut to its last path element, so "dir/a.txt" gives
        // "a.txt".
        readLine(in);
        String name = "";
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int at = line.indexOf("filename=\"");
            if (at >= 0) {
                name = new File(line.substring(at + 10, line.indexOf('"', at + 10))).getName();
            }
        }
        activity.runOnUiThread(new MainActivityDisplayRunnable(activity, "Receiving " + name + "..."));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (OutputStream file = new BufferedOutputStream(new FileOutputStream(new File(dir, name)))) {
            // Matching bytes of the marker are held back as a count. On a mismatch the held prefix
            // is written out, and matching restarts at 1 if this byte begins the marker. For
            // example, with marker "\r\n--B", the input "\r\nx" writes "\r\n" and then "x".
            int matched = 0;
            while (matched < end.length) {
                int b = in.read();
                // A stream that ends before the marker counts as a failed upload.
                if (b == -1) {
                    throw new EOFException();
                }
                if (b == end[matched]) {
                    matched++;
                } else {
                    file.write(end, 0, matched);
                    matched = b == end[0] ? 1 : 0;
                    if (matched == 0) {
                        file.write(b);
                    }
                }
            }
        } catch (IOException e) {
            // On failure the user is shown a message and the success notice is skipped; run still
            // goes on to serve the page.
            activity.runOnUiThread(new ShowMessageRunnable(activity, "UploadFailed", "Could not save " + name));
            return;
        }
        activity.notifyUser("File received: " + name, true, "FileReceived");
    }

    /**
     * Reads bytes up to a line feed, drops every carriage return and decodes the rest as UTF-8. At
     * end of stream it returns what it has, an empty string if nothing, which callers take as the
     * end of the headers.
     */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString("UTF-8");
    }

    /**
     * Writes an HTTP/1.0 status line and three headers; the caller must then write exactly length
     * body bytes.
     */
    void header(OutputStream out, String status, String type, long length) throws IOException {
        out.write(("HTTP/1.0 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + length
                + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
    }

    /**
     * Wraps body in a small HTML page and measures its UTF-8 bytes for Content-Length. It flushes
     * so the buffered reply reaches the socket before run closes it.
     */
    void send(OutputStream out, String status, String body) throws IOException {
        byte[] page = ("<html><head><meta charset=\"utf-8\"><title>Wireless Explorer</title></head><body>" + body + "</body></html>").getBytes("UTF-8");
        header(out, status, "text/html; charset=utf-8", page.length);
        out.write(page);
        out.flush();
    }
}
