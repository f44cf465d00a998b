// Stand-in for Android's binding of the Paho MqttService under Robolectric (which does not start services for
// bindService on its own): builds a real MqttService and hands its binder to every bindService for it, so
// MqttAndroidClient (MqttManager) really connects to the broker.
package standin.feeder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;

public final class MqttServiceHost {
    private MqttServiceHost() {
    }

    /** Call once per test application, before the app connects. */
    public static void bind(Application app) {
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent(app, MqttService.class)));
    }
}
