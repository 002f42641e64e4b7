/* Stand-in for AndroidEventBus (not served): register/unregister objects, post(event) calls each registered
   @Subscriber method whose parameter type accepts the event, on the main looper (directly when already there). */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> mSubscribers = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    private static List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    public void register(Object subscriber) {
        if (subscriber == null) return;
        List<Method> methods = subscriberMethods(subscriber.getClass());
        if (!methods.isEmpty()) mSubscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        if (subscriber != null) mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (event == null) return;
        for (Map.Entry<Object, List<Method>> e : mSubscribers.entrySet()) {
            for (Method m : e.getValue()) {
                if (m.getParameterTypes()[0].isInstance(event)) deliver(e.getKey(), m, event);
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        Runnable call = () -> {
            if (!mSubscribers.containsKey(subscriber)) return; // unregistered meanwhile
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            } catch (InvocationTargetException ex) {
                Throwable cause = ex.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                throw new IllegalStateException(cause);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) call.run();
        else new Handler(Looper.getMainLooper()).post(call);
    }
}
