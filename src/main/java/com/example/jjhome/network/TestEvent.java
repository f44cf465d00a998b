package com.example.jjhome.network;

import android.os.Bundle;

/** An event of the camera module, posted on the greenrobot EventBus: an action name and a bundle of extras. */
public class TestEvent {
    private final String action;
    private Bundle bundle = new Bundle();

    public TestEvent(String action) {
        this.action = action;
    }

    public String get_string() {
        return action;
    }

    public void set_bundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle get_bundle() {
        return bundle;
    }
}
