// Stand-in for the feeder cloud's MQTT broker (not reachable): the served Moquette broker on a free local port, in
// memory, open to any user name and password. startForApp() also points the app's broker setting
// (system property "smart.mqtt.uri", read by MqttManager) at it.
// Run alone: java standin.feeder.FeederBroker [port]   (prints the broker URI)
package standin.feeder;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

public class FeederBroker {
    private final Server server = new Server();
    private final int port;

    public FeederBroker(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
        }
        this.port = port;
        Properties p = new Properties();
        p.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(BrokerConstants.PORT_PROPERTY_NAME, String.valueOf(port));
        p.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        p.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        server.startServer(new MemoryConfig(p));
    }

    /** Starts a broker on a free port and sets "smart.mqtt.uri" to it. */
    public static FeederBroker startForApp() throws IOException {
        FeederBroker broker = new FeederBroker(0);
        System.setProperty("smart.mqtt.uri", broker.uri());
        return broker;
    }

    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    public void stop() {
        server.stopServer();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new FeederBroker(args.length > 0 ? Integer.parseInt(args[0]) : 1883).uri());
        Thread.currentThread().join();
    }
}
