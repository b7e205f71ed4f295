/*
 * Forwards an uncaught exception to the platform pre-handler, reached through a static getter on
 * Thread found by reflection, only on API levels 26 and 27. The getter is looked up on the first
 * call and cached in a volatile field. The instance itself serves as the not-yet-looked-up marker,
 * so a failed lookup can be cached as null and is never retried.
 */
package app.exceptions;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import errors.FileViewHolder;
import errors.UncaughtHandler;

import runtime.ContextElement;
import runtime.ExecutionContext;

public final class PreHandlerExceptionHandler extends ContextElement implements UncaughtHandler {

  // Holds "this" until the pre-handler getter has been looked up, then the Method or null
  private volatile Object _preHandler;

  public PreHandlerExceptionHandler() {
    super(FileViewHolder.KEY);
    // The sentinel cannot be null because null is the cached result for a getter that was not
    // found.
    this._preHandler = this;
  }

  // On API 26 and 27, forwards the exception to the platform's uncaught exception pre-handler
  @Override
  public void onUncaughtException(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      Method handler;
      Object obj = this._preHandler;
      // Any value other than the sentinel is a finished lookup, either the Method or null.
      if (obj != this) {
        handler = (Method) obj;
      } else {
        handler = null;
        try {
          Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // Only a public static method is kept, since it is invoked below with a null receiver.
          if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
            handler = declaredMethod;
          }
        } catch (Throwable unused) {
        }
        // Two threads may both miss the cache and look up at once; each stores the same result, so
        // the race only repeats work.
        this._preHandler = handler;
      }
      if (handler != null) {
        obj = handler.invoke(null);
      } else {
        obj = null;
      }
      Thread.UncaughtExceptionHandler preHandler = null;
      // A getter result that is null or not a handler is skipped, and nothing is forwarded.
      if (obj instanceof Thread.UncaughtExceptionHandler) {
        preHandler = (Thread.UncaughtExceptionHandler) obj;
      }
      if (preHandler != null) {
        preHandler.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
