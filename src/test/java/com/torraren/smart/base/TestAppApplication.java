package com.torraren.smart.base;

/**
 * The app's Application as the tests run it. Robolectric calls onTerminate after each test, which a device never does;
 * the app's process-wide managers would then be torn down under the next test's Application, so it is skipped here.
 */
public class TestAppApplication extends AppApplication {

    @Override
    public void onTerminate() {
    }
}
