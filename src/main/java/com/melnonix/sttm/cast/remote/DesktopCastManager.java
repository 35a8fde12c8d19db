/*
 * Connects to a socket.io server in a namespace taken from a ConnectionDataModel, sends shabad and
 * control requests, and reports results to one listener. Expected order is setSocketListeners,
 * then initSocket (which builds the socket and its handlers), then connect, then requests that use
 * the stored pin. Incoming data messages are acted on only from host sttm-desktop. Each control
 * request starts a two-second timer that disconnects unless a reply cancels it.
 */
package com.melnonix.sttm.cast.remote;

import android.os.CountDownTimer;
import android.util.Log;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.melnonix.sttm.cast.CastDesktopType;
import com.melnonix.sttm.cast.model.CastDesktopResponse;
import com.melnonix.sttm.cast.model.ConnectionDataModel;
import com.melnonix.sttm.cast.model.DesktopCastRequest;
import com.melnonix.sttm.cast.model.DesktopCastRequestControl;
import com.melnonix.sttm.database.model.SuperModel;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class DesktopCastManager {
    public static String CONNECTION_TAG = "connectionTag";
    public static String ERROR_TAG = "errorTag";
    public static String REQUEST_DATA_TAG = "requestDataTag";
    public static String REQUEST_CONTROL_TAG = "requestControlTag";
    public static String EVENT_KEY = "data";
    public static String HOST_TYPE = "sttm-android";
    public static String SOCKET_URL = "https://api.castserver.example/";
    public static String REQUEST_CONTROL = "request-control";
    /**
     * All callers share this instance, and with it the socket, listener and model.
     */
    public static final DesktopCastManager INSTANCE = new DesktopCastManager();

    private Socket socket;
    private Gson gson = new Gson();
    private onDataReceive listener;
    private ConnectionDataModel connectionDataModel;

    public static DesktopCastManager getInstance() {
        return INSTANCE;
    }

    // Drops the connection if the desktop does not answer a control request in time
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Two seconds after start with no cancel, the whole socket is closed; the one-second
            // ticks do nothing.
            socket.disconnect();
        }
    };

    public void initSocket(ConnectionDataModel model) {
        connectionDataModel = model;
        IO.Options options = new IO.Options();
        // forceNew makes socket.io open a fresh connection rather than reuse a cached one for the
        // same URL.
        options.forceNew = true;

        try {
            // The namespace is appended to the base URL, and a malformed result raises
            // URISyntaxException.
            socket = IO.socket(SOCKET_URL + model.getNamespace(), options);
        } catch (URISyntaxException e) {
            Log.e(ERROR_TAG, "invalid socket url", e);
            // On a bad URL any previous socket is disconnected and cleared, so connect becomes a
            // no-op. The listener, if set, receives the parse message.
            disconnect();
            socket = null;
            if (listener != null) {
                listener.onConnectFailed(e.getMessage());
            }
            return;
        }

        registerEvents();
    }

    public void connect() {
        // Requires initSocket to have run first; after a failed initSocket there is no socket.
        if (socket == null) {
            return;
        }
        socket.connect();
        Log.i(CONNECTION_TAG, "try connect...");

    }

    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }

        Log.i(CONNECTION_TAG, "socket is null");
    }

    public ConnectionDataModel getConnectionDataModel() {
        return connectionDataModel;
    }

    public void setConnectionDataModel(ConnectionDataModel connectionDataModel) {
        this.connectionDataModel = connectionDataModel;
    }

    public void setSocketListeners(onDataReceive listeners) {
        this.listener = listeners;

    }

    public void registerEvents() {
        socket.on("data", objects -> {
            JSONObject obj = (JSONObject) objects[0];
            // Payloads without a host are ignored. Those with one are logged, but handled only
            // when the host equals sttm-desktop.
            if (obj.has("host")) {
                try {
                    Log.i(REQUEST_DATA_TAG, obj.toString());
                    if (obj.getString("host").equals("sttm-desktop")) {

                        if (obj.has("type")) {
                            CastDesktopResponse castDesktopResponse = null;
                            // Only shabad, bani and ceremony types are parsed by Gson into
                            // CastDesktopResponse and passed to onSuccess; other types are
                            // dropped.
                            if ((obj.getString("type").equals("shabad") || obj.getString("type").equals("bani") || obj.getString("type").equals("ceremony"))) {
                                castDesktopResponse = gson.fromJson(objects[0].toString(), CastDesktopResponse.class);
                                listener.onSuccess(castDesktopResponse);
                            }
                        }
                        // A success flag answers a control request, and either way the timeout is
                        // cancelled. False reports a wrong passcode and true grants control. A
                        // message with both a type and this flag runs both branches.
                        if (obj.has("success")) {
                            if (!obj.getBoolean("success")) {
                                countDownTimer.cancel();
                                Log.i(REQUEST_CONTROL_TAG, "Invalid passcode entered");
                                listener.onRequestControlFailed("Invalid passcode entered");
                            } else {
                                Log.i(REQUEST_CONTROL_TAG, "request control success");
                                listener.onRequestControlSuccess();
                                countDownTimer.cancel();
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        socket.on(Socket.EVENT_CONNECT, objects -> {
            listener.onConnectSuccess();
            Log.i(CONNECTION_TAG, "connected!");
        });

        socket.on(Socket.EVENT_ERROR, objects -> {
            Log.i(ERROR_TAG, "error");
            String s = objects[0].toString();
            // Only this exact error string counts as a rejected code: it cancels the timeout,
            // informs the listener and closes the socket. Other errors are only logged.
            if (s.equals("Invalid code entered")) {
                countDownTimer.cancel();
                listener.onConnectFailed(s);
                socket.disconnect();
            }

        });
    }


    public void sendDataRequest(SuperModel superModel) {

        // Builds a SHABAD-type request from the stored pin and the item's shabad id, verse id and
        // Gurmukhi text, then turns it into a JSONObject through Gson.
        DesktopCastRequest requestModel = new DesktopCastRequest(CastDesktopType.SHABAD.getValue(), HOST_TYPE, connectionDataModel.getPin(), superModel.getShabad().getShabadId(), superModel.getShabad().getVerseId(), superModel.getVerse().getGurmukhi());
        try {
            sendData(new JSONObject(gson.toJson(requestModel)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void sendRequestControl() {
        Log.i(REQUEST_CONTROL_TAG, "try request control...");
        DesktopCastRequestControl requestControl = new DesktopCastRequestControl(HOST_TYPE, REQUEST_CONTROL, connectionDataModel.getPin());


        try {
            sendData(new JSONObject(gson.toJson(requestControl)));
            // The timer starts only after the request is emitted, so a serialization failure
            // leaves it stopped.
            countDownTimer.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Socket getSocket() {
        return socket;
    }

    private void sendData(JSONObject object) {
        // Outgoing messages use the same data event that replies arrive on.
        socket.emit(EVENT_KEY, object);
    }

    /**
     * Its methods are invoked from the handlers set up in registerEvents and, for a bad URL, from
     * initSocket.
     */
    public interface onDataReceive {


        void onSuccess(CastDesktopResponse cast);

        void onFailed(String error);

        void onRequestControlSuccess();


        void onRequestControlFailed(String error);

        void onConnectSuccess();

        void onConnectFailed(String error);
    }

}
