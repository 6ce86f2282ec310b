// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Listeners of one kind; the invoker calls each in turn until one interrupts. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Class<T> type) {
        invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            for (T listener : listeners) {
                try {
                    if (method.invoke(listener, args) instanceof EventResult result && result.interruptsFurtherEvaluation()) return result;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            return method.getReturnType() == EventResult.class ? EventResult.pass() : null;
        }));
    }

    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
