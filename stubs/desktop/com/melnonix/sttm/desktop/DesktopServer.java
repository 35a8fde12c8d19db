// Stand-in for the desktop program, the other end of the app's Bani Controller and Bani Sync,
// which this machine lacks. A Socket.IO server (netty-socketio 1.7.19: Socket.IO 1.x / Engine.IO 3, the protocol of
// the app's client com.github.nkzawa:socket.io-client 0.6.0) on 127.0.0.1 and a free port, started in process by
// the tests: `new DesktopServer(code, pin)`, then DesktopCastManager.SOCKET_URL = server.url().
// The code the desktop shows is the namespace "/<code>"; a client asking for another one gets the error
// "Invalid code entered". Every message goes on the event "data", as JSON objects.
package com.melnonix.sttm.desktop;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.messages.PacketsMessage;
import com.corundumstudio.socketio.protocol.Packet;
import com.corundumstudio.socketio.protocol.PacketType;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DesktopServer implements AutoCloseable {
    public static final String HOST = "sttm-desktop";
    public static final String INVALID_CODE = "Invalid code entered";
    /** A Socket.IO CONNECT packet ("0/<nsp>") in an Engine.IO message ("4"), framed as polling or web socket sends it. */
    private static final Pattern CONNECT = Pattern.compile("(?:^|[:\\x00-\\x1f\\uFFFD])40(/[\\w-]+)");

    private final SocketIOServer server;
    private final SocketIONamespace namespace;
    private final int port;
    private final int pin;
    /** The messages the app sent, in order of arrival. */
    public final List<Map<String, Object>> received = new CopyOnWriteArrayList<>();
    /** False: request-control gets no answer, as from a desktop that is gone. */
    public volatile boolean answering = true;

    public DesktopServer(String code, int pin) throws IOException {
        this.pin = pin;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(PACKET_HANDLER, "code-check", new CodeCheck());
            }
        });
        namespace = server.addNamespace("/" + code);
        namespace.addEventListener("data", Map.class, (client, data, ack) -> onData(client, data));
        server.start();
    }

    /** The base URL the app's DesktopCastManager.SOCKET_URL takes; the code follows it. */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Apps connected under the code. */
    public int clients() {
        return namespace.getAllClients().size();
    }

    @SuppressWarnings("unchecked")
    private void onData(SocketIOClient client, Map<?, ?> data) {
        received.add((Map<String, Object>) data);
        if ("request-control".equals(data.get("type")) && answering) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("host", HOST);
            answer.put("success", data.get("pin") instanceof Number && ((Number) data.get("pin")).intValue() == pin);
            client.sendEvent("data", answer);
        }
    }

    /** The desktop shows the verse `highlight` of the shabad. */
    public void sendShabad(int shabadId, int highlight) {
        send("shabad", shabadId, shabadId, highlight);
    }

    /** The desktop shows the verse `highlight` (of shabad shabadId) of the bani (the Bani column of Banis_Shabad). */
    public void sendBani(int baniId, int shabadId, int highlight) {
        send("bani", baniId, shabadId, highlight);
    }

    /** The desktop shows the verse `highlight` (of shabad shabadId) of the ceremony (Ceremony of Ceremonies_Shabad). */
    public void sendCeremony(int ceremonyId, int shabadId, int highlight) {
        send("ceremony", ceremonyId, shabadId, highlight);
    }

    private void send(String type, int id, int shabadId, int highlight) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("host", HOST);
        message.put("type", type);
        message.put("id", id);
        message.put("shabadid", shabadId);
        message.put("highlight", highlight);
        message.put("homeid", highlight);
        send(message);
    }

    /** Sends any message to every app connected under the code. */
    public void send(Map<String, Object> message) {
        namespace.getBroadcastOperations().sendEvent("data", message);
    }

    @Override
    public void close() {
        server.stop();
    }

    /** Answers a client that asks for a namespace other than the code with the desktop's error. */
    @ChannelHandler.Sharable
    private final class CodeCheck extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (msg instanceof PacketsMessage) {
                PacketsMessage message = (PacketsMessage) msg;
                Matcher connect = CONNECT.matcher(message.getContent().toString(StandardCharsets.UTF_8));
                if (connect.find() && server.getNamespace(connect.group(1)) == null) {
                    Packet error = new Packet(PacketType.MESSAGE);
                    error.setSubType(PacketType.ERROR);
                    error.setNsp(connect.group(1));
                    error.setData(INVALID_CODE);
                    message.getClient().send(error);  // the transport frees the content
                    return;
                }
            }
            ctx.fireChannelRead(msg);
        }
    }
}
