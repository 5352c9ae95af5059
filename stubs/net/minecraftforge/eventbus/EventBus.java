// Stand-in: calls listeners by event type.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private final Map<Consumer<Event>, Class<?>> listeners = new LinkedHashMap<>();

  // static handlers of a class, instance ones of an object
  public void register(Object target) {
    boolean isClass = target instanceof Class<?>;
    for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
      if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass)
        listeners.put(event -> {
          try {
            method.invoke(target, event);
          } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
          }
        }, method.getParameterTypes()[0]);
  }

  public <T extends Event> void addListener(Consumer<T> listener) {
    listeners.put((Consumer<Event>) listener, net.jodah.typetools.TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
  }

  /**
   * No priorities here; listeners run in registration order.
   */
  public boolean post(Event event) {
    listeners.forEach((listener, type) -> {
      if (type.isInstance(event))
        listener.accept(event);
    });
    // Always false here; Forge returns true for a canceled event.
    return false;
  }
}
