/*
 * Sends one-shot control commands to push servers over short-lived blocking TCP connections, and
 * asks YeePushService to rebuild its UDP clients. Each public sender starts a new thread that
 * opens a connection (port 9999 unless a port is given), writes one frame built by a private
 * method, sleeps so the server can read it, and closes the connection. Each frame starts with
 * PushProtocol.HEADER, a second byte of 1 or 2 and the command byte. Next comes either a
 * zero-padded user id and a length-prefixed string, or a 16-byte device id and fixed fields in a
 * 50-byte array. A failed connection yields a null channel, which send treats as nothing to send.
 */
package com.example.jjhome.network.ddpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.example.jjhome.network.entity.DeviceListItemBean;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class YeePushUtils {
    private static YeePushUtils pushUtilsInstance;
    public interface OnSendTcpFinishListener{
        void onSendTcpFinish();
    }
    /**
     * Creates the single instance lazily on first call; every other member is static, so the
     * instance holds no state.
     */
    public static YeePushUtils getInstance(){
        if (pushUtilsInstance == null){
            pushUtilsInstance = new YeePushUtils();
        }

        return pushUtilsInstance;
    }
    /**
     * Connects in blocking mode to port 9999; the 10-second timeout is set after connecting, so it
     * governs reads and not the connect itself. Returns null for an empty host or any failure,
     * closing a half-opened channel first.
     */
    public static SocketChannel openTcp(String mPushIp) {
        Log.d("YeePushUtils","mPushIp:"+mPushIp);
        if(TextUtils.isEmpty(mPushIp)){
            return null;
        }
        SocketChannel socketChannel = null;
        try {
            socketChannel = SocketChannel.open();
            socketChannel.configureBlocking(true);
            socketChannel.socket().connect(new InetSocketAddress(mPushIp, 9999));
            socketChannel.socket().setSoTimeout(10 * 1000);
            return socketChannel;
        } catch (Exception e) {
            e.printStackTrace();
            closeTcp(socketChannel);
        }
        return null;
    }
    /**
     * Same as the one-argument openTcp but with a caller-chosen port; only sendDeviceAddedByOrther
     * uses it.
     */
    private static SocketChannel openTcp(String serverIp, int serverPort) {
        if(TextUtils.isEmpty(serverIp)){
            return null;
        }
        SocketChannel socketChannel = null;
        try {
            socketChannel = SocketChannel.open();
            socketChannel.configureBlocking(true);
            socketChannel.socket().connect(new InetSocketAddress(serverIp, serverPort));
            socketChannel.socket().setSoTimeout(10 * 1000);//wait seconds 读取超时
            return socketChannel;
        } catch (Exception e) {
            e.printStackTrace();
            closeTcp(socketChannel);
        }
        return null;
    }
    /**
     * Closes the socket and then the channel and swallows errors, so callers can close
     * unconditionally, even with a null channel.
     */
    private static void closeTcp(SocketChannel socketChannel) {
        if (socketChannel != null) {
            try {
                socketChannel.socket().close();
                socketChannel.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns without writing for a null buffer or a null, closed or unconnected channel, so a
     * failed openTcp turns the send into a no-op. A channel write may send only part of the
     * buffer, hence the loop until nothing remains.
     */
    private static void send(SocketChannel socketChannel, byte[] buff) throws Exception {
        if(buff == null){
            return ;
        }
        if (socketChannel == null || !socketChannel.isOpen() || !socketChannel.isConnected()) {
            return ;
        }
        ByteBuffer outBuf = ByteBuffer.wrap(buff);
        while (outBuf.hasRemaining()) {
            socketChannel.write(outBuf);
        }
        socketChannel.socket().getOutputStream().flush();

    }
    //分享和取消分享
    public static void sendShareOrUnshareTcp(final String userPushIp, final String deviceId , final int cmd, final String userId) {
        // Runs on its own thread because connecting and sleeping both block; the 10-second pause
        // before closing gives the server time to read the frame.
        new Thread(){

            @Override
            public void run() {
                SocketChannel socketChannel = openTcp(userPushIp);
                sendShareOrUnShareCmd(socketChannel, deviceId,cmd, userId);
                try {
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                closeTcp(socketChannel);
            }


        }.start();
    }
    /**
     * 第三人添加设备
     * @param userPushIp
     * @param port
     * @param deviceId
     */
    public static void sendDeviceAddedByOrther(final String userPushIp, final int port, final String deviceId , final String userId) {
        // Connects to the given port instead of 9999 and sends command 105 in the share frame
        // layout, but with 1 as the second byte.
        new Thread(){

            @Override
            public void run() {
                SocketChannel socketChannel = openTcp(userPushIp,port);
                sendDeviceAddedByOrtherCmd(socketChannel, deviceId,105,userId);
                try {
                    sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                closeTcp(socketChannel);
            }


        }.start();
    }
    /**
     * 第三人添加设备
     * @param socketChannel
     * @param deviceId
     * @param cmd
     * @param userId
     */
    private static void sendDeviceAddedByOrtherCmd(SocketChannel socketChannel, String deviceId, int cmd, String userId) {
        // Pads a user id of up to 16 characters with leading zeros to exactly 16, so "12345"
        // becomes eleven zeros followed by "12345". A longer id leaves the padding empty, so no
        // user id bytes are written, and an empty id sends nothing.
        StringBuilder builder = new StringBuilder();
        if(TextUtils.isEmpty(userId)){
            return;
        }
        if(userId.length() <= 16){
            for(int i= 0; i< (16-userId.length()); i++){
                builder.append("0");
            }
            builder.append(userId);
        }
        String userIdSet = builder.toString();
        try {
            // The array is HEAD_LENGTH plus the device id's character count; if the encoded bytes
            // do not fit, put throws, the catch prints it and nothing is sent.
            byte[] data = new byte[PushProtocol.HEAD_LENGTH + (deviceId.length())];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)1).put((byte)cmd).put(userIdSet.getBytes()).putShort((short)deviceId.length()).put(deviceId.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same frame as sendDeviceAddedByOrtherCmd, except that the second byte is 2 and
     * cmd comes from the caller.
     */
    private static void sendShareOrUnShareCmd(SocketChannel socketChannel, String deviceId , int cmd, String userId) {
        StringBuilder builder = new StringBuilder();
        if(TextUtils.isEmpty(userId)){
            return;
        }
        if(userId.length() <= 16){
            for(int i= 0; i< (16-userId.length()); i++){
                builder.append("0");
            }
            builder.append(userId);
        }
        String userIdSet = builder.toString();
        try {
            byte[] data = new byte[PushProtocol.HEAD_LENGTH + (deviceId.length())];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)2).put((byte)cmd).put(userIdSet.getBytes()).putShort((short)deviceId.length()).put(deviceId.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends 102 to userPushIp first, then opens one connection per distinct push server among the
     * devices: the first device there gets 100, the rest 101. For example, A and B on server X and
     * C on Y send X: A=100, B=101 and Y: C=100. User ids here are padded to 11 characters, not 16.
     */
    public static void sendDeviceList(String userPushIp, final Context mContext, final List<DeviceListItemBean> map, String u) {
        final String userId=u ;
        new Thread(){

            @Override
            public void run() {

                StringBuilder builder = new StringBuilder();
                // An id longer than 11 characters leaves userIdSet empty, so no user id bytes are
                // sent.
                if(userId.length() <= 11){
                    for(int i= 0; i< (11-userId.length()); i++){
                        builder.append("0");
                    }
                    builder.append(userId);
                }
                String userIdSet = builder.toString();
                SocketChannel socket_channel = openTcp(userPushIp);
                //这条命令单独发送,设备ID全为0
                sendBindCmd(socket_channel, mContext, "0000000000000000" ,102, userIdSet);
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                closeTcp(socket_channel);
                // With no devices, only the 102 frame is sent.
                if(map.size() == 0){
                    return;
                }
                //遍历所有集合，将所有拥有的puship装到集合里
                HashSet<String> pushCollect = new HashSet<String>();
                // The HashSet drops duplicate server addresses, so each server gets exactly one
                // connection.
                for (DeviceListItemBean bean : map) {
                    pushCollect.add(bean.getPushserver_ip());
                }
                //遍历集合，连接tcp重新绑定
                for (String pushServer_ip : pushCollect) {
                    socket_channel = openTcp(pushServer_ip);
                    int cmd=100;
                    for(int i=0;i<map.size();i++){
                        if(map.get(i).getPushserver_ip().equals(pushServer_ip)){
                            if(cmd ==100) {
                                sendBindCmd(socket_channel, mContext, map.get(i).getDevice_id(), cmd, userIdSet);
                                cmd++;
                            }else {
                                sendBindCmd(socket_channel, mContext, map.get(i).getDevice_id(), 101, userIdSet);
                            }
                        }
                    }
                    try {
                        // A 1-second pause per server before closing, shorter than the 5 seconds
                        // allowed after the 102 frame.
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    closeTcp(socket_channel);
                }
            }

        }.start();

    }
    /**
     * Builds a 50-byte frame: header, 2, cmd, the 16-byte device id, the short 29, a language byte
     * (1 when the language ends in "en", else 0), a zero byte, the phone id from DeviceInfoUtils
     * via NetworkUtils2.toBytes, and the already padded userId. Unused trailing bytes stay zero.
     */
    private static void sendBindCmd(SocketChannel socketChannel ,Context mContext, String deviceId ,int cmd,String userId) {
        Log.d("debug", "cmd:"+cmd);
        String deviceInfo = "";
        //国际化字段
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        int lastByte ;
        //判断中文
        if(language.endsWith("zh")){
            //中文
            lastByte = 0;
        }else if (language.endsWith("en")){
            //英文
            lastByte = 1;
        }else {
            lastByte = 0;
        }
        byte[] deviceid_byte = getDeviceIdBytes(deviceId);
        try {
            deviceInfo = DeviceInfoUtils.getDeviceId(mContext);
            // Content that overflows the 50 bytes makes put throw inside the try, so nothing is
            // sent for that frame.
            byte[] data = new byte[50];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)2).put((byte)cmd).put(deviceid_byte)
                    .putShort((short)29).put((byte)lastByte).put((byte)0).put(NetworkUtils2.toBytes(deviceInfo)).put(userId.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发送deviceList
     * @param socketChannel
     * @param mContext
     * @param deviceId
     * @param cmd
     * @param userId
     */
    public static void sendDeviceListCmd(SocketChannel socketChannel ,Context mContext, String deviceId ,int cmd,String userId) {
        StringBuilder builder = new StringBuilder();
        if(userId.length() <= 11){
            for(int i= 0; i< (11-userId.length()); i++){
                builder.append("0");
            }
            builder.append(userId);
        }
        String userIdSet = builder.toString();
        String language = mContext.getResources().getConfiguration().locale.getLanguage();
        int lastByte ;
        //判断中文
        if(language.endsWith("zh")){
            //中文
            lastByte = 0;
        }else if (language.endsWith("en")){
            //英文
            lastByte = 1;
        }else {
            lastByte = 0;
        }

        byte[] deviceid_byte = getDeviceIdBytes(deviceId);
        String deviceInfo = "";
        try {
			deviceInfo = DeviceInfoUtils.getDeviceId(mContext);
            byte[] data = new byte[50];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)2).put((byte)cmd).put(deviceid_byte).put((byte)0)
                    .put((byte)29).put((byte)lastByte).put((byte)0).put(NetworkUtils2.toBytes(deviceInfo)).put(userIdSet.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each address in pushAddrs it connects, sends 106, waits 500 ms, closes and calls the
     * listener; with an empty list it does this once with userPushIp. The listener thus runs on
     * this background thread, once per address.
     */
    public static void sendLogoutTcp(String userPushIp, final Context context, final ArrayList<String> pushAddrs, final String userId, final OnSendTcpFinishListener listener) {
        new Thread() {

            @Override
            public void run() {
                if (pushAddrs.size() > 0) {
                    for (int i = 0; i < pushAddrs.size(); i++) {
                        SocketChannel socketChannel = openTcp(pushAddrs.get(i));
                        sendLogOutCmd(socketChannel, context, 106, userId);
                        try {
                            sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        closeTcp(socketChannel);

                        listener.onSendTcpFinish();
                    }
                } else {
                    SocketChannel socketChannel = openTcp(userPushIp);
                    sendLogOutCmd(socketChannel, context, 106, userId);
                    try {
                        sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    closeTcp(socketChannel);
                    listener.onSendTcpFinish();
                }

            }
        }.start();
    }

    /**
     * Sends the phone id from DeviceInfoUtils as the length-prefixed string, with the user id
     * padded to 16 characters; an empty user id sends nothing.
     */
    private static void sendLogOutCmd(SocketChannel socketChannel, Context context, int cmd, String userId) {
        StringBuilder builder = new StringBuilder();
        String deviceInfo = DeviceInfoUtils.getDeviceId(context);
        if(TextUtils.isEmpty(userId)){
            return;
        }
        if(userId.length() <= 16){
            for(int i= 0; i< (16-userId.length()); i++){
                builder.append("0");
            }
            builder.append(userId);
        }
        String userIdSet = builder.toString();
        try {
            byte[] data = new byte[PushProtocol.HEAD_LENGTH + (deviceInfo.length())];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)2).put((byte)cmd).put(userIdSet.getBytes()).putShort((short)deviceInfo.length()).put(deviceInfo.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 重置client
     * @param context
     * @param pushIpList
     */
    public static void resetServiceClient(Context context, ArrayList<String> pushIpList) {
        // Matches the action YeePushService's receiver listens for, and setPackage keeps the
        // broadcast inside this app. A null list leaves the service's clients as they are, while
        // an empty one makes it fall back to its default push address.
        Intent intent = new Intent("com.auvilink.resetclient");
        intent.putStringArrayListExtra("pushIpList", pushIpList);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
    /**
     * 发送解绑命令
     * @param context
     * @param pushAddrs
     * @param deviceId
     */
    public static void sendUnbindTcp(final Context context, final String pushAddrs, final String deviceId, final boolean isAddByOtherid, final String userId) {
        // Does nothing unless both a device id and a push address are given.
        if(TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(pushAddrs)){
            return ;
        }
        new Thread() {
            @Override
            public void run() {
                // Sends command 107, waits 5 seconds for the server to read it, then closes.
                SocketChannel s = openTcp(pushAddrs);
                if(isAddByOtherid){
                    sendUnbindCmd(context, s, deviceId, 107, userId);
                }else {
                    sendUnbindCmd(context, s, deviceId, 107, userId);
                }
                try {
                    sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                closeTcp(s);
            }
        }.start();
    }
    /**
     * 解绑Tcp连接
     * @param context
     * @param socketChannel
     * @param cmd
     * @param deviceId
     */
    private static void sendUnbindCmd(Context context ,SocketChannel socketChannel, String deviceId, int cmd, String u) {
        // Uses the same 50-byte layout as sendBindCmd, but with the language byte fixed at 0 and
        // the user id padded to 11 characters here.
        Log.d("debug", "cmd:"+cmd);
        final String userId=u ;
        StringBuilder builder = new StringBuilder();
        if(userId.length() <= 11){
            for(int i= 0; i< (11-userId.length()); i++){
                builder.append("0");
            }
            builder.append(userId);
        }
        String userIdSet = builder.toString();
        byte[] deviceid_byte = getDeviceIdBytes(deviceId);
        String deviceInfo = "";
        try {
			deviceInfo = DeviceInfoUtils.getDeviceId(context);
            byte[] data = new byte[50];
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.put((byte)PushProtocol.HEADER).put((byte)2).put((byte)cmd).put(deviceid_byte)
                    .putShort((short)29).put((byte)0).put((byte)0).put(NetworkUtils2.toBytes(deviceInfo)).put(userIdSet.getBytes());
            send(socketChannel, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the resolved address text, or an empty string when the host is unknown; the lookup
     * blocks, so call it off the main thread.
     */
    public static String GetInetAddress(String host) {
        String IPAddress = "";
        InetAddress ReturnStr =null;
        try {
            ReturnStr = InetAddress.getByName(host);
            IPAddress = ReturnStr.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return IPAddress;

    }
    /**
     * An id shorter than 16 characters is copied into a zero-filled 16-byte array, so "ABC"
     * becomes 'A', 'B', 'C' and 13 zero bytes. An id of 16 or more characters returns its bytes
     * unchanged, so a longer id widens that slot of the frame.
     */
    private static byte[] getDeviceIdBytes(String deviceId) {
        byte[] deviceid_byte;
        int len = deviceId.length();
        if(len < 16){
            byte[] deviceIdbyte = deviceId.getBytes();
            deviceid_byte = new byte[16];
            System.arraycopy(deviceIdbyte, 0, deviceid_byte, 0, len);
        }else{
            deviceid_byte = deviceId.getBytes();
        }
        return deviceid_byte;
    }
}
