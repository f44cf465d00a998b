// Stand-in for the feeder's Bluetooth side during Wi-Fi set-up (a device, not rebuilt; runs inside the app's
// Robolectric process). It advertises the set-up service with its UID in scan-record bytes 9..16 (to the Android LE
// scanner the app uses, through Robolectric's shadow) and, as a peripheral of the FastBle stand-in, reassembles the
// Wi-Fi frames written to 8882 and notifies on 8881 its 8-byte password (AA AA 01 ...) and the result (AA AA 03 r:
// 1 joined, 0 wrong Wi-Fi password).
package standin.feeder;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.clj.fastble.BleManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FeederBle implements BleManager.Peripheral {
    private static final UUID SERVICE = UUID.fromString("00000000-0086-8611-0002-013717033460");
    private static final String NOTIFY = "00008881-0086-8611-0002-013717033460";

    private final Feeder feeder;
    private final String mac;
    private String ssid, wifiPassword;
    private byte[] message = new byte[0];

    public FeederBle(Feeder feeder, String mac) {
        this.feeder = feeder;
        this.mac = mac;
    }

    /** The Wi-Fi network in reach: other credentials are answered "wrong password". Unset: any is accepted. */
    public FeederBle network(String ssid, String password) {
        this.ssid = ssid;
        this.wifiPassword = password;
        return this;
    }

    /** Turns Bluetooth on and starts advertising; call before the app scans. */
    public FeederBle advertise() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleManager.getInstance().addDevice(this);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice(mac),
                ScanRecord.parseFromBytes(getScanRecord()), getRssi(), System.nanoTime()));
        return this;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getName() {
        return "torraren";
    }

    @Override
    public int getRssi() {
        return -50;
    }

    /** Flags; manufacturer data whose bytes land at 9..16 hold the UID; the complete list of 128-bit services. */
    @Override
    public byte[] getScanRecord() {
        ByteBuffer b = ByteBuffer.allocate(3 + 14 + 18);
        b.put(new byte[]{2, 0x01, 0x06, 13, (byte) 0xFF, 0, 0, 0, 0});
        for (int i = 0; i < 8; i++) b.put((byte) Integer.parseInt(feeder.uid.substring(2 * i, 2 * i + 2), 16));
        b.put((byte) 17).put((byte) 0x07);
        ByteBuffer uuid = ByteBuffer.allocate(16).putLong(SERVICE.getMostSignificantBits()).putLong(SERVICE.getLeastSignificantBits());
        for (int i = 15; i >= 0; i--) b.put(uuid.get(i)); // little-endian on air
        return b.array();
    }

    /** A 20-byte packet AA AA 01 total index <14 bytes of "ssid\0password"> chk. */
    @Override
    public void onWrite(String serviceUuid, String characteristicUuid, byte[] data) {
        if (data.length < 19 || data[2] != 0x01) return;
        int total = data[3] & 0xFF, index = data[4] & 0xFF;
        if (index == 0) message = new byte[(total + 13) / 14 * 14];
        if ((index + 1) * 14 > message.length) return;
        System.arraycopy(data, 5, message, index * 14, 14);
        if (index + 1 < message.length / 14) return;
        String text = new String(message, 0, total, StandardCharsets.UTF_8);
        int zero = text.indexOf('\0');
        String gotSsid = text.substring(0, zero), gotPassword = text.substring(zero + 1);
        boolean ok = ssid == null || (ssid.equals(gotSsid) && wifiPassword.equals(gotPassword));
        if (ok) feeder.setSsid(gotSsid);
        byte[] pwd = new byte[3 + 8];
        pwd[0] = pwd[1] = (byte) 0xAA;
        pwd[2] = 0x01;
        System.arraycopy(feeder.password, 0, pwd, 3, 8);
        BleManager.getInstance().notifyFromDevice(mac, NOTIFY, frame(pwd));
        BleManager.getInstance().notifyFromDevice(mac, NOTIFY, frame(new byte[]{(byte) 0xAA, (byte) 0xAA, 0x03, (byte) (ok ? 1 : 0)}));
    }

    /** Appends the check byte: (sum of the bytes % 255) & 0xEE. */
    private static byte[] frame(byte[] body) {
        int sum = 0;
        for (byte x : body) sum += x & 0xFF;
        byte[] out = java.util.Arrays.copyOf(body, body.length + 1);
        out[body.length] = (byte) ((sum % 255) & 0xEE);
        return out;
    }
}
