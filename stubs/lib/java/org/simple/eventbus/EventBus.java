// Stand-in for org.simple.eventbus (AndroidEventBus, not served by any registry): delivers by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
    }

    private final List<Sub> mSubs = new ArrayList<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers every @Subscriber method of the object's class and its superclasses (any visibility). */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        synchronized (mSubs) {
            for (Sub s : mSubs) {
                if (s.target == subscriber) return;
            }
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber a = m.getAnnotation(Subscriber.class);
                    if (a == null || m.getParameterTypes().length != 1 || m.isBridge()) continue;
                    m.setAccessible(true);
                    Class<?> p = m.getParameterTypes()[0];
                    mSubs.add(new Sub(subscriber, m, BOXES.containsKey(p) ? BOXES.get(p) : p, a.tag(), a.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubs) {
            for (int i = mSubs.size() - 1; i >= 0; i--) {
                if (mSubs.get(i).target == subscriber) mSubs.remove(i);
            }
        }
    }

    /** Calls every registered method whose tag equals {@code tag} and whose parameter type accepts the event. */
    public void post(Object event, String tag) {
        if (event == null) return;
        List<Sub> hits = new ArrayList<>();
        synchronized (mSubs) {
            for (Sub s : mSubs) {
                if (s.tag.equals(tag) && s.type.isInstance(event)) hits.add(s);
            }
        }
        for (final Sub s : hits) {
            boolean onMain = Looper.myLooper() == Looper.getMainLooper();
            // A main-mode call runs at once when posted on the main thread; AndroidEventBus always
            // queues it on its main-thread handler.
            if (s.mode == ThreadMode.MAIN && !onMain) {
                mainHandler().post(() -> s.invoke(event));
            } else {
                s.invoke(event);
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) mMainHandler = new Handler(Looper.getMainLooper());
        return mMainHandler;
    }

    private final class Sub {
        final Object target;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;

        Sub(Object target, Method method, Class<?> type, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.type = type;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            synchronized (mSubs) {
                if (!mSubs.contains(this)) return; // unregistered before a queued delivery ran
            }
            // Exceptions thrown by the subscriber reach the poster here; AndroidEventBus catches
            // and prints them instead.
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable c = e.getCause();
                if (c instanceof RuntimeException) throw (RuntimeException) c;
                if (c instanceof Error) throw (Error) c;
                throw new RuntimeException(c);
            }
        }
    }
}
