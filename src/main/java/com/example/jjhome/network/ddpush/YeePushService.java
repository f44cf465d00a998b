/*
 * Keeps a set of UDP push clients (MyUdpClient over BasePushClient) running inside a long-lived
 * service and turns their incoming messages into app-local event broadcasts. onCreate promotes the
 * service to foreground on API 26 and up, schedules a repeating 5-minute alarm, creates a partial
 * wake lock and registers mBR for the reset action. resetClient then builds clients from the host
 * list carried by that action, or from mPushIp when the list is empty. Start commands TICK and
 * RESET take the wake lock for up to 10 minutes, and trySystemSleep, which the clients can call,
 * releases it. onPushMessage parses each command's payload with BufferPool and sends an EventBean,
 * while onDestroy stops every client and releases the lock.
 */
package com.example.jjhome.network.ddpush;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.jjhome.network.BufferPool;
import com.example.jjhome.network.entity.EventBean;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class YeePushService extends Service {
	private static final String TAG = "YeePushService";

	/**
	 * Default push host, set only from a start intent's pushIp extra; while it is empty,
	 * resetClient starts nothing even when it is given a list.
	 */
	private String mPushIp = "";
	/**
	 * Last list handed to resetClient; it becomes null after onCreate and after each RESET,
	 * because both of those pass null.
	 */
	private List<String> pushSets = new ArrayList<String>();
	/**
	 * Partial wake lock created in onCreate; it stays null if the PowerManager service is
	 * unavailable, which is why every use checks it first.
	 */
	PowerManager.WakeLock wakeLock;
	protected PendingIntent tickPendIntent;
	/**
	 * Clients started by resetClient; stopClients stops them and empties this list before each
	 * rebuild and on destroy.
	 */
	private List<MyUdpClient> myUdpClients = new ArrayList<MyUdpClient>();
	MyUdpClient myUdpClient;
	/**
	 * Receives the app-local reset broadcast sent by YeePushUtils.resetServiceClient and passes
	 * its pushIpList extra, which may be null, straight to resetClient.
	 */
	private BroadcastReceiver mBR = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.auvilink.resetclient")) {
				ArrayList<String> pushIpList = intent
						.getStringArrayListExtra("pushIpList");
				resetClient(pushIpList);
			}
		}

	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// A start intent with a "pushIp" extra replaces mPushIp; one without it, such as the
			// RESET from ConnectivityAlarmReceiver or the TICK, keeps the last one.
			if (intent.hasExtra("pushIp"))
				mPushIp = intent.getStringExtra("pushIp");
			Bundle bundle = intent.getExtras();
			String cmd = intent.getStringExtra("CMD");
			if (cmd == null)
				cmd = "";
			// A TICK only keeps the device awake; the 10-minute timeout lets the lock lapse even
			// if no client ever calls trySystemSleep.
			if (cmd.equals("TICK") && wakeLock != null) {
				if (!wakeLock.isHeld()) {
					wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
				}
			}
			// RESET takes the lock the same way as TICK, then calls resetClient(null), which
			// records the null list and returns before stopping or starting any client.
			if (cmd.equals("RESET")) {
				if (wakeLock != null) {
					if (!wakeLock.isHeld()) {
						wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
					}
				}
				resetClient(null);
			}
		} else {
			// A null intent means the system restarted the service; returning 1 (START_STICKY)
			// keeps that restart mode and skips all command handling.
			return 1;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// On API 26 and up a notification needs a channel, so a minimum-importance channel is
		// created before the foreground notification is posted with id 1.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel notificationChannel = new NotificationChannel("com.sdk.jjhome.network.ddpush.channel", "Push", NotificationManager.IMPORTANCE_MIN);
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (manager != null){
				manager.createNotificationChannel(notificationChannel);
			}
			Notification notification = new Notification.Builder(this,"com.sdk.jjhome.network.ddpush.channel").build();
			startForeground(1,notification);
		}
		// The alarm is scheduled before the wake lock and the receiver exist; its first trigger
		// time is the current moment.
		setTickAlarm();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		if (pm != null) {
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YeePushService:");
		}

		IntentFilter f = new IntentFilter("com.auvilink.resetclient");
		// RECEIVER_NOT_EXPORTED stops other apps from triggering a reset; the YeePushUtils
		// broadcast still arrives because it is addressed to this package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mBR, f, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mBR, f);
		}

		// Passes null, so no client starts here; clients come only from a later reset broadcast
		// that carries a list.
		resetClient(null);
	}

	/**
	 * Resolves a host name to its address text and returns an empty string when resolution fails;
	 * the lookup blocks, so it must run off the main thread.
	 */
	public static String GetInetAddress(String host) {
		String IPAddress = "";
		InetAddress ReturnStr = null;
		try {
			ReturnStr = InetAddress.getByName(host);
			IPAddress = ReturnStr.getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return IPAddress;

	}

	/**
	 * Stores the list, then, only when mPushIp is set and the list is not null, stops all current
	 * clients and starts new ones on port 9966 with heartbeat interval 5 and the phone id from
	 * DeviceInfoUtils. An empty list gives one client to mPushIp; otherwise each non-empty entry
	 * gets a client, so ["a", "", "b"] starts two.
	 */
	protected void resetClient(List<String> pushIpList) {
		Log.i("TAG", " pushIpList " + pushIpList);
		this.pushSets = pushIpList;		
		if(TextUtils.isEmpty(mPushIp))
			return;
		if(this.pushSets == null)
			return;

		stopClients();
		
		if(pushSets.size() == 0){
			try {
				String mDeviceId = DeviceInfoUtils
						.getDeviceId(getApplicationContext());
				MyUdpClient myUdpClient = new MyUdpClient(NetworkUtils2.toBytes(mDeviceId), 1, mPushIp, 9966);
				myUdpClient.setHeartbeatInterval(5);
				myUdpClient.start();
				myUdpClients.add(myUdpClient);
				Log.d("xm3", "setHeartbeatInterval");
			} catch (Exception e) {
				// A failure of the single default client is shown as a long toast; failures in the
				// per-entry loop below are dropped silently, so the remaining entries still start.
				Toast.makeText(getApplicationContext(),
						"操作失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		else {
			for(int i= 0; i < pushSets.size(); i++){
				try {
					String mDeviceId = DeviceInfoUtils
							.getDeviceId(getApplicationContext());
					String pushIp = pushSets.get(i);
					if (!TextUtils.isEmpty(pushIp)) {
						MyUdpClient myUdpClient = new MyUdpClient(NetworkUtils2.toBytes(mDeviceId), 1, pushIp, 9966);
						myUdpClient.setHeartbeatInterval(5);
						myUdpClient.start();
						myUdpClients.add(myUdpClient);
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Stops each client and ignores its exceptions, so one failing stop does not leave the later
	 * clients running, then empties the list.
	 */
	private void stopClients() {
		for (int i = 0; i < myUdpClients.size(); i++) {
			MyUdpClient myUdpClient = myUdpClients.get(i);
			try {
				myUdpClient.stop();					
			} catch (Exception e) {
			}
		}
		myUdpClients.clear();
	}

	/**
	 * Adapts BasePushClient to this service: network checks use NetworkUtils2 with the service
	 * context, a sleep request releases the service wake lock, and messages are decoded in
	 * onPushMessage.
	 */
	public class MyUdpClient extends BasePushClient {

		public MyUdpClient(byte[] id, int appId, String host, int port)
				throws Exception {
			super(id, appId, host, port);
		}

		@Override
		public boolean hasNetworkConnection() {
			return NetworkUtils2.isNetworkAvailable(YeePushService.this);
		}

		@Override
		public void trySystemSleep() {
			tryReleaseWakeLock();
		}

		@Override
		public void onPushMessage(PushMessage msg) {
			// Messages without a payload are dropped before any command is checked, so every
			// branch below can rely on a non-empty payload.
			if (msg == null) {
				return;
			}
			if (msg.getPayload() == null || msg.getPayload().length == 0) {
				return;
			}

			if (msg.getCmd() == 16) {
				BufferPool pool = new BufferPool(msg.getPayload().length);
				pool.write(msg.getPayload(), msg.getPayload().length);
				pool.skip(5);
			}
			if (msg != null)
				Log.d(TAG, "message cmd:" + msg.getCmd());
			// Commands 0x67, 0x68 and 0x69 share one layout of 5 header bytes followed by a
			// 16-byte device id string. They differ only in the event type they set (8, 6 and 7),
			// and each uses the phone's current time in milliseconds.
			if (msg.getCmd() == 0x67) {
				BufferPool pool = new BufferPool(msg.getPayload().length);
				pool.write(msg.getPayload(), msg.getPayload().length);
				pool.skip(5);
				String macString = pool.readString(16);
				Long eventTime = System.currentTimeMillis();
				EventBean eventBean = new EventBean();
				eventBean.setDeviceId(macString);
				eventBean.setBatteryValue("");
				eventBean.setEventTime(eventTime);
				eventBean.setEventType(8);
				// setPackage limits delivery to this app's own receivers, which read the EventBean
				// from the event_extra key inside the event_bundle Bundle.
				Intent intent = new Intent("com.yeelens.event.boardcast");
				Bundle b = new Bundle();
				b.putSerializable("event_extra", eventBean);
				intent.putExtra("event_bundle", b);
				intent.setPackage(getApplicationContext().getPackageName());
				sendBroadcast(intent);
			}
			if (msg.getCmd() == 0x68) {
				BufferPool pool = new BufferPool(msg.getPayload().length);
				pool.write(msg.getPayload(), msg.getPayload().length);
				pool.skip(5);
				String macString = pool.readString(16);
				Long eventTime = System.currentTimeMillis();
				EventBean eventBean = new EventBean();
				eventBean.setDeviceId(macString);
				eventBean.setBatteryValue("");
				eventBean.setEventTime(eventTime);
				eventBean.setEventType(6);
				Intent intent = new Intent("com.yeelens.event.boardcast");
				Bundle b = new Bundle();
				b.putSerializable("event_extra", eventBean);
				intent.setPackage(getApplicationContext().getPackageName());
				intent.putExtra("event_bundle", b);
				sendBroadcast(intent);
			} 
			if (msg.getCmd() == 0x69) {
				BufferPool pool = new BufferPool(msg.getPayload().length);
				pool.write(msg.getPayload(), msg.getPayload().length);
				pool.skip(5);
				String macString = pool.readString(16);
				Long eventTime = System.currentTimeMillis();
				EventBean eventBean = new EventBean();
				eventBean.setDeviceId(macString);
				eventBean.setBatteryValue("");
				eventBean.setEventTime(eventTime);
				eventBean.setEventType(7);
				Intent intent = new Intent("com.yeelens.event.boardcast");
				Bundle b = new Bundle();
				b.putSerializable("event_extra", eventBean);
				intent.setPackage(getApplicationContext().getPackageName());
				intent.putExtra("event_bundle", b);
				sendBroadcast(intent);
			}
			// After the 5 header bytes, three bytes are read as SIM-change, bump and battery
			// values. Then seek(5) goes back to offset 5, where a short year, the byte fields
			// month, day, hour, minute and second, and the 16-byte device id are read.
			if (msg.getCmd() == 0x11) {
				BufferPool pool = new BufferPool(msg.getPayload().length);
				pool.write(msg.getPayload(), msg.getPayload().length);
				pool.skip(5);
				byte eventBTSimChange = pool.readByte();
				byte eventBTBump = pool.readByte();
				byte eventBatteryValue = pool.readByte();
				pool.seek(5);
				short year = pool.readShort();

				byte month = pool.readByte();

				byte day = pool.readByte();

				byte hour = pool.readByte();

				byte minute = pool.readByte();

				byte second = pool.readByte();
				
				String macString = pool.readString(16);
				String eventTimeUTC = year + "-" + month + "-" + day + " "
						+ hour + ":" + minute + ":"
						+ second;
				// The time parsed by DateUtils.string2Timestamp is divided by 1000, so this
				// event's time is in seconds, whereas the 0x67 to 0x69 events carry milliseconds.
				Long eventTime = DateUtils.string2Timestamp(eventTimeUTC)/1000L;
				Long nowTime = System.currentTimeMillis()/1000L;
				int rawOffset = TimeZone.getDefault().getRawOffset();
				rawOffset /= 1000;
				EventBean eventBean = new EventBean();
				eventBean.setDeviceId(macString);
				eventBean.setBatteryValue("" + eventBatteryValue);
				eventBean.setEventTime(eventTime);
				// The event type is the raw SIM-change byte, and the battery value is the battery
				// byte as decimal text; for example, byte 80 gives "80".
				eventBean.setEventType(eventBTSimChange);
				Intent intent = new Intent("com.yeelens.event.boardcast");
				Bundle b = new Bundle();
				intent.setPackage(getApplicationContext().getPackageName());
				b.putSerializable("event_extra", eventBean);
				intent.putExtra("event_bundle", b);
				sendBroadcast(intent);
				Log.d(TAG, "");
			}
			if (msg.getCmd() == 0x20) {
				try {
					String message = new String(msg.getPayload(), 5,
							msg.getPayloadLength(), "UTF-8");
				} catch (Exception e) {
					NetworkUtils2.decodeFallback(msg.getPayload(), 5,
							msg.getPayloadLength());
				}
			}
		}
	}

	/**
	 * Releases the lock only if it exists and is held, so later calls from clients or onDestroy do
	 * nothing once it has been released.
	 */
	protected void tryReleaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	/**
	 * Fires TickAlarmReceiver every 5 minutes (5 * 60 * 1000 = 300000 ms) with RTC_WAKEUP, which
	 * wakes a sleeping device. Request code 0 with FLAG_UPDATE_CURRENT reuses the same
	 * PendingIntent, so a second call replaces the schedule instead of adding a new one.
	 */
	protected void setTickAlarm() {
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		Intent tickIntent = new Intent(this, TickAlarmReceiver.class);
		tickPendIntent = PendingIntent.getBroadcast(this, 0, tickIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		int tickInterval = 5 * 60 * 1000;
		// Wake up the device to fire
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				tickInterval, tickPendIntent);
	}

	protected void cancelNotifyRunning() {
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.cancel(0);
	}

	@Override
	public void onDestroy() {
		// Sends a destroy broadcast, then unregisters mBR so no reset can rebuild clients, stops
		// the clients, cancels notification id 0 and releases the wake lock last.
		super.onDestroy();
		sendBroadcast(new Intent("com.dbjtech.waiqin.destroy"));
		unregisterReceiver(mBR);
		stopClients();
		cancelNotifyRunning();
		tryReleaseWakeLock();
	}
}
