/*
 * Holds process-wide executors: a cached thread pool for one-off background work, a scheduled pool
 * for delayed or repeating tasks, and a Handler bound to the main looper. All three are created
 * once in the static initializer when the class first loads, so the getters return these same
 * instances. dispatch routes a Runnable to a caller-supplied executor or to the main thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
  private static int cpuCount;
  private static ExecutorService cachedPool;
  private static ScheduledExecutorService scheduledPool;
  private static Handler mainHandler;

  public static void execute(Runnable runnable) {
    getCachedPool().execute(runnable);
  }

  public static ScheduledFuture<?> schedule(Runnable runnable, int delay, TimeUnit unit) {
    return getScheduledPool().schedule(runnable, delay, unit);
  }

  public static ScheduledFuture<?> scheduleRepeating(Runnable runnable, int startAfter, int repeatAfter, TimeUnit unit) {
    // With fixed delay, each run starts repeatAfter units after the previous run finishes, not
    // after it starts.
    return getScheduledPool().scheduleWithFixedDelay(runnable, startAfter, repeatAfter, unit);
  }

  private static ScheduledExecutorService getScheduledPool() {
    return scheduledPool;
  }

  public static ExecutorService getCachedPool() {
    return cachedPool;
  }

  public static Handler getMainHandler() {
    return mainHandler;
  }

  static {
    cpuCount = Runtime.getRuntime().availableProcessors();
    cachedPool = Executors.newCachedThreadPool();
    // Sized at four threads per available processor, so eight cores give 32 threads.
    scheduledPool = Executors.newScheduledThreadPool(cpuCount * 4);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  public static void dispatch(RunnableExecutor executor, Runnable runnable) {
    if (executor != null) {
      executor.execute(runnable);
    } else {
      ThreadPools.getMainHandler().post(runnable);
    }
  }
}
