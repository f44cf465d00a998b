// Stand-in for the BLE leash (a device, not rebuilt): a plain leash behind the BLE library's stand-in seam
// (com.clj.fastble.BleManager.Peripheral). Switched on, it advertises the leash service (to BleManager scans and,
// through Robolectric's LE scanner shadow, to the framework scan of the bind screen), connects, keeps what it is told
// and answers each frame the app writes (time sync 0x84, walk start 0x87, stop 0x81, light 0x90, settings 0x83,
// name 0x80, status 0x88, reset 0x85, call remind 0x82) with a status notification in the layout that
// PetLeashBean.handleData reads:
// AA AA cmd status battery walkLight time light mode colour callRemind nightSH nightSM nightEH nightEM verMajor verMinor chk
// (status 1 walking, 0 not). pressButton plays the leash button (AA AA 02 event chk). BleManager keeps peripherals
// across tests: switch the leash off at the end of each test.
package standin.leash;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import com.clj.fastble.BleManager;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.UUID;

public class LeashDevice implements BleManager.Peripheral {
    public static final UUID ADVERT_UUID = UUID.fromString("00000000-0086-8611-3253-013717033460");
    public static final String NOTIFY_UUID = "00008881-0086-8611-3253-013717033460";

    private final String mac;
    public volatile String name;
    public volatile boolean walking, walkLight, light, callRemind, calling;
    public volatile int battery = 80, time, lightMode, lightColor, nightStartHour, nightStartMin, nightEndHour,
            nightEndMin, syncHour = -1, syncMinute = -1;

    public LeashDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    /** Switches the leash on: BleManager can find and connect it and LE scans (Bluetooth on) see its advert. */
    public LeashDevice switchOn() {
        BleManager.getInstance().addDevice(this);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner != null) {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            Shadows.shadowOf(device).setName(name);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(getScanRecord()), getRssi(),
                    SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner shadow = Shadows.shadowOf(scanner);
            shadow.addScanResult(result); // seen by later scans
            for (ScanCallback callback : new ArrayList<>(shadow.getScanCallbacks())) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return this;
    }

    /** Switches the leash off (out of range): a live connection ends as a passive disconnect. */
    public void switchOff() {
        BleManager.getInstance().removeDevice(mac);
    }

    /** The leash button: 1 start walk, 2 stop walk, 3 add territory, 4 walk-time reminder. */
    public void pressButton(int event) {
        if (event == 1 || event == 2) {
            walking = event == 1;
        }
        notifyFrame(new byte[]{(byte) 0xAA, (byte) 0xAA, 2, (byte) event, 0});
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getRssi() {
        return -60;
    }

    /** Flags, the complete list of 128-bit service UUIDs (the leash service) and the complete name. */
    @Override
    public byte[] getScanRecord() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{2, 1, 6}, 0, 3);
        out.write(17);
        out.write(7);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(ADVERT_UUID.getLeastSignificantBits()).putLong(ADVERT_UUID.getMostSignificantBits());
        out.write(uuid.array(), 0, 16);
        byte[] n = name.getBytes();
        out.write(n.length + 1);
        out.write(9);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    @Override
    public void onWrite(String serviceUuid, String characteristicUuid, byte[] d) {
        if (d.length < 4 || (d[0] & 0xFF) != 0xAA || (d[1] & 0xFF) != 0xAA) {
            return;
        }
        int cmd = d[2] & 0xFF;
        switch (cmd) {
            case 0x84:
                syncHour = d[3];
                syncMinute = d[4];
                break;
            case 0x87:
            case 0x81:
                walking = cmd == 0x87;
                break;
            case 0x90:
                walkLight = d[3] != 0;
                break;
            case 0x83: // 83 00 time light mode colour callRemind 03 nightSH nightSM nightEH nightEM
                time = d[4] & 0xFF;
                light = d[5] != 0;
                lightMode = d[6];
                lightColor = d[7];
                callRemind = d[8] != 0;
                nightStartHour = d[10];
                nightStartMin = d[11];
                nightEndHour = d[12];
                nightEndMin = d[13];
                break;
            case 0x80: // 80 name 00 00 (one packet: names up to 14 bytes)
                int end = 3;
                while (end < d.length - 1 && d[end] != 0) {
                    end++;
                }
                name = new String(d, 3, end - 3);
                break;
            case 0x85:
                walking = walkLight = light = callRemind = false;
                time = lightMode = lightColor = nightStartHour = nightStartMin = nightEndHour = nightEndMin = 0;
                break;
            case 0x82:
                calling = d[3] != 0;
                break;
            case 0x88:
                break;
            default:
                return;
        }
        notifyFrame(new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) cmd, bit(walking), (byte) battery, bit(walkLight),
                (byte) time, bit(light), (byte) lightMode, (byte) lightColor, bit(callRemind), (byte) nightStartHour,
                (byte) nightStartMin, (byte) nightEndHour, (byte) nightEndMin, 1, 0, 0});
    }

    private static byte bit(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    /** Fills in the checksum (sum of the bytes before it % 255, & 0xEE) and notifies the frame. */
    private void notifyFrame(byte[] f) {
        int sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i] & 0xFF;
        }
        f[f.length - 1] = (byte) ((sum % 255) & 0xEE);
        BleManager.getInstance().notifyFromDevice(mac, NOTIFY_UUID, f);
    }
}
