// Stand-in for org.simple.eventbus (AndroidEventBus, not served by any registry): where a subscriber is called.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: immediately when posted there, else through a Handler on the main looper. */
    MAIN,
    /** On the posting thread. */
    POST
}
