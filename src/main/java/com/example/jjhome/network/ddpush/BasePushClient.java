package com.example.jjhome.network.ddpush;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

/**
 * A UDP push client: sends a heartbeat (cmd 0, empty payload) every interval while the network is up, and hands
 * every push packet it receives to onPushMessage.
 */
public abstract class BasePushClient implements Runnable {
    private final byte[] id;
    private final int appId;
    private final InetSocketAddress server;
    private final DatagramSocket socket;
    private volatile int heartbeatSeconds = 50;
    private volatile boolean running;

    public BasePushClient(byte[] id, int appId, String host, int port) throws Exception {
        this.id = id;
        this.appId = appId;
        server = new InetSocketAddress(host, port);
        socket = new DatagramSocket();
        socket.setSoTimeout(1000);
    }

    public void setHeartbeatInterval(int seconds) {
        heartbeatSeconds = seconds;
    }

    public void start() {
        running = true;
        new Thread(this, "push-client").start();
    }

    public void stop() {
        running = false;
        socket.close();
    }

    public abstract boolean hasNetworkConnection();

    public abstract void trySystemSleep();

    public abstract void onPushMessage(PushMessage message);

    @Override
    public void run() {
        byte[] in = new byte[2048];
        long lastBeat = 0;
        while (running) {
            try {
                if (System.currentTimeMillis() - lastBeat >= heartbeatSeconds * 1000L && hasNetworkConnection()) {
                    ByteBuffer beat = ByteBuffer.allocate(PushProtocol.HEAD_LENGTH);
                    beat.put((byte) PushProtocol.HEADER).put((byte) appId).put((byte) 0).put(id, 0, Math.min(16, id.length));
                    socket.send(new DatagramPacket(beat.array(), beat.capacity(), server));
                    lastBeat = System.currentTimeMillis();
                    trySystemSleep();
                }
                DatagramPacket p = new DatagramPacket(in, in.length);
                socket.receive(p);
                PushMessage message = PushMessage.parse(p.getData(), p.getLength());
                if (message != null) {
                    onPushMessage(message);
                }
            } catch (SocketTimeoutException ignored) {
            } catch (Exception e) {
                if (running) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }
    }
}
