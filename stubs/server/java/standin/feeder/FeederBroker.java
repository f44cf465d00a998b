// Stand-in for the feeder cloud's MQTT broker (not reachable): the served Moquette broker on a free local port, in
// memory, open to any user name and password. As the feeder cloud does, it answers a command published on dev/<uid>
// with the offline presence {"Cmd":8000,"Online":0} on app/<uid> (not retained) when that feeder is not online: its
// last Cmd 8000 presence said Online 0, its client left the broker, or it was never seen. A feeder that is online
// gets the command and answers itself. startForApp() also points the app's broker setting (system property
// "smart.mqtt.uri", read by MqttManager) at it.
// Run alone: java standin.feeder.FeederBroker [port]   (prints the broker URI)
package standin.feeder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class FeederBroker {
    private final Server server = new Server();
    private final int port;
    /** Feeder uid -> the client that said it is online (Cmd 8000, Online 1) and has not left the broker since. */
    private final Map<String, String> online = new ConcurrentHashMap<>();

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
        server.startServer(new MemoryConfig(p), Collections.singletonList(new FeederCloud()));
    }

    /** Follows the feeders' presence and answers for a feeder that is not online. */
    private class FeederCloud extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "feeder-cloud";
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            String topic = msg.getTopicName();
            String uid = topic.substring(topic.indexOf('/') + 1);
            try {
                if (topic.startsWith("app/")) {
                    JsonObject in = JsonParser.parseString(msg.getPayload().toString(StandardCharsets.UTF_8)).getAsJsonObject();
                    if (in.get("Cmd").getAsInt() == 8000) { // Online 0 also comes as the feeder's will
                        if (in.get("Online").getAsInt() == 1) {
                            online.put(uid, msg.getClientID());
                        } else {
                            online.remove(uid);
                        }
                    }
                } else if (topic.startsWith("dev/") && !online.containsKey(uid)) {
                    server.internalPublish(MqttMessageBuilders.publish().topicName("app/" + uid)
                            .qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                            .payload(Unpooled.copiedBuffer("{\"Cmd\":8000,\"Online\":0}", StandardCharsets.UTF_8))
                            .build(), getID());
                }
            } catch (RuntimeException e) { // not a presence (e.g. the app's "timeout"): nothing to follow
            } finally {
                super.onPublish(msg); // releases the payload
            }
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            online.values().remove(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            online.values().remove(msg.getClientID());
        }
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
