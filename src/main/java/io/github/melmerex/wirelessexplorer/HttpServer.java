package io.github.melmerex.wirelessexplorer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * HttpServer, to accept connections and dispatch {@link ClientHandler} objects
 * for each of them
 */
public class HttpServer implements Runnable {

    /**
     * Returns the first non-loopback address on a wlan or eth interface, in the family asked for.
     * Returns "" if none matches or anything throws. IPv6 loses its zone and is upper-cased, e.g.
     * fe80::1%wlan0 becomes FE80::1.
     */
    public String getLocalAddress(boolean useIPv4)
    { try {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            // Skip Wi-Fi Direct interfaces (e.g., "p2p0"). Only consider Wi-Fi (e.g., "wlan0")
            // and Ethernet (e.g., "eth0").
            String displayName = intf.getDisplayName();
            if (displayName.contains("p2p")) {
                continue;
            }
            if (!displayName.contains("wlan") && !displayName.contains("eth")) {
                continue;
            }
            for (InetAddress addr : addrs) {
                if (!addr.isLoopbackAddress()) {
                    String sAddr = addr.getHostAddress();
                    // Only IPv6 text contains a colon, so its absence marks IPv4.
                    boolean isIPv4 = sAddr.indexOf(':')<0;

                    if (useIPv4) {
                        if (isIPv4)
                            return sAddr;
                    } else {
                        if (!isIPv4) {
                            int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                            return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        }
    } catch (Exception ex) { } // exceptions are ignored
        // run() treats this empty result as "no network".
        return "";
    }

    /**
     * true if this server is running, ie it consumes a thread & listen to a port
     */
    boolean running = false;

    /**
     * must be set to true to stop the server
     */
    volatile boolean stopped = false;

    /**
     * port number the server listens to
     */
    int port = 8080;

    /**
     * server socket
     */
    ServerSocket serverSocket;

    /**
     * the socket that is currently used
     */
    Socket clientSocket = null;

    MainActivity activity;

    /**
     * list of the addresses that have received at least one request, for user info
     */
    HashSet<InetAddress> seenAddresses;

    /**
     * list of client running {@link Runnable} s, to stop them when this server stops
     */
    HashSet<ClientHandler> clients;

    /**
     * list of the allowed addresses
     */
    HashSet<InetAddress> allowedAddresses;

    HttpServer(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The accept thread adds clients and handler threads remove them, so these methods share the
     * server lock.
     */
    synchronized void addClient(ClientHandler clientRunnable) {
        clients.add(clientRunnable);
    }

    boolean isRunning() {
        return running;
    }

    synchronized boolean isAllowed(InetAddress address) {
        return allowedAddresses.contains(address);
    }

    /**
     * close existing connections, allow new ones
     */
    public synchronized void stopClients() {
        for (ClientHandler client : clients) {
            client.closeSocket();
        }
        // Later connections get isAllowed false until addresses are added again.
        clearAllowed();
    }

    synchronized void removeClient(ClientHandler client) {
        if (clients.contains(client))
            clients.remove(client);
    }

    synchronized void clearAllowed() {
        allowedAddresses.clear();
    }

    /**
     * stops the server, the thread will stop accepting connection
     */
    public void stop() {
        // Set first so the accept loop ends once the sockets below are closed and accept() throws.
        stopped = true;
        if (clientSocket != null) {
            try {
                clientSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            clientSocket = null;
        }
        if (serverSocket != null) {
            try {
                serverSocket.close();
                // Locked because handler threads may change the set while it is being iterated.
                synchronized (this) {
                    for (ClientHandler client : clients) {
                        client.stopRunning();
                    }
                }
                serverSocket = null;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Views may only change on the UI thread, and stop() can run on the server thread.
        activity.runOnUiThread(new ResetStartButtonRunnable(this));
    }

    @Override
    public void run() {
        // start server
        try {
            // Binds port 8080. If it is taken, the outer catch shows the failure message.
            serverSocket = new ServerSocket(port);
            String localAddress = getLocalAddress(true);
            String msg;
            // With no usable address the server stops at once, and the stopped flag keeps the
            // accept loop from running.
            if (serverSocket == null || localAddress.equals("")) {
                msg = "Relaunch with Network connection";
                running = false;
                stop();
            } else {
                msg = localAddress + ':' + serverSocket.getLocalPort();
            }
            activity.runOnUiThread(new StatusUpdateRunnable(this, msg));
            // The sets only exist from here on. Methods that use them must not run before run()
            // reaches this point.
            seenAddresses = new HashSet<>();
            clients = new HashSet<>();
            allowedAddresses = new HashSet<>();
            while (!stopped) {
                if (serverSocket != null) {
                    // running only becomes true inside the loop. MainButtonClickListener checks it
                    // before stopping the server.
                    running = true;
                    try {
                        clientSocket = serverSocket.accept();

                        // A connection's allowed state is fixed when it is accepted.
                        ClientHandler clientRunnable = new ClientHandler(activity, this, clientSocket, isAllowed(clientSocket.getInetAddress()));
                        addClient(clientRunnable);
                        new Thread(clientRunnable).start();

                        // Only the first connection from each address notifies the user during
                        // this run.
                        if (!seenAddresses.contains(clientSocket.getInetAddress())) { //firsttime seen
                            seenAddresses.add(clientSocket.getInetAddress());
                            activity.notifyUser("New connection: "+clientSocket.getInetAddress() ,false,"Newcon");
                            activity.addConnectedClient(clientSocket.getInetAddress()+"");
                        }
                    } catch (IOException e) {
                        // An accept failure, including the close done by stop(), is logged and the
                        // loop checks stopped again.
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new ShowMessageRunnable(activity, "ServerFailed", "Could not start the server: " + e.getMessage()));
        }

    }
}
